package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.DI
import org.kodein.di.bind

/**
 * Binds a view model as [ViewModel] under its class's simple name, the tag DiViewModelFactory looks it up by.
 */
inline fun <reified T : ViewModel> DI.Builder.bindViewModel(overrides: Boolean? = null): DI.Builder.TypeBinder<ViewModel> =
    bind<ViewModel>(tag = T::class.java.simpleName, overrides = overrides)
