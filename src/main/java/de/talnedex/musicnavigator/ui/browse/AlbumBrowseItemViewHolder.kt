/*
 * Renders one album browse row. Track rows show their number, duration, optional stream info, and
 * explicit, preview and hi-res/MQA labels. A label appears on a track only when that tag is not
 * common to the album, so shared tags are not repeated on every track. Other row types hide all
 * track-only views. The adapter passes album-wide state through the four-argument bind, which
 * stores it before delegating to the overriding bind.
 */
package de.talnedex.musicnavigator.ui.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.talnedex.musicnavigator.presentation.model.AirableTagView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.timeToString
import kotlinx.android.synthetic.main.browse_albim_item.*

class AlbumBrowseItemViewHolder(
    parent: ViewGroup,
    onItemSelected: (BrowseRowView) -> Unit,
    onItemContestMenuOpen: (BrowseRowView) -> Unit,
    themeUtils: ThemeUtils
) : BaseBrowseAdapter.BaseBrowseViewHolder(
    parent.inflateBrowseAlbumItem(),
    onItemSelected,
    onItemContestMenuOpen,
    themeUtils = themeUtils
) {

    // Album-wide tags from the adapter; when null, the whole tag label block is skipped for this
    // bind.
    private var commonTags: Set<AirableTagView>? = null
    private var showStreamInfo: Boolean = false

    // Stores the album context first because the two-argument bind reads these fields; calling
    // that bind directly reuses whatever values were stored last.
    fun bind(item: BrowseRowView, isSelected: Boolean = false, commonTags: Set<AirableTagView>?, showStreamInfo: Boolean) {
        this.commonTags = commonTags
        this.showStreamInfo = showStreamInfo
        bind(item, isSelected)
    }

    override fun bind(item: BrowseRowView, isSelected: Boolean) {
        val disabled = item.disabled
        trackName.isEnabled = !disabled
        trackName.text = item.name
        if (item.type == BrowseRowViewType.TRACK) {
            trackNumber.visibility = View.VISIBLE
            trackNumber.isEnabled = !item.disabled
            // index is zero-based, so index 0 is shown as "1.".
            trackNumber.text = "${item.index + 1}."
            commonTags?.apply {
                if (contains(AirableTagView.EXPLICIT)) {
                    explicitLabel.visibility = View.GONE
                } else {
                    explicitLabel.visibility =
                        if (item.tags.contains(AirableTagView.EXPLICIT)) View.VISIBLE else View.GONE
                }
                if (contains(AirableTagView.PREVIEW)) {
                    previewLabel.visibility = View.GONE
                } else {
                    previewLabel.visibility =
                        if (item.tags.contains(AirableTagView.PREVIEW)) View.VISIBLE else View.GONE
                }
                // If either HI_RES or MQA is common, the combined hi-res label is hidden on every
                // track.
                if (contains(AirableTagView.HI_RES) || contains(AirableTagView.MQA)) {
                    hiresLabel.visibility = View.GONE
                } else {
                    hiresLabel.text = getHiresItemText(item.tags)
                    // A track tagged only HI_RES_NO_STREAM is made visible here, with the empty
                    // text getHiresItemText returns for it.
                    val hires =
                        item.tags.contains(AirableTagView.HI_RES) || item.tags.contains(AirableTagView.HI_RES_NO_STREAM)
                    val mqa = item.tags.contains(AirableTagView.MQA)
                    hiresLabel.visibility =
                        if (hires || mqa
                        ) View.VISIBLE else View.GONE
                }
            }
            // Shown only when the adapter found no common stream info and the row has its own, and
            // titleTopMargin is toggled together with it.
            if (showStreamInfo && item.streamInfoList != null) {
                streamInfoList.text = item.streamInfoList
                streamInfoList.visibility = View.VISIBLE
                titleTopMargin.visibility = View.VISIBLE
            } else {
                titleTopMargin.visibility = View.GONE
                streamInfoList.visibility = View.GONE
            }
            if (item.duration != null) {
                durationList.text = item.duration?.let { it.timeToString() }
                durationList.visibility = View.VISIBLE
            } else {
                durationList.visibility = View.GONE
            }
        } else {
            // INVISIBLE keeps the number's space while hiding it, unlike the GONE used for the
            // other track-only views.
            trackNumber.visibility = View.INVISIBLE
            explicitLabel.visibility = View.GONE
            previewLabel.visibility = View.GONE
            hiresLabel.visibility = View.GONE
            durationList.visibility = View.GONE
            streamInfoList.visibility = View.GONE
            titleTopMargin.visibility = View.GONE
        }
        setListeners(item)
    }

    // MQA wins when a track has both tags; any other case, including HI_RES_NO_STREAM alone, gives
    // an empty string.
    private fun getHiresItemText(tags: List<AirableTagView>): String =
        when {
            tags.contains(AirableTagView.MQA) -> itemView.context.getString(R.string.mqa_label)
            tags.contains(AirableTagView.HI_RES) -> itemView.context.getString(R.string.hires_label)
            else -> ""
        }

    private fun setListeners(item: BrowseRowView) {
        contextMenuButton.visibility = if (item.hasContextMenu) View.VISIBLE else View.GONE
        // Disabled rows get no row click listener, but the context menu button still reports
        // clicks whenever it is shown.
        if (!item.disabled) {
            itemView.setOnClickListener { onItemSelected(item) }
        } else {
            itemView.setOnClickListener(null)
        }
        contextMenuButton.setOnClickListener { onItemContestMenuClick(item) }
    }
}

/**
 * Inflates without attaching to the parent, leaving it to the RecyclerView to add the view.
 */
private fun ViewGroup.inflateBrowseAlbumItem(): View =
    LayoutInflater.from(context).inflate(
        R.layout.browse_albim_item,
        this,
        false
    )
