/*
 * A (Boolean) -> Unit that ignores its argument and returns Unit.
 */
package com.galdatia.android.presentation.general.widgets.input.input

private object NoOpBooleanListener : (Boolean) -> Unit {

    override fun invoke(value: Boolean) = Unit
}
