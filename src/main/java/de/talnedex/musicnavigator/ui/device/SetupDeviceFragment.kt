/*
 * Runs a device setup screen that shows play sources in a grid grouped by category. Users can tap
 * a source to toggle it as a favorite, tap a category to expand it, and drag sources to reorder
 * them. onCreate creates the view model and subscribes the injected adapter to its sourcesMap.
 * onViewCreated then wires the buttons and builds the grid, so the view model already exists
 * before any view listener can fire. Adapter callbacks, the drag callback and onSelectIcon each
 * pass user actions on to view model calls.
 */
package de.talnedex.musicnavigator.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.device.SetupDeviceViewModel
import de.talnedex.musicnavigator.presentation.device.SetupDeviceViewModelFactory
import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.presentation.model.SourceIconView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseDaggerFragment
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.main.sources.SourcesItemTouchCallback

import javax.inject.Inject

import timber.log.Timber

class SetupDeviceFragment : BaseDaggerFragment(), SelectCustomIconDialog.SelectIconListener {

    @Inject lateinit var viewModelFactory: SetupDeviceViewModelFactory
    @Inject lateinit var adapter: SetupDeviceSourcesAdapter

    private lateinit var setupDeviceViewModel: SetupDeviceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created with the fragment as its owner, so the observer, the click
        // listeners and the drag callback all share this one instance.
        setupDeviceViewModel = ViewModelProviders.of(this, viewModelFactory).get(SetupDeviceViewModel::class.java)
        setupDeviceViewModel.sourcesMap.observe(this,
            Observer {
                // Each emitted sources map replaces the adapter's whole list. Updates arrive only
                // while the fragment's lifecycle is active.
                adapter.setSourcesList(it)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_setup_device, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and done only notify the view model. The fragment itself does no navigation here.
        requireView().findViewById<ImageButton>(R.id.backButton).setOnClickListener {
            setupDeviceViewModel.cancelSetup()
        }
        requireView().findViewById<ImageButton>(R.id.doneButton).setOnClickListener {
            setupDeviceViewModel.finishSetup()
        }
        initGrid()
    }

    /**
     * The layout manager's span lookup queries the adapter. The touch helper is attached last, to
     * a grid that already has its adapter.
     */
    private fun initGrid() {
        setLayoutManager()
        setAdapter()
        attachItemTouchHelper()
    }

    private fun setLayoutManager() {
        // The column count is computed once and captured by the span lookup, so full-row items
        // match the grid width. For example, on a phone there are 2 columns, so a view-type-1 item
        // gets span 2 and each other item gets span 1.
        val columns = getColumnsCount()
        val layoutManager = GridLayoutManager(context, columns)
        // items of view type 1 span the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == 1) columns else 1
        }
        requireView().findViewById<RecyclerView>(R.id.setupSourcesGrid).layoutManager = layoutManager
    }

    private fun setAdapter() {
        requireView().findViewById<RecyclerView>(R.id.setupSourcesGrid).adapter = adapter

        // The callbacks are registered right after the adapter is attached. This happens before a
        // later layout pass creates view holders, which read these callbacks.
        adapter.onSourceClick {
            setupDeviceViewModel.toggleSourceFavorite(it)
        }

        adapter.onCategoryClick {
            setupDeviceViewModel.toggleCategoryExpanded(it)
        }

        adapter.onCustomIconClicked {
            showCustomIconDialog(it)
        }
    }

    private fun attachItemTouchHelper() {
        // Drag positions are grid positions. getSourcesPosition converts them to positions in the
        // sources list before they reach the view model. A drop at the starting position changes
        // nothing.
        ItemTouchHelper(
            SourcesItemTouchCallback(
                adapter,
                onDragEnded = { from, to ->
                    Timber.v("setupSourcesList: moveSource from = $from, to = $to")

                    if (from == to) return@SourcesItemTouchCallback

                    val (sourcesFrom, sourcesTo) = adapter.getSourcesPosition(from, to)

                    // moving across the favorites boundary inverts the favorite flag
                    if (adapter.shouldInvertFavorite(from, to)) {
                        // The favorite toggle runs before the move, so sourcesFrom still addresses
                        // the dragged source.
                        setupDeviceViewModel.toggleSourceFavorite(sourcesFrom)
                    }

                    setupDeviceViewModel.moveSource(sourcesFrom, sourcesTo)
                }
            )
        ).attachToRecyclerView(requireView().findViewById(R.id.setupSourcesGrid))
    }

    /**
     * The when has no else branch, so it must list every ScreenMode value. A new mode needs a
     * column count here.
     */
    private fun getColumnsCount(): Int =
        when (screenMode()) {
            ScreenMode.TABLET_LANDSCAPE -> 5
            ScreenMode.PHONE -> 2
            ScreenMode.TABLET_PORTRAIT -> 3
        }

    private fun showCustomIconDialog(source: PlaySourceView) {
        SelectCustomIconDialog
            .getDialog(source)
            .show(childFragmentManager, "CustomIconDialog")
    }

    /**
     * The icon may be null, and it is passed to the view model unchanged.
     */
    override fun onSelectIcon(source: PlaySourceView, icon: SourceIconView?) {
        setupDeviceViewModel.setSourceCustomIcon(source, icon)
    }

}
