/*
 * Binds a paging row in a scrolling browse list: a click always calls onItemSelected, and
 * PAGE_NEXT or PAGE_PREV rows get their label, matching arrow icons and a spacer above or below.
 * Layout changes are collected in a ConstraintSet that is cloned fresh from the layout resource on
 * every bind and applied at the end. Because of this, margins and spacer visibility set for one
 * row never carry into the next bind.
 */
package de.talnedex.musicnavigator.ui.browse

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils

class ScrollBrowseItemViewHolder(parent: ViewGroup,
                                 onItemSelected: (item: BrowseRowView) -> Unit,
                                 onItemContestMenuOpen: (item: BrowseRowView) -> Unit,
                                 themeUtils: ThemeUtils)
    : BaseBrowseAdapter.BaseBrowseViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.browse_item_scroll, parent, false),
        onItemSelected, onItemContestMenuOpen, themeUtils) {

    /**
     * Read on each bind to add the grid side margins, so it has to be set before bind for a row to
     * pick it up.
     */
    var isGrid = false

    override fun bind(item: BrowseRowView, isSelected: Boolean) {
        itemView.setOnClickListener { onItemSelected(item) }

        val set = ConstraintSet()
        // Cloning from R.layout.browse_item_scroll rather than from the live view resets every
        // constraint, margin and visibility to the resource's values before the per-row changes
        // below.
        set.clone(itemView.context, R.layout.browse_item_scroll)
        if (isGrid) {
            set.setMargin(containerView.findViewById<ConstraintLayout>(R.id.itemContent).id, ConstraintSet.START, itemView.context.resources.getDimensionPixelOffset(R.dimen.browse_grid_item_margin))
            set.setMargin(containerView.findViewById<ConstraintLayout>(R.id.itemContent).id, ConstraintSet.END, itemView.context.resources.getDimensionPixelOffset(R.dimen.browse_grid_item_margin))
        }

        // Only the two page types change text and icons; any other type keeps whatever the views
        // already show, though the click listener and constraint reset still apply.
        if (item.type == BrowseRowViewType.PAGE_NEXT) {
            containerView.findViewById<TextView>(R.id.itemName).text = itemView.context.getString(R.string.next_page)
            containerView.findViewById<ImageView>(R.id.page_icon_left).setImageResource(R.drawable.ic_expand_more)
            containerView.findViewById<ImageView>(R.id.page_icon_right).setImageResource(R.drawable.ic_expand_more)
            set.setVisibility(containerView.findViewById<Space>(R.id.space_top).id, ConstraintSet.VISIBLE)
        } else if (item.type == BrowseRowViewType.PAGE_PREV) {
            containerView.findViewById<TextView>(R.id.itemName).text = itemView.context.getString(R.string.prev_page)
            containerView.findViewById<ImageView>(R.id.page_icon_left).setImageResource(R.drawable.ic_expand_less)
            containerView.findViewById<ImageView>(R.id.page_icon_right).setImageResource(R.drawable.ic_expand_less)
            set.setVisibility(containerView.findViewById<Space>(R.id.space_bottom).id, ConstraintSet.VISIBLE)
        }
        // The cast requires the inflated root to be a ConstraintLayout; applyTo then writes the
        // set's margins and visibilities onto its children.
        set.applyTo(itemView as ConstraintLayout)
    }
}
