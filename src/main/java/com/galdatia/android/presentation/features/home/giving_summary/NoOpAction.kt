/*
 * A shared singleton callback that does nothing, for callers that need a no-argument action.
 */
package com.galdatia.android.presentation.features.home.giving_summary

object NoOpAction : Function0<Unit> {
  override operator fun invoke() = Unit
}
