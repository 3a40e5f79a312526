/*
 * Binds one play queue row inside a `SwipeRevealLayout` and wires its clicks and swipes. `bind`
 * first disposes any earlier subscription. A placeholder row then shows "---" with clicks cleared
 * and swiping locked. Any other row fills its name, details, icon and context button, then gets a
 * listener set chosen by mode: program queue, disabled or regular. Swiping a row open or shut
 * calls `markForDelete` or `unmarkForDelete` on the adapter. `bindRegularItem` reads the adapter's
 * marked set to restore the open state, because holders are recycled across rows.
 */
package de.talnedex.musicnavigator.ui.play

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chauthai.swipereveallayout.SwipeRevealLayout

import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.getDrawableWrapped

import io.reactivex.disposables.Disposable

import kotlinx.android.extensions.LayoutContainer

class PlayQueueHolder(
    parent: ViewGroup,
    private val onItemSelected: (BrowseRowView) -> Unit,
    private val onItemContestMenuOpen: (BrowseRowView) -> Unit,
    private val adapter: PlayQueueAdapter,
    private val themeUtils: ThemeUtils
) : BasePlayQueueHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.queue_item, parent, false)
), LayoutContainer {

    override fun bind(row: BrowseRowView, currentIndex: Int, programQueue: Boolean) {
        // Releases whatever subscription the previous binding left in `disposable` before this
        // holder shows a new row.
        disposable?.dispose()

        if (row.isPlaceholder) {
            bindPlaceholder()
            // A recycled holder may still carry an earlier row's click and delete listeners, so
            // they are cleared and dragging is locked.
            containerView.findViewById<View>(R.id.queueItemContent).setOnClickListener(null)
            containerView.findViewById<FrameLayout>(R.id.queueItemDelete).setOnClickListener(null)
            containerView.findViewById<SwipeRevealLayout>(R.id.queueItemRoot).setLockDrag(true)
            return
        }

        // Content is bound before listeners are set, so the reveal layout's open or closed state
        // is restored before the swipe rules apply.
        bindRegularItem(row, currentIndex)
        setListeners(row, currentIndex, programQueue)
    }

    private fun setListeners(item: BrowseRowView, currentIndex: Int, programQueue: Boolean) {

        // Program queue mode wins over disabled: a disabled row in a program queue still only gets
        // the context menu listener and a locked swipe.
        if (programQueue) setProgramQueueListeners(item)
        else if (item.disabled) setDisabledItemListeners(item, currentIndex)
        else setRegularItemListeners(item, currentIndex)


    }

    private fun setRegularItemListeners(item: BrowseRowView, currentIndex: Int) {
        setSwipeListeners(item, currentIndex)

        containerView.findViewById<View>(R.id.queueItemContent).setOnClickListener {
            onItemSelected.invoke(item)
        }
        containerView.findViewById<ImageView>(R.id.contextMenuButton).setOnClickListener {
            onItemContestMenuOpen.invoke(item)
        }
    }

    /**
     * In a program queue a row can't be selected or swiped away; only its context menu responds.
     */
    private fun setProgramQueueListeners(item: BrowseRowView) {
        containerView.findViewById<View>(R.id.queueItemContent).setOnClickListener(null)
        containerView.findViewById<SwipeRevealLayout>(R.id.queueItemRoot).setLockDrag(true)
        containerView.findViewById<ImageView>(R.id.contextMenuButton).setOnClickListener {
            onItemContestMenuOpen.invoke(item)
        }
    }

    /**
     * Disabled rows lose the selection click but keep the context menu and the same
     * swipe-to-delete rule as regular rows.
     */
    private fun setDisabledItemListeners(item: BrowseRowView, currentIndex: Int) {
        containerView.findViewById<View>(R.id.queueItemContent).setOnClickListener(null)
        containerView.findViewById<ImageView>(R.id.contextMenuButton).setOnClickListener {
            onItemContestMenuOpen.invoke(item)
        }
        setSwipeListeners(item, currentIndex)

    }

    private fun setSwipeListeners(item: BrowseRowView, currentIndex: Int) {
        // Only tracks other than the current one can be swiped. With `currentIndex` 4, the track
        // with index 4 and every radio or CD track stay locked.
        if (item.type != BrowseRowViewType.TRACK || item.index == currentIndex) {
            containerView.findViewById<SwipeRevealLayout>(R.id.queueItemRoot).setLockDrag(true)
            return
        }

        // Unlocks explicitly, because a recycled holder may have been locked by an earlier row.
        containerView.findViewById<SwipeRevealLayout>(R.id.queueItemRoot).setLockDrag(false)

        containerView.findViewById<FrameLayout>(R.id.queueItemDelete).setOnClickListener {
            adapter.deleteItem(item)
        }

        containerView.findViewById<SwipeRevealLayout>(R.id.queueItemRoot).setSwipeListener(object :
            SwipeRevealLayout.SwipeListener {
            // Marks by the row's index rather than its position, matching what `bindRegularItem`
            // and `getMarkedForDeleteTracks` use.
            override fun onClosed(view: SwipeRevealLayout) {
                adapter.unmarkForDelete(item.index)
            }

            override fun onOpened(view: SwipeRevealLayout) {
                adapter.markForDelete(item.index)
            }

            override fun onSlide(view: SwipeRevealLayout?, slideOffset: Float) {
            }
        })
    }

    var disposable: Disposable? = null


    /**
     * `LayoutContainer` needs a root view; the inflated item view serves as it.
     */
    override val containerView: View
        get() = itemView

    private fun bindPlaceholder() {
        // Re-enabled so a placeholder never keeps the dimmed look of a disabled row shown before
        // it.
        containerView.findViewById<TextView>(R.id.itemNameList).isEnabled = true

        containerView.findViewById<TextView>(R.id.itemNameList).text = "---"

        // Cancels any pending Glide load, so album art from an earlier row can't replace the
        // placeholder icon after it is set.
        Glide.with(containerView.findViewById<ImageView>(R.id.itemIconList))
            .clear(containerView.findViewById<ImageView>(R.id.itemIconList))
        containerView.findViewById<ImageView>(R.id.itemIconList)
            .setImageResource(R.drawable.bg_browse_icon_placeholder)

        containerView.findViewById<ImageView>(R.id.contextMenuButton).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.detail1).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.detail2).visibility = View.GONE
    }

    private fun bindRegularItem(item: BrowseRowView, currentIndex: Int) {

        containerView.findViewById<View>(R.id.queueItemContent).isSelected = item.index == currentIndex

        // Restores the swipe state without animation, so a marked row is still open after it
        // scrolls out of view and back.
        if (adapter.markedForDelete.contains(item.index)) {
            containerView.findViewById<SwipeRevealLayout>(R.id.queueItemRoot).open(false)
        } else {
            containerView.findViewById<SwipeRevealLayout>(R.id.queueItemRoot).close(false)
        }

        containerView.findViewById<TextView>(R.id.itemNameList).isEnabled = !item.disabled
        containerView.findViewById<TextView>(R.id.detail1).isEnabled = !item.disabled
        containerView.findViewById<TextView>(R.id.detail2).isEnabled = !item.disabled


        containerView.findViewById<TextView>(R.id.itemNameList).text = item.name

        // If the album art load fails, Glide shows the type-specific tinted icon instead.
        Glide.with(containerView.findViewById<ImageView>(R.id.itemIconList))
            .load(item.albumArtUrlSmall)
            .apply(RequestOptions.errorOf(getPlaceholderDrawable(item.type)))
            .into(containerView.findViewById<ImageView>(R.id.itemIconList))

        item.detail1?.let {
            containerView.findViewById<TextView>(R.id.detail1).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.detail1).text = it
        } ?: run {
            containerView.findViewById<TextView>(R.id.detail1).visibility = View.GONE
        }

        item.detail2?.let {
            containerView.findViewById<TextView>(R.id.detail2).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.detail2).text = it
        } ?: run {
            containerView.findViewById<TextView>(R.id.detail2).visibility = View.GONE
        }

        // No context menu hides the button entirely. A disabled row's button is `INVISIBLE`, so it
        // keeps its space but is not shown.
        containerView.findViewById<ImageView>(R.id.contextMenuButton).visibility =
            (if (!item.hasContextMenu) {
                View.GONE
            } else {
                if (item.disabled) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            })

    }


    /**
     * Tracks, radio and CD tracks get their own icon; every other type falls back to the neutral
     * placeholder background.
     */
    private fun getIconPlaceholder(rowType: BrowseRowViewType): Int {
        return when (rowType) {
            BrowseRowViewType.TRACK -> R.drawable.ic_music_track
            BrowseRowViewType.RADIO -> R.drawable.ic_source_fm
            BrowseRowViewType.CD_TRACK -> R.drawable.ic_source_disc
            else -> R.drawable.bg_browse_icon_placeholder
        }
    }

    private fun getPlaceholderDrawable(rowType: BrowseRowViewType): Drawable {
        val iconRes = getIconPlaceholder(rowType)
        val icon = itemView.context.getDrawableWrapped(iconRes)
        // Only the type icons are tinted with the theme's active color; the neutral placeholder
        // keeps its own colors.
        if (iconRes != R.drawable.bg_browse_icon_placeholder) {
            icon.setTint(themeUtils.activeColor)
        }
        return icon
    }
}
