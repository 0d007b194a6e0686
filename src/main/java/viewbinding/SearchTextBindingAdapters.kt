package viewbinding

import com.galdatia.android.presentation.general.widgets.input.input.TextInputField

/** Binding adapter: hands each edit of a search field's text to the bound query observer. */
object SearchTextBindingAdapters {
    @JvmStatic
    fun setOnSearchQueryChanged(field: TextInputField, observer: ((String) -> Unit)?) {
        if (observer != null) {
            field.addTextListener(observer)
        }
    }
}
