/*
 * View holder for the playlist list, reusing the browse_item_list layout. Each bind hides the
 * stream info line, then either shows a placeholder row or fills the name, icon, details and
 * context menu button from a BrowseRowView. Tapping the row goes through the selection callback,
 * while the separate menu button opens the context menu.
 */
package de.talnedex.musicnavigator.ui.main.playlists

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.browse.BaseBrowseAdapter

class PlaylistItemViewHolderList(
    parent: ViewGroup,
    onItemSelected: (BrowseRowView) -> Unit,
    onItemContestMenuOpen: (BrowseRowView) -> Unit,
    themeUtils: ThemeUtils
) :
    BaseBrowseAdapter.BaseBrowseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.browse_item_list, parent, false),
        onItemSelected, onItemContestMenuOpen, themeUtils) {
    override fun bind(item: BrowseRowView, isSelected: Boolean) {
        // This line is hidden before the branch, so neither placeholders nor playlists ever show
        // stream info in this shared layout.
        containerView.findViewById<TextView>(R.id.streamInfoList).visibility = View.GONE

        if (item.isPlaceholder) {
            with(containerView) {
                findViewById<TextView>(R.id.itemNameList).text = "---"
                findViewById<TextView>(R.id.detail1).visibility = View.GONE
                itemView.setOnClickListener(null)
                // The tint is cleared so the placeholder drawable keeps its own colours. The
                // button hidden below leaves placeholders without a menu.
                findViewById<ImageView>(R.id.itemIconList).imageTintList = null
                findViewById<ImageView>(R.id.itemIconList).run {
                    setImageResource(R.drawable.bg_browse_icon_placeholder)
                }
                findViewById<ImageView>(R.id.contextMenuButton).visibility = View.GONE
            }
        } else {

            with(containerView) {
                findViewById<TextView>(R.id.itemNameList).text = item.name

                with(findViewById<ImageView>(R.id.itemIconList)) {
                    // Tint the fallback icon only when there is no album art
                    imageTintList = if (item.albumArtUrlSmall == null) {
                        ColorStateList.valueOf(themeUtils.activeColor)
                    } else {
                        null
                    }
                }

                // errorOf shows ic_playlist when the load fails, which includes a null
                // albumArtUrlSmall since no fallback is set. That icon is the one that receives
                // the tint above.
                Glide
                    .with(findViewById<ImageView>(R.id.itemIconList))
                    .load(item.albumArtUrlSmall)
                    .apply(RequestOptions.errorOf(R.drawable.ic_playlist))
                    .into(findViewById<ImageView>(R.id.itemIconList))

                // An empty details string hides the line, so "" gives GONE. Any text makes the
                // line visible again on a recycled view.
                item.detailsForBrowseList.run {
                    if (isNotEmpty()) {
                        containerView.findViewById<TextView>(R.id.detail1).visibility = View.VISIBLE
                        containerView.findViewById<TextView>(R.id.detail1).text = this
                    } else {
                        containerView.findViewById<TextView>(R.id.detail1).visibility = View.GONE
                    }
                }

                findViewById<ImageView>(R.id.contextMenuButton).visibility = if (item.hasContextMenu) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            itemView.setOnClickListener {
                onItemSelected.invoke(item)
            }

            // The listener is set on every bind, but the button is visible only when
            // hasContextMenu is true, so only those rows can trigger it.
            containerView.findViewById<ImageView>(R.id.contextMenuButton).setOnClickListener {
                onItemContestMenuClick.invoke(item)
            }
        }
    }
}
