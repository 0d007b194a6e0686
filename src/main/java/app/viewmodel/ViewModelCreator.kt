/*
 * Calls a factory's KClass create overload. On AbstractMethodError it falls back to the
 * Class-with-extras overload, and then to the Class-only overload.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelCreator {
    fun <VM : ViewModel> create(factory: Factory, modelClass: KClass<VM>, extras: CreationExtras): VM {
        return try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
    }

}
