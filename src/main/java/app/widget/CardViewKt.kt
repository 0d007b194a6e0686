package app.widget

import androidx.cardview.widget.CardView

/**
 * Rounds the card's corners by radius px, pads its content by contentPadding px on every side
 * and raises it by elevation px.
 */
fun CardView.setCardRadius(radius: Float, contentPadding: Int, elevation: Float) {
    this.radius = radius
    setContentPadding(contentPadding, contentPadding, contentPadding, contentPadding)
    cardElevation = elevation
}
