package de.talnedex.musicnavigator.ui.main.playlists

import android.view.ViewGroup
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.browse.BaseBrowseAdapter
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseAdapter
import javax.inject.Inject

class PlaylistBrowseAdapter @Inject constructor(
    themeUtils: ThemeUtils
) : ContainerBrowseAdapter(themeUtils) {

    /**
     * VIEW_TYPE_GRID selects the grid holder and every other value selects the list holder. Both
     * holders receive the adapter's selection and context-menu callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBrowseAdapter.BaseBrowseViewHolder {
        return when (viewType) {
            ContainerBrowseAdapter.VIEW_TYPE_GRID -> PlaylistItemViewHolderGrid(parent, onItemSelectedAction, onItemContextMenuClickAction, themeUtils)
            else -> PlaylistItemViewHolderList(parent, onItemSelectedAction, onItemContextMenuClickAction, themeUtils)
        }
    }
}
