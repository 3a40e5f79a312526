/*
 * Fills one grid cell of the browse list from a BrowseRowView, picking one of three paths in bind.
 * Placeholder rows get a dash and a fixed placeholder image. Sorting rows get an icon chosen by
 * item type and no artwork. Regular rows get a name, optional details, artwork loaded through
 * Glide and tag labels. Every path sets the visibility of all six optional text views itself, so
 * nothing shown for an item bound earlier to this view carries over. After a non-placeholder
 * binding, setListeners attaches the click and long-click handlers.
 */
package de.talnedex.musicnavigator.ui.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.talnedex.musicnavigator.presentation.model.AirableTagView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils

/**
 * View holder for a browse item shown in the grid layout.
 * Views are looked up with findViewById on the container view.
 */
class ContainerBrowseItemViewHolderGrid(parent: ViewGroup, onItemSelected: (BrowseRowView) -> Unit, onItemContestMenuOpen: (BrowseRowView) -> Unit, themeUtils: ThemeUtils) : BaseBrowseAdapter.BaseBrowseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.browse_item_grid, parent, false), onItemSelected, onItemContestMenuOpen, themeUtils) {
			
	/**
	 * Placeholders return before setListeners is reached, so their handlers are cleared here
	 * instead; otherwise taps would still fire the callbacks set for the item bound earlier.
	 */
	override fun bind(item: BrowseRowView, isSelected: Boolean) {
    if (item.isPlaceholder) {
        bindPlaceholder()
        itemView.setOnClickListener(null)
        itemView.setOnLongClickListener(null)
        return
    } else {
        if (item.type === BrowseRowViewType.SORTING) {
            bindSortingItem(item)
        } else {
            bindRegularItem(item, isSelected)
        }
    }

    setListeners(item)
} 

	/**
	 * Asks only the icon, the name and the first detail view to measure again; the second detail
	 * and the labels are left alone.
	 */
	fun refreshViewLayouts() {
    containerView.findViewById<android.widget.ImageView>(R.id.itemIconGrid).requestLayout()
    containerView.findViewById<android.widget.TextView>(R.id.itemNameGrid).requestLayout()
    containerView.findViewById<android.widget.TextView>(R.id.itemDetail1Grid).requestLayout()

}

	private fun bindPlaceholder() {
    containerView.findViewById<android.widget.TextView>(R.id.itemNameGrid).isEnabled = true
    containerView.findViewById<android.widget.TextView>(R.id.itemNameGrid).text = "---"
    // Clearing the Glide request first stops a pending artwork load for an earlier item from later
    // replacing the placeholder drawable set on the next line.
    Glide.with(containerView.findViewById<android.widget.ImageView>(R.id.itemIconGrid)).clear(containerView.findViewById<android.widget.ImageView>(R.id.itemIconGrid))
    containerView.findViewById<android.widget.ImageView>(R.id.itemIconGrid).setImageResource(R.drawable.bg_browse_icon_placeholder)
    containerView.findViewById<TextView>(R.id.previewLabel).visibility = View.GONE
    containerView.findViewById<android.widget.TextView>(R.id.itemDetail1Grid).visibility = View.GONE
    containerView.findViewById<android.widget.TextView>(R.id.itemDetail2Grid).visibility = View.GONE
    containerView.findViewById<android.widget.TextView>(R.id.streamInfoGrid).visibility = View.GONE
    containerView.findViewById<TextView>(R.id.explicitLabel).visibility = View.GONE
    containerView.findViewById<TextView>(R.id.hiresLabel).visibility = View.GONE

} 

	private fun bindRegularItem(item: BrowseRowView, isSelected: Boolean) {
    itemView.isSelected = isSelected

    // A disabled item is still drawn in full, only with its three text views in the disabled
    // state; setListeners separately drops its click handler.
    containerView.findViewById<android.widget.TextView>(R.id.itemNameGrid).isEnabled = !item.disabled
    containerView.findViewById<android.widget.TextView>(R.id.itemDetail1Grid).isEnabled = !item.disabled
    containerView.findViewById<android.widget.TextView>(R.id.itemDetail2Grid).isEnabled = !item.disabled

    containerView.findViewById<android.widget.TextView>(R.id.itemNameGrid).text = item.name

    val detail1 = item.detail1
    // A null detail hides its view with GONE, so the space collapses instead of leaving an empty
    // line.
    if (detail1 != null) {
        containerView.findViewById<android.widget.TextView>(R.id.itemDetail1Grid).visibility = View.VISIBLE
        containerView.findViewById<android.widget.TextView>(R.id.itemDetail1Grid).text = detail1
    } else {
        containerView.findViewById<android.widget.TextView>(R.id.itemDetail1Grid).visibility = View.GONE
    }

    val detail2 = item.detail2
    if (detail2 != null) {
        containerView.findViewById<android.widget.TextView>(R.id.itemDetail2Grid).visibility = View.VISIBLE
        containerView.findViewById<android.widget.TextView>(R.id.itemDetail2Grid).text = detail2
    } else {
        containerView.findViewById<android.widget.TextView>(R.id.itemDetail2Grid).visibility = View.GONE
    }

    containerView.findViewById<android.widget.TextView>(R.id.streamInfoGrid).visibility = View.GONE

    // Loads the medium-size artwork; if loading fails, Glide shows the drawable that
    // getPlaceholderDrawable returns for the item type.
    Glide.with(containerView.findViewById<android.widget.ImageView>(R.id.itemIconGrid)).load(item.albumArtUrlMedium).
            apply(RequestOptions.errorOf(getPlaceholderDrawable(item.type))).into(containerView.findViewById<android.widget.ImageView>(R.id.itemIconGrid))

    // All three labels are hidden before the loop, so only the tags of this item can turn them
    // back on.
    containerView.findViewById<TextView>(R.id.explicitLabel).visibility = View.GONE
    containerView.findViewById<TextView>(R.id.hiresLabel).visibility = View.GONE
    containerView.findViewById<TextView>(R.id.previewLabel).visibility = View.GONE

    for (tag in item.tags) {
        when (tag) {
            AirableTagView.EXPLICIT -> containerView.findViewById<TextView>(R.id.explicitLabel).visibility = View.VISIBLE
            // HI_RES and MQA share hiresLabel and each rewrites its text, so the later tag in the
            // list wins: an album tagged [HI_RES, MQA] shows the MQA text, while a track with the
            // same tags keeps the Hi-Res text because MQA is skipped for tracks.
            AirableTagView.HI_RES -> {
                containerView.findViewById<TextView>(R.id.hiresLabel).text = itemView.context.getString(R.string.hires_label)

                containerView.findViewById<TextView>(R.id.hiresLabel).visibility = View.VISIBLE
            }
            AirableTagView.MQA -> {
                // MQA is not labelled on single tracks
                if (item.type != BrowseRowViewType.TRACK) {
                    containerView.findViewById<TextView>(R.id.hiresLabel).text = itemView.context.getString(R.string.mqa_label)
                    containerView.findViewById<TextView>(R.id.hiresLabel).visibility = View.VISIBLE
                }
            }
            AirableTagView.PREVIEW -> containerView.findViewById<TextView>(R.id.previewLabel).visibility = View.VISIBLE
            else -> {
            }
        }
    }
} 

	/**
	 * Sorting rows show no artwork or details; the icon comes from getIconPlaceholder and the
	 * Glide clear above stops an earlier load from replacing it.
	 */
	private fun bindSortingItem(item: BrowseRowView) {
	Glide.with(containerView.findViewById<android.widget.ImageView>(R.id.itemIconGrid)).clear(containerView.findViewById<android.widget.ImageView>(R.id.itemIconGrid))
    containerView.findViewById<android.widget.TextView>(R.id.itemNameGrid).text = item.name

    containerView.findViewById<android.widget.ImageView>(R.id.itemIconGrid).setImageResource(getIconPlaceholder(item.type))

    containerView.findViewById<android.widget.TextView>(R.id.itemDetail1Grid).visibility = View.GONE
    containerView.findViewById<android.widget.TextView>(R.id.itemDetail2Grid).visibility = View.GONE
    containerView.findViewById<android.widget.TextView>(R.id.streamInfoGrid).visibility = View.GONE
    containerView.findViewById<TextView>(R.id.explicitLabel).visibility = View.GONE
    containerView.findViewById<TextView>(R.id.hiresLabel).visibility = View.GONE
    containerView.findViewById<TextView>(R.id.previewLabel).visibility = View.GONE
    // The name is drawn enabled only when detail1 is non-null, even though the detail1 view itself
    // stays hidden.
    containerView.findViewById<android.widget.TextView>(R.id.itemNameGrid).isEnabled = item.detail1 != null
}

	private fun setListeners(item: BrowseRowView) {
    // Only the click handler depends on disabled; a long-click handler is attached below for
    // disabled items too.
    if (!item.disabled) {
        itemView.setOnClickListener { onItemSelected(item) }
    } else {
        itemView.setOnClickListener(null)
    }

    if (item.type === BrowseRowViewType.SORTING) {
        // Consume long clicks on sorting items without opening a context menu
        itemView.setOnLongClickListener { _ -> true }
    } else {
        // Returns true whether or not the item has a context menu, so the long click is consumed
        // in both cases and the callback runs only when hasContextMenu is set.
        itemView.setOnLongClickListener { _ ->
            if (item.hasContextMenu) {
                onItemContestMenuClick.invoke(item)
            }

            true
        }
    }
}
}
