/*
 * Base for the fragments that show one level of a browsable list. It reads its root row and depth
 * from arguments, sets its root view to half or full screen width, and binds a view model built
 * for that root row plus two activity-scoped view models. LiveData from the browse view model
 * reaches subclasses through abstract hooks. Swipes toggle fullscreen or move the fragment
 * depending on `browsePosition`; pinches report zoom. All touch handling is gated by
 * `touchesEnabled`, which `disableTouches` clears and a 500 ms timer sets again. Scrolling asks
 * the view model to load rows for the visible range. `fullscreen`, `browsePosition` and `gridSize`
 * are saved to the instance bundle and restored in `onCreateView`.
 */
package de.talnedex.musicnavigator.ui.browse

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModel
import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory
import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModel
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.BrowseConfigurationView
import de.talnedex.musicnavigator.presentation.model.BrowseGridSizeView
import de.talnedex.musicnavigator.presentation.model.BrowseListView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowsContainer
import de.talnedex.musicnavigator.presentation.model.FragmentState
import de.talnedex.musicnavigator.presentation.model.MainState
import de.talnedex.musicnavigator.presentation.model.MoveDirections
import de.talnedex.musicnavigator.presentation.model.ScrollDirectionView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseDaggerFragment
import de.talnedex.musicnavigator.ui.base.BaseSwipeListener
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.main.fragmentNavigation.BrowsableFragment
import de.talnedex.musicnavigator.ui.main.fragmentNavigation.BrowsableFragmentAction
import de.talnedex.musicnavigator.ui.view.CustomLayoutManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import timber.log.Timber

abstract class BaseBrowseFragment : BaseDaggerFragment(), BrowsableFragment {

    /**
     * Keys for bundles. `ARG_ROOT_ROW` and `ARG_DEPTH` are read from the fragment arguments; the
     * other three are read from and written to the saved instance state.
     */
    companion object {
        const val ARG_ROOT_ROW = "root_row"
        const val ARG_DEPTH = "depth"
        const val ARG_BROWSE_POSITION = "fragmentState"
        const val ARG_FULLSCREEN = "fullscreen"
        const val ARG_GRID_SIZE = "grid_size"
    }

    abstract fun getLayoutId(): Int

    @Inject
    lateinit var browseFragmentViewModelFactory: BrowseFragmentViewModelFactory

    protected lateinit var mainViewModel: MainActivityViewModel
    protected lateinit var browseViewModel: BrowseFragmentViewModel
    private lateinit var contextMenuViewModel: ContextMenuViewModel

    /**
     * Restored from the saved enum name and replaced by each configuration update.
     */
    protected var gridSize = BrowseGridSizeView.NORMAL

    protected var fullscreen = false
    protected var hasContextMenu = false
    /**
     * `BROWSE_CURRENT` marks the active fragment: configuration changes apply at once, swipes
     * toggle fullscreen and pinches are handled. In other positions, swipes move the fragment and
     * fullscreen changes go through a timer.
     */
    protected var browsePosition = FragmentState.BROWSE_CURRENT

    /**
     * Pending delayed `onFullscreenChange` call. It is disposed on each new configuration and in
     * `onPause`, so a stale call cannot fire after a newer one or while paused.
     */
    private var configurationTimer: Disposable? = null

    protected abstract fun getLoadingIndicator(): ProgressBar
    protected abstract fun getRecyclerView(): RecyclerView

    protected abstract fun onBrowseListChange(browseList: BrowseListView)
    protected abstract fun onBrowseRowsChanged(rowsContainer: BrowseRowsContainer)
    protected abstract fun onFullscreenChange()

    /**
     * Example: a fragment that is not current gets `fullScreen = true` and waits 600 ms. With
     * `false` the timer is 0 ms, but the call still runs asynchronously on the main thread rather
     * than inline.
     */
    protected open fun onBrowseConfigurationChanged(configuration: BrowseConfigurationView) {

        Timber.v("onBrowseConfigurationChanged: $tag, $configuration")

        // Only the latest configuration may reach `onFullscreenChange`.
        configurationTimer?.dispose()

        fullscreen = configuration.fullScreen
        gridSize = configuration.gridSize

        if (browsePosition == FragmentState.BROWSE_CURRENT) {
            onFullscreenChange()
        } else {
            val delay = if (fullscreen) 600L else 0L
            configurationTimer = Completable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action { onFullscreenChange() })
        }
    }

    protected abstract fun onFragmentStateChange()
    protected abstract fun toggleFilter()
    protected open fun onPinch(zoomIn: Boolean) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Timber.v("onCreateView: $tag, ${getRootRow()}")

        // Restored before inflation because the width set below depends on `fullscreen`. The grid
        // size is stored by name; `valueOf` throws for a name that matches no constant, and a
        // missing entry falls back to `NORMAL`.
        savedInstanceState?.let {
            fullscreen = it.getBoolean(ARG_FULLSCREEN)
            browsePosition = FragmentState.get(it.getInt(ARG_BROWSE_POSITION))
            gridSize = it.getString(ARG_GRID_SIZE)?.let { BrowseGridSizeView.valueOf(it)} ?: BrowseGridSizeView.NORMAL
        }

        // `activity!!` throws if the fragment is not attached. These view models are scoped to the
        // activity, so all browse fragments in it share them. `getRootRow()!!` requires the
        // `ARG_ROOT_ROW` argument.
        mainViewModel = ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)
        contextMenuViewModel = ViewModelProviders.of(activity!!).get(ContextMenuViewModel::class.java)
        browseViewModel = ViewModelProviders.of(this, browseFragmentViewModelFactory.withRootRow(getRootRow()!!)).get(BrowseFragmentViewModel::class.java)

        val view = inflater.inflate(getLayoutId(), container, false)

        // The block runs through plain `.let`, so it always runs. Null metrics give width 0.
        // Otherwise the width is half the screen width, for example 540 px on a 1080 px screen, or
        // the full width in fullscreen.
        context?.resources?.displayMetrics?.widthPixels.let {

            if (!fullscreen) {
                view.layoutParams.width = it?.div(2) ?: 0
            } else {
                view.layoutParams.width = it ?: 0
            }

            // Elevation is the absolute depth, for example depth 3 gives 3f, so deeper fragments
            // draw above shallower ones. Without arguments, the depth is -1 and the elevation is
            // 1f.
            view.elevation = abs(getDepth() * 1f)
        }

        return view
    }

    /**
     * Returns the adapter item ids, not the positions, of the first and last visible items,
     * truncated to Int. Returns (0, 0) when there is no view, layout manager or adapter, or when
     * the layout manager is not linear. `GridLayoutManager` extends `LinearLayoutManager`, so both
     * branches compute the same result.
     */
    protected val visibleRange: Pair<Int, Int> get() {

        if (view == null) {
            return Pair(0, 0)
        }

        val recycler = getRecyclerView()
        val layoutManager = recycler.layoutManager
        val adapter = recycler.adapter

        if (layoutManager == null || adapter == null) {
            return Pair(0, 0)
        }

        val positions = when(layoutManager) {
            is GridLayoutManager -> {
                Pair(
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition()
                )
            }
            is LinearLayoutManager -> {
                Pair(
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition()
                )
            }
            else -> {
                Pair(0, 0)
            }
        }

        return Pair(adapter.getItemId(positions.first).toInt(), adapter.getItemId(positions.second).toInt())
    }

    /**
     * Stores the values that `onCreateView` restores. `browsePosition` is stored as an int through
     * `getIntValue` and mapped back with `FragmentState.get`.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ARG_FULLSCREEN, fullscreen)
        outState.putInt(ARG_BROWSE_POSITION, browsePosition.getIntValue())
        outState.putString(ARG_GRID_SIZE, gridSize.name)
    }

    private var disposable: Disposable? = null
    /**
     * False from `disableTouches` until its timer fires. `onPause` sets it to true directly
     * because it cancels that timer.
     */
    protected var touchesEnabled = false
    private lateinit var gestureDetector: GestureDetector
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated: ${getRootRow()}")

        observeBrowseViewModel()

        // handle touch
        val context = requireContext()
        // Fed only by the touch listener set in `registerGestureDetectors`, and only for
        // single-pointer events with swipes enabled.
        gestureDetector = GestureDetector(context, object : BaseSwipeListener(context) {

            override fun onSwipe(direction: Direction): Boolean {

                // For the current fragment, a right swipe leaves fullscreen or otherwise pops this
                // fragment, and a left swipe enters fullscreen. Other swipe directions return
                // false.
                when (browsePosition) {
                    FragmentState.BROWSE_CURRENT -> {
                        when (direction) {
                            Direction.RIGHT -> {
                                if (fullscreen) {
                                    browseViewModel.changeFullscreen(false)
                                } else {
                                    // Fragments whose tag contains the `PLAYLISTS` state name are
                                    // never popped by a swipe, though touches are still blocked.
                                    if (tag?.contains(MainState.PLAYLISTS.name) != true) {
                                        mainViewModel.removeLastBrowseFragment()
                                    }
                                }
                                // Blocking touches for 500 ms keeps the trailing events of the
                                // same gesture from triggering a second action.
                                disableTouches()
                                return true
                            }
                            Direction.LEFT -> {
                                if (!fullscreen) {
                                    browseViewModel.changeFullscreen(true)
                                    disableTouches()
                                }
                                return true
                            }
                            else -> return false
                        }
                    }
                    // A horizontal swipe moves the fragment through the main view model. Other
                    // swipe directions are still reported as handled, so they also stop vertical
                    // scrolling in the touch listener.
                    FragmentState.BROWSE_OPEN, FragmentState.BROWSE_FOLDED, FragmentState.BROWSE_STACKED -> {
                        when (direction) {
                            Direction.RIGHT, Direction.LEFT -> {
                                val moveDirection = if (direction == Direction.RIGHT) MoveDirections.RIGHT else MoveDirections.LEFT
                                mainViewModel.onFragmentMoved(moveDirection)
                                disableTouches()
                                return true
                            }
                            else -> return true
                        }
                    }
                    else -> {
                        return false
                    }
                }
            }
        })

        // At the end of a pinch, the last step's scale factor decides the direction: a factor of 1
        // or more counts as zoom in.
        scaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            override fun onScaleEnd(detector: ScaleGestureDetector?) {
                detector?.let {
                    onPinch(it.scaleFactor >= 1)
                }
            }
        })

        // Ignores input for 500 ms counted from the first animation frame after the view is
        // created.
        view.postOnAnimation(object: Runnable {
            override fun run() {
                disableTouches()
            }
        })

        // Every scroll callback requests loading for the current id range. `dy` of 0, as in the
        // callback RecyclerView makes after a layout, is treated as `DOWN`.
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                val visibleRange = visibleRange
                browseViewModel.requestRowsLoading(
                    visibleRange.first,
                    visibleRange.second,
                    if (dy < 0) ScrollDirectionView.UP else ScrollDirectionView.DOWN
                )
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })

    }

    /**
     * Swipes are enabled by default only in `TABLET_LANDSCAPE`. The listener consumes events while
     * touches are disabled; otherwise it returns false so the view still handles them normally.
     */
    protected fun registerGestureDetectors(view: View, swipeEnabled: Boolean = screenMode() == ScreenMode.TABLET_LANDSCAPE, pinchEnabled: Boolean = false) {

        view.setOnTouchListener { _, event ->

            if (!touchesEnabled) {
                return@setOnTouchListener true
            }

            if (event.pointerCount == 1) {
                if (swipeEnabled) {
                    // swipe handling
                    val recycler = getRecyclerView()
                    // The recycler must use `CustomLayoutManager`, or the cast throws. Vertical
                    // scrolling is switched off while the swipe detector reports a handled swipe
                    // and switched back on at `ACTION_UP`.
                    val manager = (recycler.layoutManager as CustomLayoutManager)
                    manager.canScrollVertically(!gestureDetector.onTouchEvent(event))

                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        manager.canScrollVertically(true)
                    }
                }
            } else {
                // pinch handling
                if (pinchEnabled && browsePosition == FragmentState.BROWSE_CURRENT) {
                    scaleGestureDetector.onTouchEvent(event)
                }
            }

            return@setOnTouchListener false
        }

        // Lets the RecyclerView take over horizontal drags that start on its items: once
        // `onScroll` classifies a gesture as horizontal, `onInterceptTouchEvent` returns true. The
        // children then get a cancel, and the rest of the gesture goes to this listener.
        getRecyclerView().addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {

            val gd = GestureDetector(this@BaseBrowseFragment.context, object : GestureDetector.SimpleOnGestureListener() {
                // The first `onScroll` after each down is skipped and not added to the totals.
                // Classification starts from the second movement.
                var ignoreEvent = true
                private var ignoreFling = false
                private var ignoreScroll = false
                var dX = 0F
                var dY = 0F
                // Pixel thresholds come from dimension resources; both are 0 when there is no
                // context.
                val FLING_THRESHOLD = context?.resources?.getDimensionPixelOffset(R.dimen.swipe_fling_threshold)?.toFloat() ?: 0F
                val SCROLL_THRESHOLD = context?.resources?.getDimensionPixelOffset(R.dimen.swipe_scroll_threshold)?.toFloat() ?: 0F

                override fun onDown(e: MotionEvent?): Boolean {
                    dX = 0F
                    dY = 0F
                    ignoreEvent = true
                    ignoreFling = false
                    ignoreScroll = false
                    return super.onDown(e)
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {

                    if (ignoreEvent) {
                        ignoreEvent = false
                        return ignoreScroll
                    }

                    dX += distanceX
                    dY += distanceY

                    // Each gesture is classified once. Vertical travel beyond `FLING_THRESHOLD`
                    // locks it as vertical, and it is never intercepted. Otherwise horizontal
                    // travel beyond `SCROLL_THRESHOLD` locks it as horizontal. Example: with
                    // thresholds 20 and 30, totals dX = 35 and dY = 5 give a horizontal lock, so
                    // from then on `onScroll` returns true. Vertical is checked first, so it wins
                    // when both thresholds are passed in the same step.
                    if (!ignoreScroll && !ignoreFling) {
                        if (abs(dY) > FLING_THRESHOLD) {
                            ignoreFling = true
                        } else if (abs(dX) > SCROLL_THRESHOLD) {
                            ignoreScroll = true
                        }
                    }

                    return ignoreScroll
                }
            })

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return gd.onTouchEvent(e)
            }
        })
    }

    /**
     * True only for depth 2, as stored in the arguments.
     */
    protected fun isFirstBrowse(): Boolean {
        return getDepth() == 2
    }

    /**
     * The loading indicator stays visible until `loadingState` reports false. Replacing the
     * argument makes `getRootRow` and a recreated fragment use the new row.
     */
    protected fun updateRootRow(row: BrowseRowView) {
        getLoadingIndicator().visibility = View.VISIBLE
        arguments?.remove(ARG_ROOT_ROW)
        arguments?.putParcelable(ARG_ROOT_ROW, row)
        browseViewModel.changeRootRow(row)
    }

    //***************************************************************
    //** private
    //***************************************************************
    private fun getDepth(): Int {
        // Returns -1 without arguments. Within arguments, a missing key gives `getInt`'s default
        // of 0.
        return arguments?.getInt(ARG_DEPTH) ?: -1
    }

    private fun observeBrowseViewModel() {

        browseViewModel.browseList.observe(this, Observer { browseList ->
            browseList?.let {

                // An invalid list sends the main view model back to the browse root named by this
                // fragment's tag (an empty string when untagged). The list is still passed to
                // `hasContextMenu` and `onBrowseListChange`.
                if (browseList.invalid) {
                    Timber.v("observeBrowseViewModel: navigation removeUntil: ${getRootRow()?.path}, ($tag)")
                    mainViewModel.backToBrowseRoot(tag?.toString() ?: "")
                }

                hasContextMenu = it.hasContextMenu
                onBrowseListChange(browseList)
            }
        })

        browseViewModel.browseRows.observe(this, Observer {
            it?.let { onBrowseRowsChanged(it) }
        })

        browseViewModel.browseConfiguration.observe(this, Observer {
            it?.let { onBrowseConfigurationChanged(it) }
        })

        browseViewModel.loadingState.observe(this, Observer {

            if (it) {
                getLoadingIndicator().visibility = View.VISIBLE
            } else {
                getLoadingIndicator().visibility = View.GONE
            }
        })

        // Errors are forwarded only while the fragment is not hidden.
        browseViewModel.error.observe(this, Observer {
            if (it != null && !isHidden) {
                mainViewModel.onBrowseError(it)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        Timber.d("onResume: $tag, ${getRootRow()}")

        browseViewModel.onResume()
        // Touches stay blocked for 500 ms after each resume.
        disableTouches()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause: $tag, ${getRootRow()}")

        // Cancels both timers. Because the touch timer can no longer fire, touches are re-enabled
        // here directly.
        configurationTimer?.dispose()
        disposable?.dispose()
        touchesEnabled = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Timber.d("onHiddenChanged: hidden = $hidden, $tag, rootRow = ${getRootRow()}")
    }

    //********************************************************
    //** BrowsableFragment
    //********************************************************
    override fun getFragmentRoot(): View? {
        return view
    }

    override fun getRootRow(): BrowseRowView? {
        return arguments?.getParcelable(ARG_ROOT_ROW)
    }

    /**
     * Called from outside with the new navigation state; this sets no timers and leaves the
     * reaction to the subclass.
     */
    override fun updateState(fullscreen: Boolean, state: FragmentState) {
        this.fullscreen = fullscreen
        this.browsePosition = state
        onFragmentStateChange()
    }

    override fun executeAction(action: BrowsableFragmentAction) {
        Timber.v("executeAction: $tag, action = $action")
        // Any other action is ignored.
        when(action) {
            BrowsableFragmentAction.TOGGLE_FILTER -> toggleFilter()
            BrowsableFragmentAction.REFRESH_CONTENT -> refreshList()
            else -> {

            }
        }
    }

    protected fun refreshList() {
        Timber.v("refreshList: $tag")
        browseViewModel.loadBrowseList()
    }

    //********************************************************
    //** Filter
    //********************************************************
    protected fun onFilterTermChange(term: String) {
        browseViewModel.changeFilterTerm(term)
    }

    protected fun onFilterToggle(active: Boolean) {
        browseViewModel.toggleFilter(active)
        // Jumps to the top because toggling the filter changes the list contents.
        getRecyclerView().scrollToPosition(0)
    }

    // blocks touch handling and re-enables it after a short delay
    protected fun disableTouches() {
        disposable?.dispose()
        touchesEnabled = false
        disposable = Completable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action { touchesEnabled = true })
    }

    protected fun onBack() {
        // The view model handles back first. When its `onBack` returns false, this fragment is
        // removed from the main navigation.
        if (!browseViewModel.onBack()) {
            mainViewModel.removeLastBrowseFragment()
        }
    }

    protected fun onItemContextMenuClick(row: BrowseRowView) {
        Timber.v("onItemContextMenuClick: $row")
        contextMenuViewModel.showContextMenu(row)
    }

    protected fun onListContextMenuClick() {
        Timber.v("onListContextMenuClick: ")
        // Does nothing while no browse list has been loaded.
        browseViewModel.browseList.value?.let { contextMenuViewModel.showListContextMenu(it) }
    }
}
