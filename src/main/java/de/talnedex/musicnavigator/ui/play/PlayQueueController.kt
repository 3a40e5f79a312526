/*
 * Drives the play screen's queue panel, its track carousel and the current-item area from LiveData
 * in PlayViewModel and PlayQueueViewModel. The init block wires the queue RecyclerView, the
 * ViewPager2 carousel and a swipe detector, then registers observers that look up views under the
 * fragment's root and rewrite them. Play info decides whether the screen binds with a queue
 * (carousel or source item, plus a toggleable queue panel) or without one, and whether the current
 * item shows a queue row or metadata. State shared across observers, namely currentPlayInfo,
 * hasQueue, isBusy, newQueue and animationBlock, gates track changes, dragging and scrolling, and
 * a track change that arrives during a layout animation is replayed afterwards. Backgrounds are
 * blurred, colour-filtered Glide loads into one shared target, taken either from cover art or from
 * a placeholder bitmap drawn from the source icon.
 */
package de.talnedex.musicnavigator.ui.play

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils.TruncateAt
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModel
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowsContainer
import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.presentation.model.PlayInfoView
import de.talnedex.musicnavigator.presentation.model.PlayMetadataView
import de.talnedex.musicnavigator.presentation.model.PlayStateView
import de.talnedex.musicnavigator.presentation.model.ScrollDirectionView
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModel
import de.talnedex.musicnavigator.presentation.play.PlayViewModel
import de.talnedex.musicnavigator.ui.BuildConfig
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.BaseSwipeListener
import de.talnedex.musicnavigator.ui.base.FastScrollRecyclerView
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.base.SourceIconProvider
import de.talnedex.musicnavigator.ui.base.recyclerViewHelpers.ItemTouchHelperCallback
import de.talnedex.musicnavigator.ui.base.screenMode
import de.talnedex.musicnavigator.ui.base.timeToStringHours
import de.talnedex.musicnavigator.ui.view.PlayHideButton

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

import java.util.concurrent.TimeUnit

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

import kotlinx.android.extensions.LayoutContainer

import timber.log.Timber

/**
 * Must be constructed after the fragment's view exists, because containerView and context are read
 * in property initializers through requireView and requireContext, which throw when no view or
 * context is attached.
 */
class PlayQueueController(
    private val fragment: PlayFragment,
    private val adapter: PlayQueueAdapter,
    private val playViewModel: PlayViewModel,
    private val playQueueViewModel: PlayQueueViewModel,
    private val contextMenuViewModel: ContextMenuViewModel,
    private val themeUtils: ThemeUtils
) : LayoutContainer {

    /**
     * Root for LayoutContainer; every findViewById in this class searches below it, so each id
     * used here must exist in the play fragment's layout.
     */
    override val containerView: View = fragment.requireView()

    private val context: Context = fragment.requireContext()

    /**
     * Created here but attached to the ViewPager2 only in setupCarousel, which init calls before
     * any observer is registered.
     */
    private val carouselAdapter = PlayCarouselAdapter(fragment, themeUtils)

    /**
     * Last applied play info. The playInfo observer compares against it to skip equal emissions
     * and to detect a media-type switch; helpers read its flags and treat a null value as
     * unsupported.
     */
    private var currentPlayInfo: PlayInfoView? = null

    /**
     * first means a scroll to the new list's row is pending, and second is that row index.
     * Example: newList emits 12, giving (true, 12); once a snapshot contains a loaded row with
     * index 12, the recycler scrolls to position 12 and the pair becomes (false, 12), so the
     * scroll happens once per new list.
     */
    private var newQueue = Pair(first = false, second = 0)

    /**
     * Non-null while the 300 ms timer started by changeConstraintSet runs; changeTrack checks it
     * and only records the change instead of moving the carousel during the layout transition.
     */
    private var animationBlock: Disposable? = null

    /**
     * Set by changeTrack while animationBlock is active, reset at the start of each constraint
     * change, and read when the timer completes to replay changeTrack once for the current track.
     */
    private var hasCurrentTrackChanges = false

    /**
     * Placeholder bitmap cached per media type, so it is redrawn only when play info switches to
     * another media type; second stays null until the first play info arrives.
     */
    private var placeholderBitmap: Pair<MediaTypeView, Bitmap?> = Pair(MediaTypeView.UNDEFINED, null)

    /**
     * True while the queue panel is laid out on screen; only showQueue and hideQueue change it.
     */
    var isQueueShown: Boolean = false

    /*
     * forces a cover art reload on the next metadata update
     */
    private var ignoreCoverArtOptimization: Boolean = false

    /**
     * True after bindWithQueue and false after bindWithoutQueue; decides whether metadata may
     * replace the main cover art and what onResume redraws.
     */
    private var hasQueue: Boolean = false

    /**
     * Mirrors PlayStateView.busy. While true, item select, context menu and delete actions are
     * dropped, and dragging is disabled.
     */
    private var isBusy: Boolean = false

    /**
     * Drag callback for the queue list. A move first drops any delete marks, so marks set before
     * the move are not applied to rows that have shifted, and then reports the from and to
     * positions to the view model.
     */
    private val itemTouchHelperCallback =
        ItemTouchHelperCallback(
            adapter,
            ItemTouchHelperCallback.DragMode.VERTICAL,
            onItemMoved = { from, to ->
                Timber.v("setupPlayQueue: itemMoved: from = $from, to = $to")
                if (adapter.hasMarkedForDelete.value == true) {
                    adapter.clearMarkedForDelete(notify = false)
                }
                playQueueViewModel.onQueueTrackMoved(from, to)
            }
        )

    /**
     * Single Glide target for the blurred background; loadBackground clears it before each new
     * request, so only the latest request paints playBackground.
     */
    private val target = object : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            Timber.v("loadBackground/onResourceReady: ${hashCode()}")
            val layout = containerView.findViewById<FrameLayout>(R.id.playBackground)
            layout.background = resource
        }
    }

    /**
     * Fills title, artist and album texts from metadata and, when flagged, reloads cover art and
     * background. It is subscribed only in setupSourceItem and removed in setupProgramItem, so it
     * runs only while the current-item area shows metadata rather than a queue row.
     */
    private val metadataObserver = object : Observer<PlayMetadataView> {
        override fun onChanged(metaData: PlayMetadataView?) {
            if (metaData == null) return
            // Texts are assigned only when they differ, which avoids a redundant setText on each
            // metadata emission.
            if (containerView.findViewById<TextView>(R.id.trackName).text.toString() !=
                metaData.detail1) {
                // A title equal to the play info title is blanked because setupSourceTitle already
                // shows that title. Example: source title "Radio X" with detail1 "Radio X" leaves
                // trackName empty.
                containerView.findViewById<TextView>(R.id.trackName).text =
                    if (metaData.detail1 != currentPlayInfo?.title) {
                        metaData.detail1
                    } else {
                        ""
                    }
            }
            // Tablet landscape merges artist and album into one detailsRow line and hides
            // albumName; the phone layout keeps detail2 and detail3 on separate lines.
            if (isTabletMode()) {
                val artistName = metaData.detailsRow()
                if (containerView.findViewById<TextView>(R.id.artistName).text.toString() !=
                    artistName) {
                    containerView.findViewById<TextView>(R.id.artistName).text = artistName
                }
                containerView.findViewById<TextView>(R.id.albumName).visibility = View.GONE
            } else {
                if (containerView.findViewById<TextView>(R.id.artistName).text.toString() !=
                    metaData.detail2) {
                    containerView.findViewById<TextView>(R.id.artistName).text =
                        metaData.detail2
                }
                containerView.findViewById<TextView>(R.id.albumName).visibility = View.VISIBLE
                if (containerView.findViewById<TextView>(R.id.albumName).text.toString() !=
                    metaData.detail3) {
                    containerView.findViewById<TextView>(R.id.albumName).text = metaData.detail3
                }
            }
            /*
             * new metadata has arrived
             * check if we need to update cover art
             */
            Timber.v("metadata/observe: $metaData, ignoreOptimization=$ignoreCoverArtOptimization")
            // Cover art is refreshed only when the metadata flags it, or once after onResume sets
            // ignoreCoverArtOptimization.
            if (metaData.updateCoverArt || ignoreCoverArtOptimization) {
                containerView.findViewById<TextView>(R.id.gracenoteLabel).visibility =
                    if (metaData.gracenoteCoverArt) View.VISIBLE else View.GONE
                Timber.v("metadata/observe: playBackground: coverArt = " + metaData.coverArt)
                // Only a valid URL clears the force flag, so non-URL cover art keeps forcing
                // reloads until a real URL arrives. Real images drop the tint; the source-icon
                // fallback gets the icon tint back.
                if (URLUtil.isValidUrl(metaData.coverArt)) {
                    ignoreCoverArtOptimization = false
                    containerView.findViewById<ImageView>(R.id.currentTrackArt).imageTintList = null
                    // cache = false makes the background skip Glide's memory and disk caches, so
                    // the same URL serving a new image is fetched again.
                    drawBackground(
                        coverArt = metaData.coverArt!!,
                        cache = false
                    )
                } else {
                    containerView.findViewById<ImageView>(R.id.currentTrackArt).imageTintList =
                    getDefaultIconTintColor()
                    drawSourceBackground()
                }
                /*
                 * only update main cover art when there is no queue providing the album art
                 */
                if (!hasQueue) {
                    /*
                     * always completely reloading cover art
                     */
                    Glide.with(containerView.findViewById<ImageView>(R.id.currentTrackArt))
                        .clear(containerView.findViewById<ImageView>(R.id.currentTrackArt))
                    // Caching is off for the main art as well, so an unchanged URL still reloads
                    // its content; a failed load shows the source icon through errorOf.
                    Glide.with(containerView.findViewById<ImageView>(R.id.currentTrackArt))
                        .load(metaData.coverArt)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .apply(
                            RequestOptions.errorOf(getSourceIconResId())
                        )
                        .into(containerView.findViewById<ImageView>(R.id.currentTrackArt))
                }
            }
        }
    }

    /**
     * Assigned in init before any touch can reach touchListener.
     */
    private lateinit var gestureDetector: GestureDetector

    /**
     * Forwards every touch on the source item to the swipe detector and consumes it. It is
     * attached only in setupProgramItem and removed in setupSourceItem.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener: View.OnTouchListener = object : View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            Timber.v("touchListener: ${event.action}")
            gestureDetector.onTouchEvent(event)
            return true
        }
    }

    /**
     * Toggles all three text lines between marquee scrolling and end ellipsis, taking trackName's
     * current mode as the state for all of them.
     */
    private val marqueSwitchOnClick = object : View.OnClickListener {
        override fun onClick(view: View) {
            val isEllipsized = containerView.findViewById<TextView>(R.id.trackName)
                .let { it.ellipsize == TruncateAt.MARQUEE }
            switchMarque(marque = !isEllipsized)
        }
    }

    /**
     * Listeners and adapters are set up before the observers, because LiveData can deliver its
     * current value as soon as an observer is registered on a started fragment, and those
     * callbacks use the recycler, the carousel and the gesture detector.
     */
    init {
        val gestureListener = object : BaseSwipeListener(context) {
            // Only a left swipe acts, by skipping to the next track; every direction is reported
            // as handled.
            override fun onSwipe(direction: Direction): Boolean {
                Timber.v("onSwipe: $direction")
                return when (direction) {
                    Direction.LEFT -> {
                        // next track
                        playViewModel.invokeAction(PlayControl.NEXT)
                        true
                    }
                    else -> true
                }
            }
        }
        gestureDetector = GestureDetector(context, gestureListener)
        setupPlayQueue()
        setupCarousel()
        // Playback busy state updates isBusy, the drag permission and the spinner together.
        playViewModel.playState.observe(
            fragment,
            object : Observer<PlayStateView> {
                override fun onChanged(state: PlayStateView) {
                    Timber.v("playState/observe: $state")
                    setBusyState(state.busy)
                }
            }
        )
        // Queue loading only toggles the spinner and refreshes the drag permission; it does not
        // change isBusy.
        playQueueViewModel.loadingState.observe(
            fragment,
            Observer { busy ->
                if (busy != null) {
                    setLoadingState(busy)
                }
            }
        )
        // Remembers the index to scroll to once rows for the new list arrive. Delete marks are
        // cleared even when the index is null.
        playQueueViewModel.newList.observe(
            fragment,
            Observer { index ->
                Timber.v("newQueue/observe: $index")
                if (index != null) {
                    newQueue = Pair(first = true, second = index)
                }
                adapter.clearMarkedForDelete()
            }
        )
        // Reacts to a new source or changed source capabilities; equal play info returns early, so
        // the binding below runs only on real changes.
        playQueueViewModel.playInfo.observe(
            fragment,
            object : Observer<PlayInfoView> {
                override fun onChanged(playInfo: PlayInfoView?) {
                    if (playInfo == null || currentPlayInfo == playInfo) return
                    Timber.v("playInfo/observe: $playInfo")
                    Timber.v(
                        "playInfo/observe: lastMediaType = ${currentPlayInfo?.mediaType}, newMediaType = ${playInfo.mediaType}"
                    )
                    // A media-type switch drops the current row and the delete marks, so rows of
                    // the previous source are not treated as current.
                    if (currentPlayInfo?.mediaType != playInfo.mediaType) {
                        /*
                         * remove current row in new source
                         */
                        playQueueViewModel.currentRow = null
                        adapter.clearMarkedForDelete()
                    }
                    currentPlayInfo = playInfo
                    // With no current row, the carousel is re-synced to the current track;
                    // changeTrack itself still returns early for unsupported queues or placeholder
                    // rows.
                    if (playQueueViewModel.currentRow == null) {
                        playQueueViewModel.currentTrack.value?.let { trackNumber ->
                            Timber.v("playInfo/observe: changeTrack: $trackNumber")
                            changeTrack(trackNumber)
                        }
                    }
                    // Built after currentPlayInfo is assigned, because getSourceIconResId and the
                    // tint both read it.
                    if (placeholderBitmap.first != playInfo.mediaType) {
                        placeholderBitmap = Pair(
                            playInfo.mediaType,
                            getPlaceholderBitmap(context, getSourceIconResId())
                        )
                    }
                    containerView.findViewById<PlayHideButton>(R.id.hideButton)
                        .setSource(getSourceIconResId(), getDefaultIconTintColor())
                    updateQueueInfo()
                    // Drag is allowed only when the source supports reordering and playback is not
                    // busy.
                    itemTouchHelperCallback.setDragEnabled(isDragEnabled() && !isBusy)
                    // bindWithQueue or bindWithoutQueue sets hasQueue before setupSourceItem
                    // re-subscribes the metadata observer, which reads hasQueue when the latest
                    // metadata is delivered.
                    if (playInfo.playQueueSupported) {
                        bindWithQueue()
                    } else {
                        bindWithoutQueue()
                    }
                    /*
                     * forces the reset of the playMetadata observer regardless of
                     * track change
                     */
                    setupSourceItem()
                    // Set after binding; the playQueue and currentTrack observers branch on
                    // programQueue through currentPlayInfo.
                    adapter.programQueue = playInfo.programQueue
                    carouselAdapter.setCurrentMediaType(playInfo.mediaType)
                    setupSourceTitle(playInfo.mediaType, playInfo.title)
                }
            }
        )
        // Receives each queue snapshot and pushes it to the list, the carousel or the current-item
        // area.
        playQueueViewModel.playQueue.observe(
            fragment,
            object : Observer<BrowseRowsContainer> {
                override fun onChanged(data: BrowseRowsContainer?) {
                    if (data == null) return
                    Timber.v(
                        "playQueue/observe: rows = ${data.rows.size}, " +
                            "currentItem = ${adapter.currentIndex}, " +
                            "currentPlayInfo = ${currentPlayInfo?.toString()}"
                    )
                    // The fast scroller learns the new row count before the adapter receives the
                    // rows.
                    containerView.findViewById<FastScrollRecyclerView>(R.id.queueRecycler)
                        .onContentChange(size = data.rows.size)
                    // A pending new-list scroll runs only once the target row exists and is not a
                    // placeholder; otherwise newQueue stays pending for a later snapshot or for
                    // the currentTrack observer.
                    if (newQueue.first) {
                        val firstRow = data.rows.firstOrNull { it.index == newQueue.second }
                        firstRow?.let { row ->
                            Timber.v("playQueue/observe: scroll to row = $row")
                            if (!row.isPlaceholder) {
                                containerView.findViewById<FastScrollRecyclerView>(R.id.queueRecycler)
                                    .let { recycler ->
                                        (recycler.layoutManager as LinearLayoutManager)
                                            .scrollToPositionWithOffset(
                                                newQueue.second,
                                                0
                                            )
                                    }
                                newQueue = newQueue.copy(first = false)
                            }
                        }
                    }
                    // Program queues set the adapter's notify flag before the items, the same flag
                    // updateQueueView sets.
                    if (currentPlayInfo?.programQueue == true) {
                        adapter.notify = true
                    }
                    // The visible range is read from the layout before the new items are set and
                    // is expressed as item ids, not positions.
                    val visibleRange = getVisibleRange()
                    adapter.setItems(data, visibleRange)
                    // A normal queue feeds the carousel and re-syncs it to the adapter's current
                    // index. Otherwise, for a program queue or before any play info, a known
                    // current track shows its row as the program item, or the source item when no
                    // row exists at that index.
                    if (currentPlayInfo?.programQueue == false) {
                        carouselAdapter.setItems(data.rows)
                        // changeTrack runs only when a track is known and the adapter has a
                        // current index above -1.
                        if ((playQueueViewModel.currentTrack.value != null) &&
                            (adapter.currentIndex > -1)) {
                            changeTrack(adapter.currentIndex)
                        }
                    } else if (playQueueViewModel.currentTrack.value != null) {
                        playQueueViewModel.getRowAtIndex(adapter.currentIndex)?.let {
                            setupProgramItem(row = it)
                        } ?: setupSourceItem()
                    }
                    Timber.v("playQueue/observe: currentRow = ${playQueueViewModel.currentRow}")
                }
            }
        )
        // The current track index drives the list highlight, the carousel position or program
        // item, and any pending new-list scroll.
        playQueueViewModel.currentTrack.observe(
            fragment,
            Observer { track ->
                Timber.v(
                    "currentTrack/observe: track = $track, " +
                        "currentPlayInfo = ${currentPlayInfo?.toString()}, " +
                        "track = ${playQueueViewModel.currentRow}"
                )
                if (track != null) {
                    adapter.currentIndex = track
                    // Normal queue: show the queue button unless the panel is open, then move the
                    // carousel. Program queue or no play info yet: show the source item when the
                    // queue is known to be empty, otherwise the row at the track index as program
                    // item.
                    if ((currentPlayInfo?.programQueue == false)) {
                        if (!isQueueShown) {
                            if (currentPlayInfo?.playQueueSupported == true) {
                                containerView.findViewById<ImageView>(R.id.showQueueButton).visibility =
                                    View.VISIBLE
                            }
                        }
                        changeTrack(trackNumber = track)
                    } else {
                        if (playQueueViewModel.playQueue.value?.rows?.isEmpty() == true) {
                            setupSourceItem()
                        } else {
                            playQueueViewModel.getRowAtIndex(track)?.let {
                                setupProgramItem(row = it)
                            }
                        }
                    }
                    // Second place a pending new-list scroll can finish; here it scrolls to the
                    // track index without waiting for the row to load.
                    if (newQueue.first) {
                        Timber.v("currentTrack/observe: scroll to row $track")
                        containerView.findViewById<FastScrollRecyclerView>(R.id.queueRecycler)
                            .let { recycler ->
                                (recycler.layoutManager as LinearLayoutManager)
                                    .scrollToPositionWithOffset(track, 0)
                            }
                        newQueue = newQueue.copy(first = false)
                    }
                    Timber.v("currentTrack/observe: currentRow = ${playQueueViewModel.currentRow}")
                } else {
                    // No current track: a normal queue only clears the highlight when one is set;
                    // any other case falls back to the source item and its metadata.
                    if (currentPlayInfo?.programQueue == false) {
                        if (adapter.currentIndex != -1) {
                            adapter.clearCurrentIndex()
                        }
                    } else {
                        setupSourceItem()
                    }
                }
            }
        )
        adapter.hasMarkedForDelete.observe(
            fragment,
            Observer { hasTracks ->
                if (hasTracks != null) {
                    // INVISIBLE rather than GONE keeps the button's space in the layout when
                    // nothing is marked.
                    containerView.findViewById<ImageView>(R.id.deleteQueueTracks).visibility =
                        if (hasTracks) View.VISIBLE else View.INVISIBLE
                }
            }
        )
        playQueueViewModel.queueDuration.observe(
            fragment,
            Observer { duration ->
                Timber.d("queueDuration/observe: $duration, [${duration.timeToStringHours()}]")
                // The emitted duration is only logged; updateQueueInfo re-reads it from the view
                // model and applies the visibility rules.
                updateQueueInfo()
            }
        )
        playQueueViewModel.queuePosition.observe(
            fragment,
            Observer { position ->
                containerView.findViewById<TextView>(R.id.queuePositionLabel).text = position
            }
        )
        // stop the marquee when the player is stopped
        playViewModel.stoppedState.observe(
            fragment,
            Observer { stopped ->
                if (stopped == true && stopped) {
                    // This observer only switches the marquee off; turning it on is left to the
                    // text click listener.
                    switchMarque(marque = false)
                }
            }
        )
    }

    /**
     * Called by the fragment on resume. With a queue it redraws the blurred art background of the
     * current row, if any; without one it sets the force flag so the next metadata delivery
     * reloads cover art, then rebinds the source item, which re-subscribes the metadata observer.
     */
    fun onResume() {
        if (hasQueue) {
            playQueueViewModel.currentRow?.let { drawAlbumArtBackground(it) }
        } else {
            ignoreCoverArtOptimization = true
            setupSourceItem()
        }
    }

    /**
     * Attaches the carousel adapter and maps page selections to queue requests; the scroll and
     * state callbacks only log.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupCarousel() {
        containerView.findViewById<ViewPager2>(R.id.trackCarousel).adapter = carouselAdapter
        containerView.findViewById<ViewPager2>(R.id.trackCarousel)
            .registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        Timber.v(
                            "onPageScrolled: position = $position, positionOffset = $positionOffset, " +
                                "offsetPixels = $positionOffsetPixels"
                        )
                    }

                    // A page holding a different row than currentRow asks the view model to change
                    // track; landing on the current row cancels a pending carousel change. While
                    // no row is current, for example after a media-type switch or for a
                    // placeholder, nothing is sent.
                    override fun onPageSelected(position: Int) {
                        Timber.v(
                            "onPageSelected: $position, currenttrack = ${playQueueViewModel.currentTrack.value}, " +
                                "currentRow == null = ${playQueueViewModel.currentRow == null}"
                        )
                        playQueueViewModel.getRowAtIndex(position)?.let { row ->
                            /*
                             * don't emit onCarouselPageChanged while currentRow is null
                             */
                            if (playQueueViewModel.currentRow == null) {
                                return
                            }
                            if (!row.isSameRow(playQueueViewModel.currentRow)) {
                                Timber.v("onPageSelected: onCarouselPageChanged")
                                playQueueViewModel.onCarouselPageChanged(position)
                            } else {
                                Timber.v("onPageSelected: cancelCarouselChange")
                                playQueueViewModel.cancelCarouselChange()
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        Timber.v("onPageScrollStateChanged: state = $state")
                    }
                }
            )
    }

    /*
     * update queue position and duration
     */

    private fun updateQueueInfo() {
        // Position and duration appear only for a non-stream, queue-supported, non-program source;
        // any null flag or missing play info counts as unsupported. Example: isStream false,
        // playQueueSupported true, programQueue false yields true; a stream yields false and both
        // labels are hidden.
        val supportsPosition = currentPlayInfo?.let {
            (it.isStream == false) and
                (it.playQueueSupported == true) and
                (it.programQueue == false)
        } == true
        // -1 marks an unknown duration and hides the duration label even when the position is
        // supported.
        val duration = playQueueViewModel.queueDuration.value ?: -1
        if ((duration != -1L) and supportsPosition) {
            Timber.d("queueDuration/observe: set duration")
            containerView.findViewById<TextView>(R.id.queueDurationLabel).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.queueDurationLabel).text =
                duration.timeToStringHours()
        } else {
            Timber.v("queueDuration/observe: hide")
            containerView.findViewById<TextView>(R.id.queueDurationLabel).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.queueDurationLabel).text = null
        }
        containerView.findViewById<TextView>(R.id.queuePositionLabel).visibility =
            if (supportsPosition) View.VISIBLE else View.GONE
    }

    /**
     * Only sets the adapter's notify flag; how it is applied is up to PlayQueueAdapter.
     */
    fun updateQueueView() {
        adapter.notify = true
    }

    /**
     * Wires the list callbacks. Every user action checks isBusy first, so nothing reaches the view
     * model during a busy phase.
     */
    private fun setupPlayQueue() {
        adapter.setOnItemSelectListener {
            if (isBusy) return@setOnItemSelectListener
            Timber.v("setupPlayQueue: setCurrentTrack ${it.index}")
            playQueueViewModel.setCurrentTrack(it.index)
        }
        adapter.setOnItemContextMenuClickListener {
            if (isBusy) return@setOnItemContextMenuClickListener
            contextMenuViewModel.showQueueContextMenu(browseRow = it)
        }
        adapter.setOnItemDeleteListener {
            if (isBusy) return@setOnItemDeleteListener
            playQueueViewModel.removeTrack(
                position = it.index
            )
        }
        // Bulk delete sends the marked positions only when at least one track is marked.
        containerView.findViewById<ImageView>(R.id.deleteQueueTracks)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (isBusy) return
                        adapter.getMarkedForDeleteTracks().let { tracks ->
                            if (tracks.isNotEmpty()) {
                                playQueueViewModel.removeTracks(positions = tracks)
                            }
                        }
                    }
                }
            )
        containerView.findViewById<FastScrollRecyclerView>(R.id.queueRecycler).let {
            it.setLayoutManager(LinearLayoutManager(context))
            it.adapter = adapter
        }
        // Each scroll requests loading of the visible id range; negative dy means UP, zero or
        // positive means DOWN.
        containerView.findViewById<FastScrollRecyclerView>(R.id.queueRecycler).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val visibleRange = getVisibleRange()
                    playQueueViewModel.requestRowsLoading(
                        from = visibleRange.first, to = visibleRange.second,
                        scrollDirectionView = if (dy < 0) ScrollDirectionView.UP else ScrollDirectionView.DOWN
                    )
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            }
        )
        // Attaches the drag callback, whose drag permission setLoadingState and the playInfo
        // observer update later.
        ItemTouchHelper(itemTouchHelperCallback)
            .attachToRecyclerView(containerView.findViewById(R.id.queueRecycler))
    }

    /**
     * Returns the first and last visible rows as adapter item ids, with the last position clamped
     * to itemCount - 1. Without an adapter or layout manager, or with a non-linear layout manager,
     * it yields (0, 0). Example: positions 3 to 9 visible with 8 items gives the ids at positions
     * 3 and 7.
     */
    private fun getVisibleRange(): Pair<Int, Int> {
        val layoutManager = containerView.findViewById<FastScrollRecyclerView>(R.id.queueRecycler)
            .layoutManager
        val adapter = containerView.findViewById<FastScrollRecyclerView>(R.id.queueRecycler)
            .adapter
        return adapter?.let {
            // let is inline, so each return here exits getVisibleRange itself.
            val (first, last) = layoutManager?.let {
                if (it is LinearLayoutManager) {
                    Pair(it.findFirstVisibleItemPosition(), it.findLastVisibleItemPosition())
                } else {
                    Pair(0, 0)
                }
            } ?: return Pair(0, 0)
            val firstId = it.getItemId(first).toInt()
            val lastId = it.getItemId(Math.min(it.itemCount - 1, last)).toInt()
            Pair(firstId, lastId)
        } ?: return Pair(0, 0)
    }

    /**
     * Binds a queue-capable source. The carousel replaces the source item only when metadata comes
     * from a non-program queue. The background uses the current row's art only when the carousel
     * has items and metadata comes from the queue; otherwise the source placeholder is used.
     */
    private fun bindWithQueue() {
        Timber.v("bindWithQueue: ")
        hasQueue = true
        if ((currentPlayInfo?.metadataFromQueue == true) &&
            (currentPlayInfo?.programQueue == false)
        ) {
            showCarousel()
        } else {
            showSourceItem()
        }
        if (carouselAdapter.itemCount > 0 && currentPlayInfo?.metadataFromQueue == true) {
            playQueueViewModel.currentRow?.let { drawAlbumArtBackground(it) }
                ?: drawSourceBackground()
        } else {
            drawSourceBackground()
        }
        // Click listeners are reassigned on every bind; the show button becomes visible unless the
        // panel is already open.
        containerView.findViewById<ImageView>(R.id.showQueueButton)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        toggleQueue()
                    }
                }
            )
        containerView.findViewById<ImageView>(R.id.closeQueueButton)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        hideQueue()
                    }
                }
            )
        if (!isQueueShown) {
            containerView.findViewById<ImageView>(R.id.showQueueButton).visibility = View.VISIBLE
        }
    }

    /**
     * Binds a source without a queue: source item, placeholder background, any open panel closed,
     * and the show button made INVISIBLE.
     */
    private fun bindWithoutQueue() {
        Timber.v("bindWithoutQueue: ")
        hasQueue = false
        showSourceItem()
        drawSourceBackground()
        if (isQueueShown) {
            hideQueue()
        }
        containerView.findViewById<ImageView>(R.id.showQueueButton).visibility = View.INVISIBLE
    }

    /**
     * Clears delete marks and the fragment's indicators before every toggle.
     */
    private fun toggleQueue() {
        adapter.clearMarkedForDelete()
        // hide previous indicators
        fragment.hideIndicators()
        if (!isQueueShown) {
            showQueue()
        } else {
            hideQueue()
        }
    }

    /**
     * Clones the base play_fragment constraints and reconnects the player and queue roots. On
     * tablet the player's end moves to the playQueueBound guideline and the queue's end to the
     * fragment root's end, so both share the screen; on phone the player's end attaches to the
     * queue's start and the queue's start to the parent's start.
     */
    private fun showQueue() {
        isQueueShown = true
        if (isTabletMode()) {
            containerView.findViewById<ImageView>(R.id.showQueueButton).visibility = View.INVISIBLE
        }
        val queueConstraint = ConstraintSet()
        queueConstraint.clone(context, R.layout.play_fragment)
        if (isTabletMode()) {
            queueConstraint.connect(containerView.findViewById<FrameLayout>(R.id.playViewRoot).id, ConstraintSet.END, containerView.findViewById<Guideline>(R.id.playQueueBound).id, ConstraintSet.END)
            queueConstraint.connect(containerView.findViewById<FrameLayout>(R.id.queueRoot).id, ConstraintSet.END, containerView.findViewById<ConstraintLayout>(R.id.playFragmentRoot).id, ConstraintSet.END)
        } else {
            queueConstraint.connect(containerView.findViewById<FrameLayout>(R.id.playViewRoot).id, ConstraintSet.END, containerView.findViewById<FrameLayout>(R.id.queueRoot).id, ConstraintSet.START)
            queueConstraint.connect(containerView.findViewById<FrameLayout>(R.id.queueRoot).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        }
        changeConstraintSet(queueConstraintSet = queueConstraint)
        val width = context.resources.displayMetrics.widthPixels
        // Tablet queue width is 30% of the screen, for example 1920 px wide gives 576 px; the
        // phone queue takes the full width, and the player's inner root keeps the full width as
        // well.
        val queueWidth = if (isTabletMode()) (width * 0.3f).toInt() else width
        containerView.findViewById<ConstraintLayout>(R.id.queueRootInner).layoutParams.width =
            queueWidth
        if (!isTabletMode()) {
            containerView.findViewById<ConstraintLayout>(R.id.playViewRootInner).layoutParams.width =
                width
        }
        // After opening, the list scrolls so the current track sits at the top.
        playQueueViewModel.currentTrack.value?.let {
            containerView.findViewById<FastScrollRecyclerView>(R.id.queueRecycler)
                .let { recycler ->
                    val layoutManager = recycler.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(it, 0)
                }
        }
    }

    /**
     * Restores the base constraints. On tablet with a queue, a 190 ms main-thread timer then shows
     * the button again and clears delete marks; hasQueue is checked again in the callback because
     * a bind without a queue may have run in the meantime.
     */
    fun hideQueue() {
        isQueueShown = false
        val queueConstraint = ConstraintSet()
        queueConstraint.clone(context, R.layout.play_fragment)
        changeConstraintSet(queueConstraintSet = queueConstraint)
        Timber.v("hideQueue: hasQueue = $hasQueue")
        if (isTabletMode() and hasQueue) {
            Completable.timer(190, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : Action {
                        override fun run() {
                            if (hasQueue) {
                                containerView.findViewById<ImageView>(R.id.showQueueButton).visibility =
                                    View.VISIBLE
                            }
                            adapter.clearMarkedForDelete()
                        }
                    }
                )
        }
    }

    /**
     * Returns early when the carousel is already visible; otherwise shows the carousel and hides
     * the source item, the mirror of showSourceItem.
     */
    private fun showCarousel() {
        if (containerView.findViewById<ViewPager2>(R.id.trackCarousel).visibility == View.VISIBLE) return
        Timber.v("metadataFromQueue: ")
        containerView.findViewById<ViewPager2>(R.id.trackCarousel).visibility = View.VISIBLE
        containerView.findViewById<View>(R.id.sourceItem).visibility = View.GONE
    }

    private fun showSourceItem() {
        if (containerView.findViewById<View>(R.id.sourceItem).visibility == View.VISIBLE) return
        Timber.v("showSourceItem: ")
        containerView.findViewById<ViewPager2>(R.id.trackCarousel).visibility = View.GONE
        containerView.findViewById<View>(R.id.sourceItem).visibility = View.VISIBLE
    }

    /**
     * Starts a 300 ms block during which changeTrack only records that a change arrived, then
     * animates the new constraints with a 200 ms ChangeBounds transition. On completion the
     * handler calls dispose, whose doOnDispose action sets animationBlock back to null, and
     * changeTrack is replayed for the current track if a change was recorded. Example: a track
     * change 100 ms into the block is held, and at 300 ms the carousel moves once.
     */
    private fun changeConstraintSet(queueConstraintSet: ConstraintSet) {
        Timber.v("changeConstraintSet: isQueueShown = $isQueueShown")
        hasCurrentTrackChanges = false
        animationBlock = Completable.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose(
                object : Action {
                    override fun run() {
                        animationBlock = null
                    }
                }
            )
            .doOnComplete(
                object : Action {
                    override fun run() {
                        animationBlock?.dispose()
                        if (hasCurrentTrackChanges) {
                            playQueueViewModel.currentTrack.value?.let { track ->
                                changeTrack(track)
                            }
                        }
                    }
                }
            )
            .subscribe()
        val transition = ChangeBounds()
        transition.duration = 200
        // beginDelayedTransition has to precede applyTo so the constraint change is animated
        // instead of applied at once.
        TransitionManager.beginDelayedTransition(containerView.findViewById(R.id.playFragmentRoot), transition)
        queueConstraintSet.applyTo(containerView.findViewById(R.id.playFragmentRoot))
    }

    /**
     * Missing play info or a null flag means reordering is not allowed.
     */
    private fun isDragEnabled(): Boolean {
        return currentPlayInfo?.reorderSupported ?: false
    }

    /**
     * Makes the row at trackNumber current and moves the carousel and background to it. An
     * unsupported queue or a placeholder row clears currentRow instead, which stops onPageSelected
     * from emitting; a null currentPlayInfo does not stop it, and a missing row does nothing.
     */
    private fun changeTrack(trackNumber: Int) {
        if ((currentPlayInfo != null) and (currentPlayInfo?.playQueueSupported == false)) {
            playQueueViewModel.currentRow = null
            Timber.v("changeTrack: queue not supported")
            return
        }
        Timber.v("changeTrack: trackNumber = $trackNumber, carouselPosition = ${containerView.findViewById<ViewPager2>(R.id.trackCarousel).currentItem}")
        val newCurrent = playQueueViewModel.getRowAtIndex(trackNumber)
        newCurrent?.let {
            if (it.isPlaceholder) {
                Timber.v("changeTrack: trackNumber = $trackNumber, isPlaceholder")
                playQueueViewModel.currentRow = null
                return
            }
            val same = it.isSameRow(playQueueViewModel.currentRow)
            Timber.v(
                "changeTrack: current = ${
                    playQueueViewModel.currentRow?.let { "(${playQueueViewModel.currentRow?.index}, [${playQueueViewModel.currentRow?.name}])" }
                }, " +
                    "newCurrent = (${it.index}. [${it.name}]), same = $same"
            )
            // Example: currentRow index 5 and the carousel on page 5 with trackNumber 5 returns
            // here; with the carousel on page 4 it would move to page 5.
            if (same and (containerView.findViewById<ViewPager2>(R.id.trackCarousel).currentItem == trackNumber)) return
            // During a constraint animation the change is only recorded and replayed by
            // changeConstraintSet's timer.
            if (animationBlock != null) {
                hasCurrentTrackChanges = true
                return
            }
            // The path comparison uses the previous currentRow, so it must happen before
            // currentRow is replaced.
            if (it.path == playQueueViewModel.currentRow?.path) {
                /*
                 * the new row has the same path as the current row, so clear the busy state
                 */
                setBusyState(busy = false)
            }
            Timber.v("changeTrack: trackNumber = $trackNumber, row = (${it.index}. [${it.name}])")
            // currentRow is assigned before setCurrentItem, so the page selection this triggers
            // sees the same row and reaches cancelCarouselChange rather than
            // onCarouselPageChanged; smooth scrolling is off, so the carousel jumps directly.
            playQueueViewModel.currentRow = it
            containerView.findViewById<ViewPager2>(R.id.trackCarousel)
                .setCurrentItem(it.index, false)
            drawAlbumArtBackground(it)
        }
    }

    /**
     * Tint for source icons is the theme's swgTintColor. A null result means the image keeps the
     * icon's own colours, and getPlaceholderBitmap then skips setTint; without play info the tint
     * is applied.
     */
    private fun getDefaultIconTintColor(): ColorStateList? {
        return currentPlayInfo?.let { playInfo ->
            if ((MediaTypeView.FULLCOLOR_ICON.contains(playInfo.mediaType) == true) && (playInfo.customIcon == null)) {
                /*
                 * full-color icons stay untinted unless a custom icon is used
                 */
                null
            } else {
                ColorStateList.valueOf(themeUtils.swgTintColor)
            }
        } ?: ColorStateList.valueOf(themeUtils.swgTintColor)
    }

    /**
     * Shows the source icon with metadata-driven text. It removes the swipe handler and the
     * metadata observer, resets art, labels and marquee, sets the art click only for SPOTIFY, and
     * subscribes again; re-observing makes LiveData deliver the latest metadata anew, so each
     * playInfo change refreshes the texts.
     */
    private fun setupSourceItem() {
        Timber.v("setupSourceItem: ${currentPlayInfo?.mediaType}")
        playQueueViewModel.playMetadata.removeObserver(metadataObserver)
        containerView.findViewById<View>(R.id.sourceItem).setOnTouchListener(null)
        containerView.findViewById<ImageView>(R.id.currentTrackArt).imageTintList =
            getDefaultIconTintColor()
        Glide.with(containerView.findViewById<ImageView>(R.id.currentTrackArt))
            .load(getSourceIconResId())
            .into(containerView.findViewById<ImageView>(R.id.currentTrackArt))
        containerView.findViewById<TextView>(R.id.streamInfoView).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.gracenoteLabel).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.albumName).visibility = if (!isTabletMode()) View.VISIBLE else View.GONE
        switchMarque(marque = false)
        containerView.findViewById<TextView>(R.id.trackName)
            .setOnClickListener(marqueSwitchOnClick)
        containerView.findViewById<TextView>(R.id.albumName)
            .setOnClickListener(marqueSwitchOnClick)
        containerView.findViewById<TextView>(R.id.artistName)
            .setOnClickListener(marqueSwitchOnClick)
        // The hasOnClickListeners check keeps a single listener across repeated calls; any other
        // media type removes it.
        if (currentPlayInfo?.mediaType == MediaTypeView.SPOTIFY) {
            if (!containerView.findViewById<ImageView>(R.id.currentTrackArt).hasOnClickListeners()) {
                containerView.findViewById<ImageView>(R.id.currentTrackArt)
                    .setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(view: View) {
                                val externalAppUtils = fragment.externalAppUtils
                                if (externalAppUtils.isAppInstalled(
                                        view = view.context,
                                        mediaTypeView = MediaTypeView.SPOTIFY
                                    )
                                ) {
                                    externalAppUtils.openApp(
                                        view = view.context,
                                        mediaTypeView = MediaTypeView.SPOTIFY
                                    )
                                } else {
                                    externalAppUtils.openMarketForApp(
                                        view = view.context,
                                        mediaTypeView = MediaTypeView.SPOTIFY
                                    )
                                }
                            }
                        }
                    )
            }
        } else {
            if (containerView.findViewById<ImageView>(R.id.currentTrackArt).hasOnClickListeners()) {
                containerView.findViewById<ImageView>(R.id.currentTrackArt).setOnClickListener(null)
            }
        }
        playQueueViewModel.playMetadata.observe(fragment, metadataObserver)
    }

    /**
     * Non-SPOTIFY sources show the name as a plain label. SPOTIFY shows a button whose text says
     * open or get depending on installation at bind time, while each click checks again and opens
     * the app or its store page.
     */
    private fun setupSourceTitle(mediaType: MediaTypeView, sourceName: String?) {
        if ((mediaType != MediaTypeView.SPOTIFY)) {
            containerView.findViewById<TextView>(R.id.externalAppButton).setOnClickListener(null)
            containerView.findViewById<TextView>(R.id.externalAppButton).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.currentTrackLabel).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.currentTrackLabel).text = sourceName
        } else {
            containerView.findViewById<TextView>(R.id.currentTrackLabel).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.externalAppButton).visibility = View.VISIBLE
            val externalAppUtils = fragment.externalAppUtils
            val title =
                if (externalAppUtils.isAppInstalled(
                        view = context,
                        mediaTypeView = mediaType
                    )
                ) {
                    context.getString(
                        R.string.play_open_external_app,
                        sourceName
                    )
                } else {
                    context.getString(
                        R.string.play_get_external_app,
                        sourceName
                    )
                }
            containerView.findViewById<TextView>(R.id.externalAppButton).text = title
            containerView.findViewById<TextView>(R.id.externalAppButton).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val externalAppUtils = fragment.externalAppUtils
                        if (externalAppUtils.isAppInstalled(
                                view = view.context,
                                mediaTypeView = mediaType
                            )
                        ) {
                            externalAppUtils.openApp(
                                view = view.context,
                                mediaTypeView = mediaType
                            )
                        } else {
                            externalAppUtils.openMarketForApp(
                                view = view.context,
                                mediaTypeView = mediaType
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * A custom icon wins over the media-type icon; without play info the NONE media type's icon is
     * used.
     */
    private fun getSourceIconResId(): Int {
        return currentPlayInfo?.let {
            it.customIcon?.let { icon ->
                SourceIconProvider.getCustomIconResId(icon)
            } ?: SourceIconProvider.getSourceIconResId(it.mediaType)
        } ?: SourceIconProvider.getSourceIconResId(MediaTypeView.NONE)
    }

    /**
     * Shows a queue row in the current-item area. It enables swipe-to-next, removes the metadata
     * observer so metadata cannot overwrite the row, loads the large album art with a track icon
     * on error, and fills texts, stream info and background from the row.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupProgramItem(row: BrowseRowView) {
        containerView.findViewById<View>(R.id.sourceItem).setOnTouchListener(touchListener)
        Timber.v("setupProgramItem: $row")
        playQueueViewModel.playMetadata.removeObserver(metadataObserver)
        Glide.with(containerView.findViewById<ImageView>(R.id.currentTrackArt))
            .clear(containerView.findViewById<ImageView>(R.id.currentTrackArt))
        // Rows without albumArtUrlSmall get the source-icon tint; otherwise the tint is removed.
        containerView.findViewById<ImageView>(R.id.currentTrackArt).imageTintList =
            if (row.albumArtUrlSmall == null) getDefaultIconTintColor() else null
        Glide.with(containerView.findViewById<ImageView>(R.id.currentTrackArt))
            .load(row.albumArtUrlLarge)
            .apply(RequestOptions.errorOf(R.drawable.ic_music_track))
            .into(containerView.findViewById<ImageView>(R.id.currentTrackArt))
        containerView.findViewById<TextView>(R.id.trackName).text = row.name
        if (isTabletMode()) {
            containerView.findViewById<TextView>(R.id.artistName).text = row.detailsRow()
            containerView.findViewById<TextView>(R.id.albumName).visibility = View.GONE
        } else {
            containerView.findViewById<TextView>(R.id.artistName).text = row.detail1
            containerView.findViewById<TextView>(R.id.albumName).text = row.detail2
            containerView.findViewById<TextView>(R.id.albumName).visibility = View.VISIBLE
        }
        switchMarque(marque = false)
        containerView.findViewById<TextView>(R.id.trackName)
            .setOnClickListener(marqueSwitchOnClick)
        containerView.findViewById<TextView>(R.id.albumName)
            .setOnClickListener(marqueSwitchOnClick)
        containerView.findViewById<TextView>(R.id.artistName)
            .setOnClickListener(marqueSwitchOnClick)
        // Stream info is shown only when the row has a streamInfoList, and its text comes from
        // streamInfoGrid.
        if (row.streamInfoList != null) {
            containerView.findViewById<TextView>(R.id.streamInfoView).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.streamInfoView).text = row.streamInfoGrid
        } else {
            containerView.findViewById<TextView>(R.id.streamInfoView).visibility = View.GONE
        }
        drawAlbumArtBackground(row)
        containerView.findViewById<TextView>(R.id.gracenoteLabel).visibility = View.GONE
    }

    /**
     * isBusy is set before setLoadingState, which reads it for the drag flag.
     */
    private fun setBusyState(busy: Boolean) {
        isBusy = busy
        setLoadingState(loading = busy)
    }

    /**
     * The spinner follows the loading argument, which can come from playback busy or queue
     * loading, but the drag permission always follows isBusy.
     */
    private fun setLoadingState(loading: Boolean) {
        Timber.v("setLoadingState: $loading, isDragEnabled = ${isDragEnabled() && !isBusy}")
        itemTouchHelperCallback.setDragEnabled((isDragEnabled()) and !isBusy)
        containerView.findViewById<ProgressBar>(R.id.busyViewQueue).visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Clearing the shared target cancels the earlier background request, so a slower older load
     * cannot overwrite a newer one.
     */
    private fun loadBackground(requestBuilder: RequestBuilder<Drawable>) {
        Timber.v("playBackground: loadBackground: clearTarget")
        Glide.with(context).clear(target)
        requestBuilder.into(target)
    }

    /**
     * Placeholder background: the cached icon bitmap, blurred with radius 25 and sampling 1, then
     * filtered with sourceFilterColor.
     */
    private fun drawSourceBackground() {
        Timber.v(
            "playBackground: drawSourceBackground: ${currentPlayInfo?.mediaType}, " +
                "bitmap: ${placeholderBitmap.first}"
        )
        val image = placeholderBitmap.second
        val blur = BlurTransformation(25, 1)
        val filter = ColorFilterTransformation(themeUtils.sourceFilterColor)
        val transformation = MultiTransformation(blur, filter)
        val requestBuilder = Glide.with(context)
            .load(image)
            .apply(RequestOptions.bitmapTransform(transformation))
        loadBackground(requestBuilder)
    }

    /**
     * Fills a 200x200 ARGB_8888 bitmap with the screen background colour and draws the source icon
     * stretched over it, tinted when a tint applies. If the drawable cannot be loaded, the
     * untouched bitmap is returned.
     */
    private fun getPlaceholderBitmap(
        context: Context,
        @DrawableRes iconRes: Int
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(
            200,
            200,
            Bitmap.Config.ARGB_8888
        )
        context.getDrawable(iconRes)?.let { source ->
            getDefaultIconTintColor()?.let {
                source.setTint(it.defaultColor)
            }
            val canvas = Canvas(bitmap)
            canvas.drawColor(themeUtils.screenBackgroundColor)
            source.setBounds(0, 0, canvas.width, canvas.height)
            source.draw(canvas)
        }
        return bitmap
    }

    private fun drawAlbumArtBackground(browseRow: BrowseRowView) {
        Timber.v("playBackground: drawAlbumArtBackground: $browseRow")
        // In the caruso flavor, disc and radio sources never show album art and fall back to the
        // source item.
        if ((BuildConfig.FLAVOR == "caruso") &&
            ((MediaTypeView.DISC_SOURCES.contains(currentPlayInfo?.mediaType)) or
                (MediaTypeView.RADIO_SOURCES.contains(currentPlayInfo?.mediaType)))
        ) {
            setupSourceItem()
            return
        }
        val coverArtUrl = browseRow.albumArtUrlLarge
        // A loaded row with a large art URL gets the blurred art; a placeholder row or missing URL
        // gets the source background.
        if ((!browseRow.isPlaceholder) && (coverArtUrl != null)) {
            Timber.v("playBackground: drawAlbumArtBackground: $coverArtUrl")
            drawBackground(coverArt = coverArtUrl!!)
        } else {
            drawSourceBackground()
        }
    }

    /**
     * Album-art background decoded at 256x256, blurred with radius 20 and sampling 2, and filtered
     * with albumArtFilterColor; cache false also skips memory and disk caches.
     */
    private fun drawBackground(coverArt: String, cache: Boolean = true) {
        Timber.v("playBackground: drawBackground: $coverArt")
        val blur = BlurTransformation(20, 2)
        val filter = ColorFilterTransformation(themeUtils.albumArtFilterColor)
        val transformation = MultiTransformation(blur, filter)
        var requestBuilder = Glide.with(context)
            .load(coverArt)
            .override(256,256)
            .apply(RequestOptions.bitmapTransform(transformation))
        if (!cache) {
            requestBuilder = requestBuilder
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
        }
        loadBackground(requestBuilder)
    }

    /**
     * Only TABLET_LANDSCAPE counts as tablet; any other screen mode uses the phone layout rules.
     */
    private fun isTabletMode(): Boolean {
        return (context.screenMode() == ScreenMode.TABLET_LANDSCAPE)
    }

    /**
     * Marquee scrolling needs both MARQUEE ellipsize and isSelected true; switching it off
     * restores END ellipsis and deselects each line.
     */
    fun switchMarque(marque: Boolean) {
        listOf(
            containerView.findViewById<TextView>(R.id.trackName),
            containerView.findViewById<TextView>(R.id.artistName),
            containerView.findViewById<TextView>(R.id.albumName)
        )
            .forEach { textView ->
                if (marque) {
                    textView.ellipsize = TruncateAt.MARQUEE
                    textView.isSelected = true
                } else {
                    textView.ellipsize = TruncateAt.END
                    textView.isSelected = false
                }
            }
    }
}
