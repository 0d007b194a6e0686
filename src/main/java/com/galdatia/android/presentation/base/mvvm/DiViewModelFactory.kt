/*
 * Builds view models from Kodein by looking up a ViewModel binding tagged with the class's simple
 * name. If no binding exists, it falls back to the class's no-argument constructor through
 * reflection.
 */
package com.galdatia.android.presentation.base.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.direct
import org.kodein.di.instanceOrNull

class DiViewModelFactory(private val di: DI) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val direct: DirectDI = di.direct
        // The simple name drops the package. Two view model classes with the same name would
        // therefore share one tag.
        val viewModelName = modelClass.simpleName

        @Suppress("UNCHECKED_CAST")
        return (direct.instanceOrNull<ViewModel>(
            tag = viewModelName
        ) ?: modelClass.newInstance()) as T
    }
}
