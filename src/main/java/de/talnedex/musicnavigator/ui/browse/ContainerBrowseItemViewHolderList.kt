/*
 * Binds one browse row into a list-style item view by one of three paths: a placeholder with a
 * "---" name and a stock icon, a sorting row with a type icon and no extras, or a regular row. A
 * regular row's art is loaded by Glide, and its detail, stream info, duration and tag labels are
 * shown or hidden field by field. Each path sets the visibility of every optional view itself, so
 * whatever an earlier bind of the same holder showed is overwritten. Listeners are attached after
 * the view state and come from the same item; placeholders lose both listeners, and disabled rows
 * lose the row click listener.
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
import de.talnedex.musicnavigator.ui.base.timeToString

class ContainerBrowseItemViewHolderList(parent: ViewGroup,
                                        onItemSelected: (item: BrowseRowView) -> Unit,
                                        onItemContestMenuOpen: (item: BrowseRowView) -> Unit,
                                        themeUtils: ThemeUtils)
    : BaseBrowseAdapter.BaseBrowseViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.browse_item_list, parent, false),
        onItemSelected, onItemContestMenuOpen, themeUtils) {

    /**
     * Placeholder rows return before setListeners; their click and context-menu listeners are
     * cleared instead.
     */
    override fun bind(item: BrowseRowView, isSelected: Boolean) {
        if (item.isPlaceholder) {
            bindPlaceholder()
            itemView.setOnClickListener(null)
            containerView.findViewById<ImageView>(R.id.contextMenuButton).setOnClickListener(null)
            return
        }

        // Sorting rows get a static icon from getIconPlaceholder and never a context-menu button;
        // every other non-placeholder type, disabled rows included, goes through the regular path.
        if (item.type == BrowseRowViewType.SORTING) {
            bindSortingItem(item)
        } else {
            bindRegularItem(item, isSelected)
        }
        setListeners(item)
    }

    /**
     * Only schedules a new measure and layout pass for the icon, name and first detail views;
     * text, images and visibility stay as the last bind set them.
     */
    fun refreshViewLayouts() {
        containerView.findViewById<ImageView>(R.id.itemIconList).requestLayout()
        containerView.findViewById<TextView>(R.id.itemNameList).requestLayout()
        containerView.findViewById<TextView>(R.id.detail1).requestLayout()
    }

    /**
     * A disabled row loses its click listener but, unless it is a sorting row, still gets the
     * context-menu listener, so its menu button still reacts while the row itself does not.
     */
    private fun setListeners(item: BrowseRowView) {
        if (!item.disabled) {
            itemView.setOnClickListener { onItemSelected(item) }
        } else {
            itemView.setOnClickListener(null)
        }

        // Sorting rows stop here; bindSortingItem has already hidden their context-menu button, so
        // no listener is attached to it.
        if (item.type == BrowseRowViewType.SORTING) {
            return
        }

        containerView.findViewById<ImageView>(R.id.contextMenuButton)
            .setOnClickListener { onItemContestMenuClick(item) }
    }

    private fun bindPlaceholder() {
        containerView.findViewById<TextView>(R.id.itemNameList).apply {
            isEnabled = true
            text = "---"
        }

        // Clearing first cancels any Glide request still running for this ImageView, which could
        // otherwise finish later and replace the placeholder drawable set on the next line.
        Glide.with(containerView.findViewById<ImageView>(R.id.itemIconList))
            .clear(containerView.findViewById<ImageView>(R.id.itemIconList))
        containerView.findViewById<ImageView>(R.id.itemIconList)
            .setImageResource(R.drawable.bg_browse_icon_placeholder)

        containerView.findViewById<ImageView>(R.id.contextMenuButton).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.detail1).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.streamInfoList).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.explicitLabel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.hiresLabel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.durationLabel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.previewLabel).visibility = View.GONE
    }

    private fun bindRegularItem(item: BrowseRowView, isSelected: Boolean) {
        itemView.isSelected = isSelected

        // Disabled rows are still fully bound, but the name and detail views are put into their
        // disabled state so the row looks inactive.
        containerView.findViewById<TextView>(R.id.itemNameList).isEnabled = !item.disabled
        containerView.findViewById<TextView>(R.id.detail1).isEnabled = !item.disabled

        containerView.findViewById<TextView>(R.id.itemNameList).text = item.name

        // If loading albumArtUrlSmall fails, the drawable that getPlaceholderDrawable returns for
        // the row type is shown instead.
        Glide.with(containerView.findViewById<ImageView>(R.id.itemIconList))
            .load(item.albumArtUrlSmall)
            .apply(RequestOptions.errorOf(getPlaceholderDrawable(item.type)))
            .into(containerView.findViewById<ImageView>(R.id.itemIconList))

        // An empty details string hides the detail line rather than leaving a blank gap; any
        // non-empty value is shown as it is.
        item.detailsForBrowseList.let {
            if (it.isNotEmpty()) {
                containerView.findViewById<TextView>(R.id.detail1).apply {
                    visibility = View.VISIBLE
                    text = it
                }
            } else {
                containerView.findViewById<TextView>(R.id.detail1).visibility = View.GONE
            }
        }

        // The ?: run branch is reached only when streamInfoList is null, because the let block
        // returns the non-null TextView from apply.
        item.streamInfoList?.let {
            containerView.findViewById<TextView>(R.id.streamInfoList).apply {
                visibility = View.VISIBLE
                text = it
            }
        } ?: run {
            containerView.findViewById<TextView>(R.id.streamInfoList).visibility = View.GONE
        }

        containerView.findViewById<ImageView>(R.id.contextMenuButton).visibility =
            if (item.hasContextMenu) View.VISIBLE else View.GONE

        // Same pattern as the stream info: a null duration hides the label, and otherwise
        // timeToString supplies its text.
        item.duration?.let {
            containerView.findViewById<TextView>(R.id.durationLabel).apply {
                visibility = View.VISIBLE
                text = it.timeToString()
            }
        } ?: run {
            containerView.findViewById<TextView>(R.id.durationLabel).visibility = View.GONE
        }

        // All tag labels are hidden first and the loop only ever turns them on, so a row with no
        // tags, or with only unhandled tags, shows none of them.
        containerView.findViewById<TextView>(R.id.explicitLabel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.hiresLabel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.previewLabel).visibility = View.GONE
        for (tag in item.tags) {
            when (tag) {
                AirableTagView.EXPLICIT -> {
                    containerView.findViewById<TextView>(R.id.explicitLabel).visibility = View.VISIBLE
                }
                // MQA and HI_RES share hiresLabel, so the later of the two in item.tags decides
                // its text: tags [HI_RES, MQA] on an album end with the MQA label, while on a
                // TRACK the MQA tag is skipped and the hi-res text stays.
                AirableTagView.MQA -> {
                    if (item.type != BrowseRowViewType.TRACK) {
                        containerView.findViewById<TextView>(R.id.hiresLabel).apply {
                            text = itemView.context.getString(R.string.mqa_label)
                            visibility = View.VISIBLE
                        }
                    }
                }
                AirableTagView.HI_RES -> {
                    containerView.findViewById<TextView>(R.id.hiresLabel).apply {
                        text = itemView.context.getString(R.string.hires_label)
                        visibility = View.VISIBLE
                    }
                }
                AirableTagView.PREVIEW -> {
                    containerView.findViewById<TextView>(R.id.previewLabel).visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    private fun bindSortingItem(item: BrowseRowView) {
        // Glide is cleared before the static icon is set, for the same reason as in
        // bindPlaceholder.
        Glide.with(containerView.findViewById<ImageView>(R.id.itemIconList))
            .clear(containerView.findViewById<ImageView>(R.id.itemIconList))
        containerView.findViewById<TextView>(R.id.itemNameList).text = item.name
        containerView.findViewById<ImageView>(R.id.itemIconList).setImageResource(getIconPlaceholder(item.type))
        containerView.findViewById<TextView>(R.id.detail1).visibility = View.GONE

        // A sorting row's name appears enabled only when detail1 is non-null, even though the
        // detail view itself stays hidden.
        containerView.findViewById<TextView>(R.id.itemNameList).isEnabled = item.detail1 != null

        containerView.findViewById<ImageView>(R.id.contextMenuButton).visibility = View.GONE

        containerView.findViewById<TextView>(R.id.streamInfoList).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.durationLabel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.previewLabel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.explicitLabel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.hiresLabel).visibility = View.GONE
    }
}
