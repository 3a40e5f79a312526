/*
 * A ConstraintLayout that inflates its own filter layout and shows one form field as a titled,
 * horizontally scrolling row of options. `setupField` must be called before reading a selection.
 * It loads the field into the shared FilterOptionsAdapter, attaches it and scrolls to the current
 * choice, and `getSelectedOptionKey` passes the adapter's answer through.
 */
package de.talnedex.musicnavigator.ui.browse.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import de.talnedex.musicnavigator.presentation.model.FormFieldView
import de.talnedex.musicnavigator.ui.R

import kotlinx.android.synthetic.main.search_filter_view.view.*

class SearchFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val adapter = FilterOptionsAdapter()

    init {
        // Inflating with this view as root attaches the children, so the synthetic `fieldTitle`,
        // `fieldHint` and `filterOptions` resolve against it.
        LayoutInflater.from(context).inflate(R.layout.search_filter_view, this)
    }

    fun setupField(field: FormFieldView) {
        // A null description shows as an empty title.
        fieldTitle.text = field.description ?: ""
        fieldHint.text = field.title
        adapter.setItems(field)
        filterOptions.adapter = adapter
        filterOptions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The scroll comes after `setItems`, so `selectedOption` already reflects the new field.
        filterOptions.scrollToPosition(adapter.selectedOption)
    }

    fun getSelectedOptionKey(): String {
        return adapter.getSelectedOptionKey()
    }
}
