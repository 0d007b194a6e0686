/*
 * Returns the value captured at construction on every call, null included.
 */
package com.galdatia.android.presentation.features.home.giving_summary

class CapturedValueProvider(private val x: Any?) : () -> Any? {
  override fun invoke() = x
}
