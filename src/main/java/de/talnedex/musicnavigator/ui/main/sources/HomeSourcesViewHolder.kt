/*
 * Binds one source entry of the grid to its views: the name, an icon taken from the custom icon or
 * else from the media type, the tint, dimming, the selection highlight and the click handling.
 * Connection state and the active source are read through the lambdas on each bind and each click,
 * so a rebind always shows the values the creator holds at that moment.
 */
package de.talnedex.musicnavigator.ui.main.sources

import android.content.res.ColorStateList
import android.view.ViewGroup

import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.SourceIconProvider
import de.talnedex.musicnavigator.ui.base.sources.BaseSourceViewHolder
import de.talnedex.musicnavigator.ui.base.sources.SourceItem

import kotlinx.android.synthetic.main.source_grid_item.*

class HomeSourcesViewHolder(
    parent: ViewGroup,
    private val onSourceClick: (PlaySourceView) -> Unit,
    private val isConnected: () -> Boolean,
    private val getActiveSource: () -> PlaySourceView?,
    private val themeUtils: ThemeUtils
): BaseSourceViewHolder(parent, R.layout.source_grid_item) {

    override fun bind(sourceItem: SourceItem) {
        sourceName.text = sourceItem.source.name

        val customIcon = sourceItem.source.customIcon
        // A custom icon wins over the media-type icon. The tint rule below also checks customIcon,
        // so a custom icon gets the theme tint even when fullColorIcon is set.
        if (customIcon != null) {
            // Quellen mit Custom-Icon
            sourceIcon.setImageResource(
                SourceIconProvider.getCustomIconResId(customIcon)
            )
        } else {
            // Icon nach Medientyp
            sourceIcon.setImageResource(
                SourceIconProvider.getSourceIconResId(sourceItem.source.mediaType)
            )
        }
        
        // Farbe je nach Einstellung
        if (sourceItem.source.fullColorIcon && sourceItem.source.customIcon == null) {
            // Vollfarbig: Kein Tint
            sourceIcon.imageTintList = null
        } else {
            // Monochrom: Theme-Farbe
            sourceIcon.imageTintList = ColorStateList.valueOf(themeUtils.swgTintColor)
        }

        // Full opacity only when connected and the source is available; otherwise icon and name
        // both drop to 0.35.
        setFavorite(isConnected() && sourceItem.source.available)

        // The highlight needs both deviceId and id to match. With no active source, isSelected
        // keeps whatever value the recycled view already had.
        getActiveSource()?.let {
            itemView.isSelected =
                sourceItem.source.deviceId == it.deviceId && sourceItem.source.id == it.id
        }
        // A disconnected state overrides any match, so no row looks selected.
        if (!isConnected()) itemView.isSelected = false

        // Connection is checked when the click happens, not at bind time.
        itemView.setOnClickListener { if (isConnected()) onSourceClick(sourceItem.source) }
    }
    
    private fun setFavorite(isSelected: Boolean) {
        val alpha = if (isSelected) 1.0f else 0.35f
        sourceIcon.alpha = alpha
        sourceName.alpha = alpha
    }
}
