/*
 * View holder for the playlist grid. It inflates playlist_item_grid and, on each bind, fills the
 * name, optional detail and cover from a BrowseRowView, then wires click and long-click to the
 * callbacks held by BaseBrowseViewHolder. Holders are recycled, so each branch sets visibility and
 * listeners explicitly instead of relying on layout defaults.
 */
package de.talnedex.musicnavigator.ui.main.playlists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.browse.BaseBrowseAdapter
import timber.log.Timber

class PlaylistItemViewHolderGrid(
    parent: ViewGroup,
    onItemSelected: (BrowseRowView) -> Unit,
    onItemContestMenuOpen: (BrowseRowView) -> Unit,
    themeUtils: ThemeUtils
) : BaseBrowseAdapter.BaseBrowseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.playlist_item_grid, parent, false),
    onItemSelected, onItemContestMenuOpen, themeUtils) {
    /**
     * Placeholder rows show "---" and the placeholder drawable. The click listeners are
     * cleared, so a recycled view does not keep the listeners from its previous bind.
     */
    override fun bind(item: BrowseRowView, isSelected: Boolean) {

        if (item.isPlaceholder) {
            with(containerView) {
                findViewById<TextView>(R.id.itemNameGrid).text = "---"
                findViewById<TextView>(R.id.itemDetail1Grid).visibility = View.GONE
                // The tint is cleared so the placeholder drawable shows in its own colours.
                findViewById<PlaylistCoverView>(R.id.playlistCoverGrid).imageTintList = null
                findViewById<PlaylistCoverView>(R.id.playlistCoverGrid).run {
                    setImageResource(R.drawable.bg_browse_icon_placeholder)
                }
            }
            itemView.setOnClickListener(null)
            itemView.setOnLongClickListener(null)
        } else {

            Timber.v("bind: PlaylistCoverProvider name = ${item.name}")

            with(containerView) {
                findViewById<TextView>(R.id.itemNameGrid).text = item.name

                // A null detail1 hides the line. Otherwise the line is shown, so a view recycled
                // from a placeholder or detail-less row gets its detail back.
                item.detail1?.let {
                    findViewById<TextView>(R.id.itemDetail1Grid).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.itemDetail1Grid).text = it
                } ?: run {
                    findViewById<TextView>(R.id.itemDetail1Grid).visibility = View.GONE
                }

                // Loading is handed to the cover view, which waits for a measured width before
                // drawing.
                findViewById<PlaylistCoverView>(R.id.playlistCoverGrid).run {
                    setAlbumArts(item.albumArtUrlExtra, themeUtils)
                }
            }

            itemView.setOnClickListener {
                onItemSelected.invoke(item)
            }

            // Returning true consumes the long press even when the row has no context menu, so
            // nothing else handles that press.
            itemView.setOnLongClickListener {
                if (item.hasContextMenu) {
                    onItemContestMenuClick.invoke(item)
                }

                true
            }
        }
    }
}
