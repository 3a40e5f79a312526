/*
 * Shows the rows of one browse container in a RecyclerView that switches between a one-column list
 * and a grid, and sends row taps to playback, sorting or deeper browse navigation. The overridden
 * callbacks drive the screen: onBrowseListChange sets the title, empty view, toolbar buttons and
 * row preloading; onBrowseRowsChanged passes rows to the adapter; and onBrowseConfigurationChanged
 * switches list or grid through changeRecyclerDisplayMode. The grid span count comes from screen
 * mode, grid size and the fullscreen flag, and is set again when fullscreen changes. The selected
 * row index LiveData sets the adapter's current item, with -1 meaning none. A filter view in the
 * toolbar is shown and hidden with an animated constraint change.
 */
package de.talnedex.musicnavigator.ui.browse

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

import de.talnedex.musicnavigator.presentation.model.BrowseConfigurationView
import de.talnedex.musicnavigator.presentation.model.BrowseGridSizeView
import de.talnedex.musicnavigator.presentation.model.BrowseListView
import de.talnedex.musicnavigator.presentation.model.BrowseModeView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.presentation.model.BrowseRowsContainer
import de.talnedex.musicnavigator.presentation.model.FragmentState
import de.talnedex.musicnavigator.presentation.model.MainState
import de.talnedex.musicnavigator.presentation.model.ScrollDirectionView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.base.SimpleTransitionListener
import de.talnedex.musicnavigator.ui.view.CustomGridLayoutManager
import de.talnedex.musicnavigator.ui.view.FilterView
import de.talnedex.musicnavigator.ui.view.RecyclerWithEmptyView

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

class ContainerBrowseFragment : BaseBrowseFragment() {

    @Inject
    lateinit var adapter: ContainerBrowseAdapter

    /**
     * Path of the last list shown in single-view browse mode. Scroll resets to the top only when
     * this differs from the new path, so a refresh of the same folder keeps its scroll position.
     */
    private var lastPath: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard is hidden before any routing. In single-view browse every tapped row, of
        // any type, is selected in the view model, but only TRACK rows also open the play screen.
        adapter.setOnItemSelectListener {
            requireView().findViewById<FilterView>(R.id.browseFilter).hideKeyboard()
            if (getRootRow()?.singleViewBrowse == true) {
                browseViewModel.selectRow(it)
                if (it.type == BrowseRowViewType.TRACK) {
                    mainViewModel.openPlayScreen()
                }
            } else {
                // Outside single-view browse the row type picks the action. Row types that match
                // no branch do nothing.
                when {
                    it.type == BrowseRowViewType.TRACK || it.type == BrowseRowViewType.RADIO || it.type == BrowseRowViewType.CD_TRACK -> {
                        // this is a play row - select it and change the state
                        browseViewModel.selectRow(it)
                        mainViewModel.openPlayScreen()
                    }
                    it.type == BrowseRowViewType.SORTING -> {
                        handleSortingRowClick(it)
                    }
                    it.type in BrowseRowViewType.CONTAINER_TYPES -> {
                        // The current browse fragment opens the next level directly. A deeper
                        // fragment passes its own tag instead, and tag!! throws if the fragment
                        // has no tag.
                        if (browsePosition == FragmentState.BROWSE_CURRENT) {
                            mainViewModel.openNextBrowse(it)
                        } else {
                            mainViewModel.openFragmentFromDepth(tag!!, it)
                        }
                    }
                    it.type == BrowseRowViewType.FLOW -> {
                        browseViewModel.selectRow(it)
                        mainViewModel.openPlayScreen()
                    }
                }
            }
        }
        adapter.setOnItemContextMenuClickListener { onItemContextMenuClick(it) }
        requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).apply {
            adapter = this@ContainerBrowseFragment.adapter
            // The layout manager starts with one span. In grid mode, items of view type 2 span the
            // full span count and all other items take one cell. With three spans on a phone with
            // SMALL grid size, a type-2 item fills a whole row while other items sit three to a
            // row. In list mode every item takes one span.
            layoutManager = CustomGridLayoutManager(this@ContainerBrowseFragment.context, 1).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (!this@ContainerBrowseFragment.adapter.isGrid()) 1
                        else if (this@ContainerBrowseFragment.adapter.getItemViewType(position) == 2) getGridModeSpanCount(gridSize)
                        else 1
                    }
                }
            }
            setEmptyView(requireView().findViewById(R.id.emptyView))
            registerGestureDetectors(this)
        }
        requireView().findViewById<ImageView>(R.id.browseBackButton).apply {
            // INVISIBLE rather than GONE keeps the button's space in the toolbar, so the title
            // does not move.
            visibility = if (isShowBackButton()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        }
        requireView().findViewById<ImageView>(R.id.browseBackButton).setOnClickListener {
            // The filter is told it is hidden before navigating back, so it does not stay open on
            // the screen it leaves.
            requireView().findViewById<FilterView>(R.id.browseFilter).onVisibilityChange(false)
            onBack()
        }
        requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).setOnClickListener {
            onListContextMenuClick()
        }
        setupFilter()
        browseViewModel.selectedRowIndex.observe(this, currentIndexObserver)
    }

    override fun onPause() {
        requireView().findViewById<FilterView?>(R.id.browseFilter)?.hideKeyboard()
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            requireView().findViewById<FilterView?>(R.id.browseFilter)?.hideKeyboard()
        }
    }

    /**
     * On tablet landscape the span count depends on fullscreen, so it is computed again here. This
     * happens only in grid mode, because list mode keeps one span. The adapter then gets the
     * visible range to adjust the rows on screen.
     */
    override fun onFullscreenChange() {
        requireView().findViewById<ImageView>(R.id.browseBackButton)?.apply {
            if (isShowBackButton()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
        requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler)?.apply {
            if (this@ContainerBrowseFragment.adapter.isGrid()) {
                (layoutManager as GridLayoutManager).spanCount = getGridModeSpanCount(gridSize)
            }
            this@ContainerBrowseFragment.adapter.onFullscreenChanged(this, visibleRange)
        }
    }

    override fun onFragmentStateChange() {
        requireView().findViewById<FrameLayout>(R.id.browseOverlay)?.apply {
            // The overlay covers every fragment except the current browse.
            visibility =
                if (browsePosition == FragmentState.BROWSE_CURRENT) View.GONE else View.VISIBLE
        }
    }

    override fun onPinch(zoomIn: Boolean) {
        Timber.v("onPinch: zoomIn = $zoomIn, gridMode = ${adapter.isGrid()}")
        // zoomIn asks for grid mode and zoom out asks for list mode. If the adapter is already in
        // the requested mode, nothing is sent, which avoids a duplicate mode change.
        if (zoomIn == adapter.isGrid()) return
        browseViewModel.changeBrowseMode(if (zoomIn) BrowseModeView.GRID else BrowseModeView.LIST)
    }

    override fun onBrowseListChange(browseList: BrowseListView) {
        requireView().findViewById<TextView>(R.id.browseTitle).text = browseList.title
        // An empty list shows the empty view. Otherwise the recycler gets the new size and current
        // grid mode.
        if (browseList.size == 0) {
            requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).showEmptyView()
        } else {
            requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).hideEmptyView()
            requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).onContentChange(browseList.size, adapter.gridMode)
        }
        if (browseList.hasContextMenu) {
            requireView().findViewById<ImageView>(R.id.browseToolbarContextButton)
                .apply { visibility = View.VISIBLE }
        } else {
            requireView().findViewById<ImageView>(R.id.browseToolbarContextButton)
                .apply { visibility = View.INVISIBLE }
        }
        if (getRootRow()?.singleViewBrowse == true) {
            // no back navigation from the USB root folder
            requireView().findViewById<ImageView>(R.id.browseBackButton)
                .apply { visibility = if (browseList.path != USB_FOLDER_PATH) View.VISIBLE else View.INVISIBLE }
            if (lastPath != browseList.path) {
                requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).scrollToPosition(0)
            }
            lastPath = browseList.path
        } else {
            // Rows around the visible range, widened by THRESHOLD on each side and clamped to the
            // list bounds, are requested for loading. For example, visible 25..40 in a list of 45
            // requests 15..45. No request is made unless both ends are above 0, so a range that
            // starts at position 0 does not preload.
            val visibleRange = visibleRange
            Timber.v("onBrowseListChange: preload: visibleRange = $visibleRange")
            if (visibleRange.first > 0 && visibleRange.second > 0) {
                browseViewModel.requestRowsLoading(
                    max(0, visibleRange.first - THRESHOLD),
                    min(visibleRange.second + THRESHOLD, browseList.size),
                    ScrollDirectionView.DOWN
                )
            }
        }
    }

    override fun onBrowseRowsChanged(rowsContainer: BrowseRowsContainer) {
        adapter.setItems(rowsContainer, visibleRange)
    }

    override fun onBrowseConfigurationChanged(configuration: BrowseConfigurationView) {
        Timber.v("onBrowseConfigurationChanged:[${requireView().findViewById<TextView>(R.id.browseTitle).text}]: $configuration, current: ($fullscreen, ${adapter.gridMode})")
        super.onBrowseConfigurationChanged(configuration)
        val gridMode = configuration.mode
        // The recycler is reconfigured only when the mode changes. A change in grid size alone,
        // with the mode unchanged, does not reach changeRecyclerDisplayMode here.
        if (gridMode != adapter.gridMode) {
            changeRecyclerDisplayMode(configuration)
            requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).onContentChange(adapter.itemCount, adapter.gridMode)
        }
    }

    private fun setupFilter() {
        // Cancel toggles the filter closed again, and each emitted filter term goes to
        // onFilterTermChange.
        requireView().findViewById<FilterView>(R.id.browseFilter).setCancelAction { toggleFilter() }
        requireView().findViewById<FilterView>(R.id.browseFilter).setToggleAction { onFilterToggle(it) }
        requireView().findViewById<FilterView>(R.id.browseFilter).getFilterTerm()
            .doOnNext { onFilterTermChange(it) }.subscribe()
    }

    /**
     * Copies the selected row index into the adapter's current item, using -1 when the index is
     * null.
     */
    private val currentIndexObserver: Observer<Int?> = object : Observer<Int?> {

        override fun onChanged(integer: Int?) {
            if (integer != null)
                adapter.currentItem = integer
            else
                adapter.currentItem = -1
        }
    }

    override fun toggleFilter() {
        // The filter is shown when it is currently GONE and hidden otherwise. The context button
        // and the filter always swap visibility.
        val isShow = requireView().findViewById<FilterView>(R.id.browseFilter).visibility == View.GONE

        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.browse_toolbar))

        if (isShow) {
            constraintSet.setVisibility(requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).id, View.INVISIBLE)
            constraintSet.setVisibility(requireView().findViewById<FilterView>(R.id.browseFilter).id, View.VISIBLE)
        } else {
            constraintSet.setVisibility(requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).id, View.VISIBLE)
            constraintSet.setVisibility(requireView().findViewById<FilterView>(R.id.browseFilter).id, View.GONE)
        }
        val transition = ChangeBounds().apply {
            setDuration(200L)
        }
        // When hiding, the filter state is cleared as the animation starts. When the animation
        // ends, the filter is told its new visibility in both directions.
        transition.addListener(object : SimpleTransitionListener() {
            override fun onTransitionStart(transition: Transition) {
                if (!isShow) {
                    requireView().findViewById<FilterView>(R.id.browseFilter).setFilterState(false)
                }
            }

            override fun onTransitionEnd(transition: Transition) {
                requireView().findViewById<FilterView>(R.id.browseFilter).onVisibilityChange(isShow)
            }
        })
        // beginDelayedTransition must run before applyTo, so that the transition captures the
        // layout as it was before the change and animates the bounds over 200 ms.
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.browse_toolbar), transition)
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.browse_toolbar))
    }

    private fun changeRecyclerDisplayMode(config: BrowseConfigurationView) {
        // The span count is set first: the grid count for the configured size, or one for list
        // mode. Only then does the adapter switch its display mode, which the span size lookup
        // reads.
        if (config.mode == BrowseModeView.GRID) {
            (requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).layoutManager as GridLayoutManager).spanCount =
                getGridModeSpanCount(config.gridSize)
        } else {
            (requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).layoutManager as GridLayoutManager).spanCount =
                1
        }
        adapter.changeDisplayMode(config.mode)
    }

    override fun getLoadingIndicator(): ProgressBar {
        return requireView().findViewById(R.id.loadingView)
    }

    override fun getRecyclerView(): RecyclerView {
        return requireView().findViewById(R.id.contentRecycler)
    }

    override fun getLayoutId(): Int {
        return R.layout.browse_fragment
    }

    private fun getGridModeSpanCount(gridSize: BrowseGridSizeView): Int {
        // On a phone, SMALL grid size gives 3 spans, while NORMAL and BIG both give 2. On tablet
        // landscape fullscreen widens the grid; NORMAL, for example, gives 5 spans in fullscreen
        // and 3 otherwise. Tablet portrait ignores fullscreen.
        return when (screenMode()) {
            ScreenMode.PHONE -> if (gridSize == BrowseGridSizeView.SMALL) 3 else 2
            ScreenMode.TABLET_LANDSCAPE -> when (gridSize) {
                BrowseGridSizeView.SMALL -> if (fullscreen) 6 else 4
                BrowseGridSizeView.NORMAL -> if (fullscreen) 5 else 3
                BrowseGridSizeView.BIG -> if (fullscreen) 3 else 2
            }
            ScreenMode.TABLET_PORTRAIT -> when (gridSize) {
                BrowseGridSizeView.SMALL -> 5
                BrowseGridSizeView.NORMAL -> 4
                BrowseGridSizeView.BIG -> 3
            }
        }
    }

    /**
     * Single-view browse always returns true here. On phone and tablet portrait, the button is
     * hidden only on a first browse that is not playlists. On tablet landscape it shows only in
     * fullscreen, and then only for a later browse or for playlists.
     */
    private fun isShowBackButton(): Boolean = if (getRootRow()?.singleViewBrowse == true) {
        true
    } else {
        when (screenMode()) {
            ScreenMode.PHONE -> !(isFirstBrowse() && !isPlaylists())
            ScreenMode.TABLET_LANDSCAPE -> fullscreen && (!isFirstBrowse() || isPlaylists())
            ScreenMode.TABLET_PORTRAIT -> !(isFirstBrowse() && !isPlaylists())
        }
    }

    /**
     * Playlists are recognised by the fragment tag containing the PLAYLISTS state name. A null tag
     * gives false.
     */
    private fun isPlaylists()=tag?.contains(MainState.PLAYLISTS.name)?:false

    private fun handleSortingRowClick(row: BrowseRowView) {
        // A sorting row that has detail1 set is ignored. Any other sorting row becomes the new
        // root row.
        if (row.detail1 != null) {
            return
        }
        updateRootRow(row)
    }

    companion object {
        private const val USB_FOLDER_PATH = "usb:/media/usb"
        /**
         * Number of extra rows preloaded beyond each end of the visible range.
         */
        private const val THRESHOLD = 10
    }
}
