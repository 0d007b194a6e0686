/*
 * Favorite icon button driven by a binding's view state. It starts in LOADING. A click passes the
 * state it had to onClick, then switches to LOADING until setState supplies the next one, so taps
 * while loading are ignored.
 */
package com.galdatia.android.presentation.general.widgets.button

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PlaceOfWorshipViewModel
import app.home.module.FavoriteIconState
import app.ui.getLayoutInflater

class FavoriteOrPOWButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  val binding: PlaceOfWorshipViewModel = PlaceOfWorshipViewModel.inflate(context.getLayoutInflater(), this, true)

  var onClick: (FavoriteIconState) -> Unit = {}

  fun setState(newState: FavoriteIconState) {
    binding.viewState = newState
  }

  init {
    binding.viewState = FavoriteIconState.LOADING

    binding.setClickListener { view ->
      val currentState = binding.viewState ?: FavoriteIconState.LOADING
      if (currentState != FavoriteIconState.LOADING) {
        binding.viewState = FavoriteIconState.LOADING

        onClick(currentState)
      }
    }
  }
}
