/*
 * Builds an empty Kodein module named "view_model_module" with no bindings.
 */
package app.di

import org.kodein.di.DI

fun viewModelModule(): DI.Module = DI.Module("view_model_module") {
}
