/*
 * Adapts album browse rows to AlbumBrowseItemViewHolder and computes album-wide summaries: the
 * total duration, a stream info string shared by every row, and the tags every row carries. The
 * stream-info and tag methods also store their results in fields that onBindViewHolder reads, so
 * they must run before rows are bound for the summaries to affect each row.
 */
package de.talnedex.musicnavigator.ui.browse

import android.view.ViewGroup

import de.talnedex.musicnavigator.presentation.model.AirableTagView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.timeToStringHours

import javax.inject.Inject

class AlbumBrowseAdapter @Inject constructor(
    themeUtils: ThemeUtils
) : BaseBrowseAdapter(themeUtils) {

    /**
     * Set only by getCommonTags; while null, the holders skip every tag label update.
     */
    private var commonTags: Set<AirableTagView>? = null
    /**
     * Set true only by getCommonStreamInfo; while false, no row shows its own stream info.
     */
    private var hasStreamInfo: Boolean = false
    private var streamInfo: String? = null
    private var duration: Long? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseBrowseViewHolder =
        AlbumBrowseItemViewHolder(
            parent,
            onItemSelectedAction,
            onItemContextMenuClickAction,
            themeUtils
        )

    override fun onBindViewHolder(holder: BaseBrowseViewHolder, position: Int) =
        (holder as AlbumBrowseItemViewHolder).bind(
            items[position],
            commonTags = commonTags,
            showStreamInfo = hasStreamInfo && streamInfo == null  // show only if there is no common stream info
        )

    fun getDuration(): String? =
        when {
            items.isEmpty() -> null
            items.any { it.isPlaceholder } -> null
            else -> {
                // Missing durations count as 0, so rows of 200000 and null sum to 200000; reduce
                // cannot fail because the list is non-empty in this branch.
                duration = items.map { it.duration ?: 0L }.reduce { acc, fl -> (acc + fl) }
                // An all-zero sum yields null, so an album without known durations shows no total.
                if (duration != 0L) {
                    duration?.let { it.timeToStringHours() }
                } else {
                    null
                }
            }
        }


    fun getCommonStreamInfo(): String? =
        when {
            items.isEmpty() -> null
            items.any { it.isPlaceholder } -> null
            else -> items.run {
                hasStreamInfo = true
                streamInfo = first().streamInfoGrid
                // Any row differing from the first clears the value, so a null result means the
                // rows disagree or the first row has none.
                forEach { if (streamInfo != it.streamInfoGrid) streamInfo = null }
                streamInfo
            }
        }

    fun getCommonTags(): Set<AirableTagView>? =
        when {
            items.isEmpty() -> null
            items.any { it.isPlaceholder } -> null
            else -> items.run {
                // Starts with every tag that could be shared and removes each one that some row
                // lacks.
                val common = mutableSetOf(
                    AirableTagView.PREVIEW,
                    AirableTagView.HI_RES,
                    AirableTagView.MQA,
                    AirableTagView.EXPLICIT
                )
                forEach {
                    if (!it.tags.contains(AirableTagView.PREVIEW)) common.remove(AirableTagView.PREVIEW)
                    // HI_RES_NO_STREAM also counts as high resolution here, so a mix of both tags
                    // still keeps HI_RES common.
                    if (!it.tags.contains(AirableTagView.HI_RES) && !it.tags.contains(
                            AirableTagView.HI_RES_NO_STREAM
                        )
                    ) common.remove(AirableTagView.HI_RES)
                    if (!it.tags.contains(AirableTagView.MQA)) common.remove(AirableTagView.MQA)
                    if (!it.tags.contains(AirableTagView.EXPLICIT)) common.remove(AirableTagView.EXPLICIT)
                }
                commonTags = common
                common
            }
        }
}
