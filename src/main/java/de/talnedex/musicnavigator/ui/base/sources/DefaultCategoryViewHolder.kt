/*
 * Binds one source category row, filling its name and icon from the CategoryItem and reporting
 * taps with the item's category type only when the holder is expandable.
 */
package de.talnedex.musicnavigator.ui.base.sources

import android.view.View
import android.view.ViewGroup

import de.talnedex.musicnavigator.presentation.model.CategoryType
import de.talnedex.musicnavigator.ui.R
import kotlinx.android.synthetic.main.source_category_item.*

class DefaultCategoryViewHolder(
    parent: ViewGroup,
    private val onCategoryClick: (CategoryType) -> Unit,
    private val expandable: Boolean = true
) :
    BaseCategoryViewHolder(parent, R.layout.source_category_item) {
    override fun bind(categoryItem: CategoryItem) {
        categoryName.text = categoryItem.getName(itemView.context)
        categoryIcon.setImageResource(categoryItem.getIconResId())

        if (expandable) {
            expand_category.visibility = View.VISIBLE
            expand_category.setImageResource(categoryItem.getExpandedIconResId())
            itemView.setOnClickListener { onCategoryClick(categoryItem.type) }
        } else {
            // INVISIBLE hides the arrow but keeps its space, unlike GONE, and clearing the
            // listener makes fixed rows ignore taps.
            expand_category.visibility = View.INVISIBLE
            itemView.setOnClickListener(null)
        }
    }
}
