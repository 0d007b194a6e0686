/*
 * Wraps an error callback as a function object; each invoke passes the throwable unchanged to
 * onError and nothing else.
 */
package com.galdatia.android.presentation.features.search

class SearchErrorForwarder(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) = forwardError(throwable)

  private fun forwardError(throwable: Throwable) {
    onError(throwable)
  }
}
