/*
 * Combines the memo text field with a horizontal list of template suggestions, inflated from its
 * layout when the view is built. The activity drives it through small methods that prefill,
 * append, read, hide the suggestions and supply their items. Reading the text turns an empty field
 * into null, which the caller uses to detect deletion.
 */
package com.galdatia.android.presentation.features.giving.creatememo

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView
import com.galdatia.android.presentation.general.widgets.input.MultiLineEditText
import app.extensions.inflate2 as inflate
import resources.LayoutIds
import resources.ViewIds
import templatelist.ui.TemplateListAdapter
import templatelist.ui.TemplateListItem
import app.extensions.lazyFindAndCastView as bindChildView
import utils.KeyboardUtils

class CreateMemoContentView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private val templateList by bindChildView<GaldatiaRecyclerView>(ViewIds.templateList)
    private val textField by bindChildView<MultiLineEditText>(ViewIds.textField)

    /**
     * The cast relies on init having set a TemplateListAdapter before the first access.
     */
    private val listAdapter by lazy { templateList.adapter as TemplateListAdapter }

    init {
        inflate(LayoutIds.createMemoContent)

        templateList.adapter = TemplateListAdapter()
        templateList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // All three callbacks do nothing, so this listener has no effect on the text.
        textField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) = Unit

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        })
    }

    @SuppressLint("SetTextI18n")
    fun appendText(text: String) {
        // The pick is joined with a single space, so "Hi" plus "Thanks" gives "Hi Thanks", while
        // an empty field gives " Thanks". The cursor then moves to the end.
        val newText = "${textField.text.toString()} $text"
        textField.setText(newText)
        textField.setSelection(newText.length)
    }

    fun showKeyboard() {
        KeyboardUtils.show(textField)
    }

    fun hideTemplates() {
        templateList.visibility = View.GONE
    }

    fun showTemplates(to: List<TemplateListItem>, onItemClick: (Int) -> Unit) {
        // The index from the adapter is passed on unchanged to the caller's callback.
        listAdapter.setItems(to) { onItemClick(it) }
    }

    fun getMemoText(): String? {
        val text = textField.text.toString()
        // Only a truly empty field maps to null, so whitespace-only text is still returned as a
        // memo.
        return if (text.isEmpty()) null else text
    }

    fun setMemoFieldInput(to: String) {
        textField.setText(to)
        textField.setSelection(to.length)
    }
}
