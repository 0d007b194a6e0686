package app.viewmodel.scope

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** The keys [app.viewmodel.ViewModelProvider] stores view models under, as androidx's provider names them. */
internal object ViewModelKeys {
    val ViewModelKey: CreationExtras.Key<String> = ViewModelProvider.VIEW_MODEL_KEY

    fun <T : Any> keyFor(modelClass: KClass<T>): String =
        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + requireNotNull(modelClass.className()) {
            "Local and anonymous classes can not be ViewModels"
        }
}
