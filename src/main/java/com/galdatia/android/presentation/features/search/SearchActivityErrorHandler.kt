package com.galdatia.android.presentation.features.search

import app.ui.gone
import app.ui.visible

class SearchActivityErrorHandler(private val activity: SearchActivity) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    handleFailure(throwable)
  }

  /**
   * Any failure hides the empty state, filter and result list, and shows the error view inside
   * the visible results container.
   */
  private fun handleFailure(throwable: Throwable) {
    gone(SearchActivity.searchEmptyStateViewOf(this.activity))
    gone(SearchActivity.searchFilterViewOf(this.activity))
    gone(SearchActivity.searchResultRecyclerViewOf(this.activity))
    visible(SearchActivity.searchErrorViewOf(this.activity))
    visible(SearchActivity.searchResultsContainerOf(this.activity))
  }
}
