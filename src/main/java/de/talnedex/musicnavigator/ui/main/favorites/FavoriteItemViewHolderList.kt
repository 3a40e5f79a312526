/*
 * Binds one favorite preset into a list row inflated from browse_favorite_item_list, using the
 * same base holder's container view, theme colors and callbacks. The stream info line is always
 * hidden. A placeholder row shows dashes, an untinted placeholder icon and no details or menu
 * button. A real row fills the name, a theme-tinted icon, up to two optional detail lines, and a
 * menu button shown only when the item reports a context menu. Tapping the row selects the item,
 * and tapping the button opens its context menu.
 */
package de.talnedex.musicnavigator.ui.main.favorites

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.browse.BaseBrowseAdapter

class FavoriteItemViewHolderList(
    parent: ViewGroup,
    onItemSelected: (BrowseRowView) -> Unit,
    onItemContestMenuOpen: (BrowseRowView) -> Unit,
    themeUtils: ThemeUtils,
) : BaseBrowseAdapter.BaseBrowseViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.browse_favorite_item_list, parent, false),
    onItemSelected,
    onItemContestMenuOpen,
    themeUtils,
) {
    /**
     * Each view is set on every path because recycled rows keep the state of the item bound
     * before; isSelected is not used.
     */
    override fun bind(item: BrowseRowView, isSelected: Boolean) {
        containerView.findViewById<TextView>(R.id.streamInfoList).visibility = View.GONE
        if (item.isPlaceholder) {
            containerView.findViewById<TextView>(R.id.itemNameList).text = "---"
            // Removing the tint lets the placeholder drawable show its own colors after a row that
            // had the theme tint.
            containerView.findViewById<ImageView>(R.id.itemIconList).imageTintList = null
            containerView.findViewById<ImageView>(R.id.itemIconList)
                .setImageResource(R.drawable.bg_browse_icon_placeholder)
            // Hiding the button is the step that keeps a placeholder row from offering a context
            // menu.
            containerView.findViewById<ImageView>(R.id.contextMenuButton).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.detail1).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.detail2).visibility = View.GONE
            // Clearing the row listener stops a recycled placeholder from selecting the item it
            // showed earlier.
            itemView.setOnClickListener(null)
            return
        }
        containerView.findViewById<TextView>(R.id.itemNameList).text = item.name
        containerView.findViewById<ImageView>(R.id.itemIconList).imageTintList =
            ColorStateList.valueOf(themeUtils.activeColor)
        containerView.findViewById<ImageView>(R.id.itemIconList).setImageResource(R.drawable.ic_source_fm)
        // A null detail sets its line to GONE, so it takes no space; a row with only detail1 is
        // shorter than one with both.
        if (item.detail1 != null) {
            containerView.findViewById<TextView>(R.id.detail1).apply {
                visibility = View.VISIBLE
                text = item.detail1
            }
        } else {
            containerView.findViewById<TextView>(R.id.detail1).visibility = View.GONE
        }
        if (item.detail2 != null) {
            containerView.findViewById<TextView>(R.id.detail2).apply {
                visibility = View.VISIBLE
                text = item.detail2
            }
        } else {
            containerView.findViewById<TextView>(R.id.detail2).visibility = View.GONE
        }
        // A null hasContextMenu counts as false, so the button appears only when the flag is
        // explicitly true.
        containerView.findViewById<ImageView>(R.id.contextMenuButton).visibility = if (item.hasContextMenu == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Handle click listener
        itemView.setOnClickListener {
            onItemSelected(item)
        }

        // context menu click listener
        containerView.findViewById<ImageView>(R.id.contextMenuButton).setOnClickListener {
            onItemContestMenuClick(item)
        }
    }
}
