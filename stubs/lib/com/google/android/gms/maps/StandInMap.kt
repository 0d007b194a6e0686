// Stand-in for Google Maps' MapView, GoogleMap and camera updates (play-services-maps draws through
// Google Play services' maps module, which can't be loaded here): a plain view whose map keeps the
// markers added to it and the camera framing last moved to. Only the calls the app makes.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class MapView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private val map = GoogleMap()
    private var created = false
    private val waiting = mutableListOf<OnMapReadyCallback>()

    /** The map is handed over on the main thread once the view is created, as the real one does. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        waiting += callback
        if (created) deliver()
    }

    private fun deliver() = Handler(Looper.getMainLooper()).post {
        waiting.toList().also { waiting.clear() }.forEach { it.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) {
        created = true
        deliver()
    }

    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}

    fun onDestroy() {
        created = false
        map.clear()
    }
}

class GoogleMap {
    /** The markers on the map, in the order they were added. */
    val markers = mutableListOf<Marker>()

    /** The last framing the camera was moved to. */
    var camera: CameraUpdate? = null
        private set

    private var onMarkerClickListener: OnMarkerClickListener? = null

    fun addMarker(options: MarkerOptions): Marker? = Marker(options).also { markers += it }

    fun clear() = markers.clear()

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }
}

class CameraUpdate internal constructor(val bounds: LatLngBounds, val padding: Int)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding)
}
