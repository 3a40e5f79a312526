/*
 * Binds one favorite preset into a grid cell inflated from browse_item_grid, using the base browse
 * holder's container view, theme colors and callbacks. Each bind hides the stream info line, then
 * draws either a dash placeholder with no listeners, or the name, an optional detail line, a
 * tinted icon and tap and long-press handlers.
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

import timber.log.Timber

class FavoriteItemViewHolderGrid(
    parent: ViewGroup,
    onItemSelected: (BrowseRowView) -> Unit,
    onItemContestMenuOpen: (BrowseRowView) -> Unit,
    themeUtils: ThemeUtils,
) : BaseBrowseAdapter.BaseBrowseViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.browse_item_grid, parent, false),
    onItemSelected,
    onItemContestMenuOpen,
    themeUtils,
) {
    /**
     * Every touched view is set on both paths because a recycled holder keeps the previous item's
     * state; isSelected is not read.
     */
    override fun bind(item: BrowseRowView, isSelected: Boolean) {
        val streamInfoView = containerView.findViewById<TextView>(R.id.streamInfoGrid)
        streamInfoView.visibility = View.GONE
        if (item.isPlaceholder) {
            containerView.findViewById<TextView>(R.id.itemNameGrid).text = "---"
            // Clearing the tint lets the placeholder drawable keep its own colors instead of a
            // theme tint left by an earlier real item.
            containerView.findViewById<ImageView>(R.id.itemIconGrid).imageTintList = null
            containerView.findViewById<ImageView>(R.id.itemIconGrid)
                .setImageResource(R.drawable.bg_browse_icon_placeholder)
            containerView.findViewById<TextView>(R.id.itemDetail1Grid).visibility = View.GONE
            // Dropping both listeners stops a recycled placeholder cell from firing callbacks for
            // the item it showed before.
            itemView.setOnClickListener(null)
            itemView.setOnLongClickListener(null)
            return
        }
        Timber.v("bind: PlaylistCoverProvider name = ${item.name}")
        containerView.findViewById<TextView>(R.id.itemNameGrid).text = item.name
        if (item.detail1 != null) {
            containerView.findViewById<TextView>(R.id.itemDetail1Grid).apply {
                visibility = View.VISIBLE
                text = item.detail1
            }
        } else {
            containerView.findViewById<TextView>(R.id.itemDetail1Grid).apply {
                visibility = View.GONE
            }
        }
        containerView.findViewById<ImageView>(R.id.itemIconGrid).imageTintList =
            ColorStateList.valueOf(themeUtils.activeColor)
        containerView.findViewById<ImageView>(R.id.itemIconGrid).setImageResource(R.drawable.ic_source_fm)

        // Handle click and long click listeners
        itemView.setOnClickListener {
            onItemSelected(item)
        }
        itemView.setOnLongClickListener {
            // A null hasContextMenu counts as false, so the long press then opens nothing.
            if (item.hasContextMenu == true) {
                onItemContestMenuClick(item)
            }
            // Returning true consumes the long press every time, even when no menu opens.
            true
        }
    }
}
