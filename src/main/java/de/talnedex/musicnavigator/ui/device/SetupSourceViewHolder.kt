/*
 * Binds one play source into a setup grid cell. It sets the name and icon, uses opacity to show
 * favorite state, shows a custom icon menu only for input sources, and chooses whether to tint the
 * icon. bind is called again when a view is recycled. It resets every view property and listener
 * it touches each time, so no state from a previously bound source remains.
 */
package de.talnedex.musicnavigator.ui.device

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.SourceIconProvider
import de.talnedex.musicnavigator.ui.base.sources.BaseSourceViewHolder
import de.talnedex.musicnavigator.ui.base.sources.SourceItem

class SetupSourceViewHolder(
    parent: ViewGroup,
    private val onItemClicked: ((source: PlaySourceView) -> Unit),
    private val onCustomIconClick: ((source: PlaySourceView) -> Unit),
    private val themeUtils: ThemeUtils
) : BaseSourceViewHolder(parent, R.layout.setup_source_item) {

    override fun bind(sourceItem: SourceItem) {
        val source = sourceItem.source

        containerView.findViewById<TextView>(R.id.sourceName).text = source.name
        // This is the media-type icon. For input sources with a custom icon, it is replaced just
        // below.
        containerView.findViewById<ImageView>(R.id.sourceIcon).setImageResource(SourceIconProvider.getSourceIconResId(source.mediaType))

        setSelected(source.favorite)

        // show/hide the custom icon menu
        if (MediaTypeView.INPUTS.contains(source.mediaType)) {

            containerView.findViewById<ImageView>(R.id.customIconMenu).visibility = View.VISIBLE

            // A custom icon is shown only for input sources. On other sources it changes no image,
            // but it still forces tinting below.
            source.customIcon?.let {
                containerView.findViewById<ImageView>(R.id.sourceIcon).setImageResource(SourceIconProvider.getCustomIconResId(it))
            }
        } else {
            containerView.findViewById<ImageView>(R.id.customIconMenu).visibility = View.GONE
        }

        // full color icons without a custom icon keep their own colors, all others get the SWG tint color
        if (source.fullColorIcon && source.customIcon == null) {
            // A null tint list leaves the drawable's own colors. For example, a full-color input
            // with a custom icon still takes the else branch and gets tinted.
            containerView.findViewById<ImageView>(R.id.sourceIcon).imageTintList = null
        } else {
            containerView.findViewById<ImageView>(R.id.sourceIcon).imageTintList = ColorStateList.valueOf(themeUtils.swgTintColor)
        }

        // Listeners are replaced on every bind, so a recycled cell reports the source it currently
        // shows.
        itemView.setOnClickListener{ onItemClicked.invoke(source) }

        containerView.findViewById<ImageView>(R.id.customIconMenu).setOnClickListener { onCustomIconClick(source) }
    }

    private fun setSelected(isSelected: Boolean) {
        // Non-favorites are dimmed to 35% opacity on the icon, the name and the menu.
        // itemView.isSelected lets state-based backgrounds react as well.
        val alpha = if (isSelected) 1f else 0.35f
        containerView.findViewById<ImageView>(R.id.sourceIcon).alpha = alpha
        containerView.findViewById<TextView>(R.id.sourceName).alpha = alpha
        containerView.findViewById<ImageView>(R.id.customIconMenu).alpha = alpha
        itemView.isSelected = isSelected
    }
}
