/*
 * A category header row: it holds the category type and the mutable expanded flag that
 * BaseSourcesAdapter reads to decide whether the category's sources are listed. It also maps the
 * type to its display name and icon.
 */
package de.talnedex.musicnavigator.ui.base.sources

import android.content.Context

import de.talnedex.musicnavigator.presentation.model.CategoryType
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.ItemViewType

class CategoryItem(val type: CategoryType, var isExpanded: Boolean = false) : ItemViewType {

    fun getName(context: Context): String {
        return when (type) {
            CategoryType.FAVORITE -> context.getString(R.string.favorite_sources)
            CategoryType.OTHERS -> context.getString(R.string.other_sources)
        }
    }

    fun getIconResId(): Int {
        return when (type) {
            CategoryType.FAVORITE -> R.drawable.ic_favorite
            CategoryType.OTHERS -> R.drawable.ic_other_sources
        }
    }

    /**
     * Reads isExpanded on each call, so the icon follows the flag after it is toggled.
     */
    fun getExpandedIconResId(): Int {
        return if (isExpanded) R.drawable.ic_expand_less else R.drawable.ic_expand_more
    }

    override val itemType: Int
        get() = BaseSourcesAdapter.ItemTypes.CATEGORY
}
