/*
 * A zero-argument function that returns the same stored value, possibly null, on every call.
 */
package com.galdatia.android.presentation.features.search

class SearchActivityConstantSupplier(private val value: Any?) : () -> Any? {
  override fun invoke(): Any? = value
}
