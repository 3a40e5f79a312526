package de.talnedex.musicnavigator.ui.main.favorites

import android.view.ViewGroup

import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.browse.BaseBrowseAdapter
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseAdapter

import javax.inject.Inject

/**
 * Class name: FavoritesBrowseAdapter
 * Description: fills the RecyclerView with BrowseRow items for the saved favorite presets.
 */
class FavoritesBrowseAdapter @Inject constructor(
    themeUtils: ThemeUtils,
): ContainerBrowseAdapter(themeUtils) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBrowseAdapter.BaseBrowseViewHolder {
        // VIEW_TYPE_GRID picks the grid cell. Every other value, including unknown ones, falls back
        // to the list row. Both holders get the same callbacks.
        return when (viewType) {
            ContainerBrowseAdapter.VIEW_TYPE_GRID -> {
                FavoriteItemViewHolderGrid(parent, onItemSelectedAction, onItemContextMenuClickAction, themeUtils)
            }
            else -> {
                FavoriteItemViewHolderList(parent, onItemSelectedAction, onItemContextMenuClickAction, themeUtils)
            }
        }
    }
}
