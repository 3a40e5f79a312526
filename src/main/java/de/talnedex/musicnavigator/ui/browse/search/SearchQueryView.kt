/*
 * A compound view for one search field. It inflates its layout into itself, fills title, hint and
 * text from a FormFieldView, and reports text changes and the keyboard search action to callbacks
 * set by its owner.
 */
package de.talnedex.musicnavigator.ui.browse.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout

import de.talnedex.musicnavigator.presentation.model.FormFieldView
import de.talnedex.musicnavigator.ui.R

import kotlinx.android.synthetic.main.search_query_view.view.*

class SearchQueryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this as root adds the children here, so queryTitle and queryInput exist
        // after init.
        LayoutInflater.from(context).inflate(R.layout.search_query_view, this)
    }

    fun setupField(field: FormFieldView) {
        queryTitle.text = field.description ?: ""
        queryInput.hint = field.title
        queryInput.setText(field.value ?: "")
        queryInput.setSelection(queryInput.text.length)
    }

    fun setKeyboardSearchAction(action: () -> Unit) {
        // Setting again replaces the earlier listener; a query of only spaces trims to empty, so
        // Search is not consumed.
        queryInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && getQuery().isNotEmpty()) {
                action()
                true
            } else false
        }
    }

    fun setQueryUpdatesListener(listener: (Boolean) -> Unit) {
        queryInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Watchers add up on each call; the listener gets false for text like "  " and
                // true once a non-space character is typed.
                listener(!s.isNullOrBlank())
            }
        })
    }

    fun hideKeyboard() {
        val mgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.hideSoftInputFromWindow(queryInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun getQuery(): String = queryInput.text.toString().trim()
}
