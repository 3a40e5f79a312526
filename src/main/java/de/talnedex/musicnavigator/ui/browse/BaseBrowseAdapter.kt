/*
 * Holds the browse rows shown by a RecyclerView, along with the base view holder that draws them.
 * Callers register the select and context-menu callbacks, then push rows through setItems.
 * Subclasses build holders from those callbacks and bind each row by position. Holders map a row
 * type to a placeholder icon and tint it with the theme's active colour.
 */
package de.talnedex.musicnavigator.ui.browse

import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.presentation.model.BrowseRowsContainer
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.getDrawableWrapped

import kotlinx.android.extensions.LayoutContainer

import timber.log.Timber

abstract class BaseBrowseAdapter(protected val themeUtils: ThemeUtils) :
    RecyclerView.Adapter<BaseBrowseAdapter.BaseBrowseViewHolder>() {

    /**
     * Assigned by setOnItemSelectListener and must be set before any holder is created, because
     * reading an unset lateinit property throws UninitializedPropertyAccessException.
     */
    protected lateinit var onItemSelectedAction: (BrowseRowView) -> Unit
    protected lateinit var onItemContextMenuClickAction: (BrowseRowView) -> Unit
    protected val items = ArrayList<BrowseRowView>()

    /**
     * Replaces every row with the container's rows, then redraws only when the changed block
     * reaches into the visible range or the list was empty. Example: with visible range (10, 20),
     * firstChanged 5 and countChanged 3, the check 5 < 20 holds, so the whole list refreshes.
     */
    fun setItems(newItems: BrowseRowsContainer, visibleRange: Pair<Int, Int>) {
        // An empty container clears the list and always refreshes, so stale rows never stay on
        // screen.
        if (newItems.rows.isEmpty()) {
            items.clear()
            notifyDataSetChanged()
            return
        }
        Timber.v("setItems: preload first = " + newItems.firstChanged + ", size = " + newItems.countChanged + ", range = " + visibleRange)
        // Read before clearing, so that a first fill refreshes even when the changed block lies
        // outside the visible range.
        val wasEmpty = items.isEmpty()
        items.clear()
        items.addAll(newItems.rows)
        if (newItems.firstChanged < visibleRange.second
            || newItems.firstChanged + newItems.countChanged > visibleRange.first
            || wasEmpty
        ) {
            notifyDataSetChanged()
        }
    }

    fun setOnItemSelectListener(action: (BrowseRowView) -> Unit) {
        onItemSelectedAction = action
    }

    fun setOnItemContextMenuClickListener(action: (BrowseRowView) -> Unit) {
        onItemContextMenuClickAction = action
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseBrowseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemId(position: Int): Long {
        // Position -1 or an empty list gives id 0 instead of indexing out of range. Otherwise the
        // id is the row's own index, not its position.
        if (getItemCount() == 0 || position == -1) return 0
        return items[position].index.toLong()
    }

    abstract class BaseBrowseViewHolder(
        view: View,
        protected val onItemSelected: (BrowseRowView) -> Unit,
        protected val onItemContestMenuClick: (BrowseRowView) -> Unit,
        protected val themeUtils: ThemeUtils
    ) : RecyclerView.ViewHolder(view), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * isSelected stays false unless a subclass adapter passes it, because the base
         * onBindViewHolder does not.
         */
        abstract fun bind(item: BrowseRowView, isSelected: Boolean = false)

        /**
         * TRACK and TRACK_CONTAINER share one icon, as do FLOW and FLOW_CONTAINER. Any type not
         * listed falls back to the generic folder.
         */
        protected fun getIconPlaceholder(rowType: BrowseRowViewType): Int {
            return when (rowType) {
                BrowseRowViewType.UNKNOWN -> R.drawable.bg_browse_icon_placeholder
                BrowseRowViewType.TRACK,
                BrowseRowViewType.TRACK_CONTAINER -> R.drawable.ic_music_track
                BrowseRowViewType.RADIO -> R.drawable.ic_source_fm
                BrowseRowViewType.CD_TRACK -> R.drawable.ic_source_disc
                BrowseRowViewType.FLOW, BrowseRowViewType.FLOW_CONTAINER -> R.drawable.ic_flow_folder
                BrowseRowViewType.SORTING -> R.drawable.ic_sort_row
                BrowseRowViewType.ALBUM_CONTAINER -> R.drawable.ic_album_folder
                BrowseRowViewType.ARTIST_CONTAINER -> R.drawable.ic_artist_folder
                BrowseRowViewType.FAVORITE_CONTAINER -> R.drawable.ic_fav_folder
                BrowseRowViewType.MIX_CONTAINER -> R.drawable.ic_mix_folder
                BrowseRowViewType.PLAYLIST_CONTAINER -> R.drawable.ic_playlist_folder
                else -> R.drawable.ic_folder
            }
        }

        protected fun getPlaceholderDrawable(rowType: BrowseRowViewType): Drawable {
            val placeholderId = getIconPlaceholder(rowType)
            val placeholderIcon = itemView.context.getDrawableWrapped(placeholderId)
            // Only symbol icons take the theme's active colour; the plain background placeholder
            // keeps its own colours.
            if (placeholderId != R.drawable.bg_browse_icon_placeholder) {
                placeholderIcon.setTint(themeUtils.activeColor)
            }
            return placeholderIcon
        }
    }
}
