/*
 * Shows the favorites browse screen as one recycler, fed by a BrowseFragmentViewModel created for
 * a root row taken from the fragment arguments. onCreateView gets the activity-scoped main and
 * context-menu view models and the fragment's browse model, and starts observing the browse model.
 * onViewCreated restores list/grid mode and grid size, wires adapter callbacks and sets up the
 * recycler. Later list, rows and configuration updates change the title, toolbar button, empty
 * view, adapter items and span count. Browse mode and grid size live in two fields that go into
 * the saved state bundle and decide the grid span count.
 */
package de.talnedex.musicnavigator.ui.main.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModel
import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory
import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModel
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.BrowseConfigurationView
import de.talnedex.musicnavigator.presentation.model.BrowseGridSizeView
import de.talnedex.musicnavigator.presentation.model.BrowseListView
import de.talnedex.musicnavigator.presentation.model.BrowseModeView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowsContainer
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseDaggerFragment
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.view.RecyclerWithEmptyView
import javax.inject.Inject
import timber.log.Timber

class FavoritesFragment : BaseDaggerFragment() {

    @Inject
    lateinit var adapter: FavoritesBrowseAdapter
    @Inject
    lateinit var browseFragmentViewModelFactory: BrowseFragmentViewModelFactory
    private lateinit var browseViewModel: BrowseFragmentViewModel
    private lateinit var mainViewModel: MainActivityViewModel
    private lateinit var contextMenuViewModel: ContextMenuViewModel
    /**
     * Defaults only; saved state in onViewCreated and any browseConfiguration value from the view
     * model replace them.
     */
    private var browseMode: BrowseModeView = BrowseModeView.LIST
    private var gridSize: BrowseGridSizeView = BrowseGridSizeView.NORMAL


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to the host activity, so every caller in that activity gets the same instance;
        // activity!! throws if the fragment is not attached.
        mainViewModel = ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)
        contextMenuViewModel = ViewModelProviders.of(activity!!).get(ContextMenuViewModel::class.java)
        // The factory is only used when this fragment has no browse model yet, so the root row is
        // read from the arguments at first creation.
        browseViewModel = ViewModelProviders.of(
            this,
            browseFragmentViewModelFactory.withRootRow(getRootRow())).get(
            BrowseFragmentViewModel::class.java)
        // Observers are registered before the view is inflated; LiveData delivers to the fragment
        // only once it is started, which comes after onViewCreated, so the handlers' requireView
        // calls find a view.
        observeBrowseViewModel()

        return inflater.inflate(R.layout.browse_fragment, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore browse mode (list/grid) and grid size from the saved state
        savedInstanceState?.let {
            // A missing key falls back to LIST, but a stored name that matches no constant makes
            // valueOf throw.
            browseMode = it.getString(ARG_BROWSE_MODE)?.let { savedInstanceBrowseMode ->
                BrowseModeView.valueOf(savedInstanceBrowseMode)
            } ?: BrowseModeView.LIST
            gridSize = it.getString(ARG_GRID_SIZE)?.let { savedInstanceGridSize ->
                BrowseGridSizeView.valueOf(savedInstanceGridSize)
            } ?: BrowseGridSizeView.NORMAL
        }


        val progressIndicator = requireView().findViewById<ProgressBar>(R.id.loadingView)
        // Hidden at once, and nothing in this class shows it again.
        progressIndicator.visibility = View.GONE
        // The row is first reported to the browse model and then the play screen is opened.
        adapter.setOnItemSelectListener { browseRow -> run {
            Timber.v("onItemSelected: $browseRow")
                browseViewModel.selectRow(browseRow)
                mainViewModel.openPlayScreen()
            }
        }
        adapter.setOnItemContextMenuClickListener { browseRow: BrowseRowView ->
            run {
                contextMenuViewModel.showContextMenu(browseRow)
            }
        }
        val myRecycler = requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler)

        myRecycler.adapter = adapter
        // Starts with one column; onBrowseModeChanged below sets the real span count for the
        // restored mode.
        myRecycler.layoutManager = GridLayoutManager(context, 1)

        myRecycler.setEmptyView(requireView().findViewById(R.id.emptyView))
        onBrowseModeChanged()
        requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).setOnClickListener {
            Timber.v("onListContextMenuClick: ")
            // Does nothing while the browse model holds no list yet.
            browseViewModel.browseList.value?.let{
                contextMenuViewModel.showListContextMenu(it)
            }
        }
        // Stays hidden until onBrowseListChange sees a list with hasContextMenu; the back button
        // is hidden and never shown here.
        requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.browseBackButton).visibility = View.INVISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save current browse mode (list/grid) and grid size for restoring later
        outState.putString(ARG_BROWSE_MODE, browseMode.name)
        outState.putString(ARG_GRID_SIZE, gridSize.name)

    }
    override fun onResume() {
        super.onResume()
        browseViewModel.onResume()

    }

    private fun observeBrowseViewModel() {
        browseViewModel.browseList.observe(this, Observer { browseList: BrowseListView? ->
            browseList?.let { onBrowseListChange(it) }
        })
        browseViewModel.browseRows.observe(this, Observer { browseRows: BrowseRowsContainer? ->
            browseRows?.let { onBrowseRowsChanged(it) }
        })
        // Whichever comes later, this value or the restored state, decides the mode and grid size
        // used.
        browseViewModel.browseConfiguration.observe(this,
            Observer { browseConfiguration: BrowseConfigurationView? ->
                browseConfiguration?.let {
                    this.browseMode = it.mode
                    gridSize = it.gridSize
                    onBrowseModeChanged() }
            })
    }

    private fun getRootRow(): BrowseRowView {
        // Throws if the arguments are missing or hold no parcelable under ARG_ROOT_ROW.
        return arguments?.getParcelable(ARG_ROOT_ROW)!!
    }

    private fun onBrowseListChange(browseList: BrowseListView) {
        requireView().findViewById<TextView>(R.id.browseTitle).text = browseList.title
        if(browseList.hasContextMenu) {
            requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).visibility = View.INVISIBLE
        }
        // An empty list only shows the empty view; otherwise the recycler is also told the new
        // count and the adapter's grid mode.
        if(browseList.size == 0) {
            requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).showEmptyView()
        } else {
            requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).hideEmptyView()
            requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).onContentChange(browseList.size,adapter.gridMode)
        }
    }

    private fun onBrowseRowsChanged(rowsContainer: BrowseRowsContainer) {
        with(requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler)) {
            // The cast relies on the GridLayoutManager set in onViewCreated.
            val layoutManager = layoutManager as GridLayoutManager
            // The currently visible range is passed with the new rows as a pair of first and last
            // positions; the layout manager gives -1 for both when nothing is laid out.
            this@FavoritesFragment.adapter.setItems(rowsContainer, Pair(layoutManager.findFirstVisibleItemPosition(),
            layoutManager.findLastVisibleItemPosition()))
        }
    }

    private fun onBrowseModeChanged() {
        changeRecyclerDisplayMode(browseMode)
        // Uses the adapter's item count, not a list size, because it runs before any list has
        // arrived.
        requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).onContentChange(adapter.itemCount,adapter.gridMode)
    }

    /**
     * Grid mode takes the span count from screen type and grid size, and every other mode uses one
     * column; the adapter is then switched to match.
     */
    private fun changeRecyclerDisplayMode(gridMode: BrowseModeView) {
        if (gridMode == BrowseModeView.GRID) {
            val layoutManager = requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).layoutManager as GridLayoutManager
            layoutManager.spanCount = getGridModeSpanCount()
        } else {
            val layoutManager = requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).layoutManager as GridLayoutManager
            layoutManager.spanCount = 1
        }
        adapter.changeDisplayMode(gridMode)
    }

    private fun getGridModeSpanCount(): Int {
        // For example, a phone with SMALL gets 3 columns and any other size 2, while a landscape
        // tablet gets 6, 5 or 3 for SMALL, NORMAL or BIG.
        return when(screenMode()) {
            ScreenMode.PHONE -> {
                when(gridSize) {
                    BrowseGridSizeView.SMALL -> 3
                    else -> 2
                }
            }
            ScreenMode.TABLET_LANDSCAPE -> {
                when(gridSize) {
                    BrowseGridSizeView.SMALL -> 6
                    BrowseGridSizeView.NORMAL -> 5
                    BrowseGridSizeView.BIG -> 3
                }
            }
            ScreenMode.TABLET_PORTRAIT -> {
                when(gridSize) {
                    BrowseGridSizeView.SMALL -> 5
                    BrowseGridSizeView.NORMAL -> 4
                    BrowseGridSizeView.BIG -> 3
                }
            }
        }
    }

    companion object {
        /**
         * Keys shared by the argument bundle (ARG_ROOT_ROW) and the saved state bundle (the other
         * two).
         */
        const val ARG_ROOT_ROW = "root_row"
        const val ARG_BROWSE_MODE = "browse_mode"
        const val ARG_GRID_SIZE = "grid_size"
    }
}
