/*
 * Shows the playlists under a root row, taken from the fragment arguments, in a
 * RecyclerWithEmptyView whose GridLayoutManager switches between one column and a grid.
 * onCreateView gets the activity-scoped main and context-menu view models and a fragment-scoped
 * browse view model built for the root row, then subscribes to its list, rows and configuration
 * LiveData. onViewCreated wires the adapter, recycler and toolbar buttons. Each observed change
 * updates the title, toolbar buttons, empty state, items or span count. browseMode and gridSize
 * are saved in the instance state bundle so they survive recreation.
 */
package de.talnedex.musicnavigator.ui.main.playlists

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
import de.talnedex.musicnavigator.presentation.model.BrowseGridSizeView
import de.talnedex.musicnavigator.presentation.model.BrowseListView
import de.talnedex.musicnavigator.presentation.model.BrowseModeView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.presentation.model.BrowseRowsContainer
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseDaggerFragment
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.view.RecyclerWithEmptyView

import javax.inject.Inject

import timber.log.Timber

class PlaylistsFragment : BaseDaggerFragment() {

    private lateinit var contextMenuViewModel: ContextMenuViewModel
    private lateinit var browseViewModel: BrowseFragmentViewModel
    @Inject
    lateinit var adapter: PlaylistBrowseAdapter
    @Inject
    lateinit var browseFragmentViewModelFactory: BrowseFragmentViewModelFactory
    private lateinit var mainViewModel: MainActivityViewModel
    /**
     * Starts as GRID, but a restore whose bundle lacks the key falls back to LIST instead.
     */
    private var browseMode: BrowseModeView = BrowseModeView.GRID
    private var gridSize: BrowseGridSizeView = BrowseGridSizeView.NORMAL

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.v("onCreateView: ")
        mainViewModel = ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)
        contextMenuViewModel = ViewModelProviders.of(activity!!).get(ContextMenuViewModel::class.java)
        // Scoped to this fragment, so each PlaylistsFragment gets its own browse view model for
        // its own root row.
        browseViewModel = ViewModelProviders.of(
                this,
                browseFragmentViewModelFactory.withRootRow(rootRow)
        ).get(BrowseFragmentViewModel::class.java)
        // Subscribing before the view exists works because LiveData only delivers once the
        // fragment is STARTED, which is after onViewCreated, so the handlers' requireView calls
        // find the inflated layout.
        observeBrowseViewModel()
        return inflater.inflate(R.layout.browse_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key falls back to LIST or NORMAL, while an unknown stored name makes valueOf
        // throw IllegalArgumentException.
        if (savedInstanceState != null) {
            browseMode = savedInstanceState.getString(ARG_BROWSE_MODE)?.let {
                BrowseModeView.valueOf(it)
            } ?: BrowseModeView.LIST
            gridSize = savedInstanceState.getString(ARG_GRID_SIZE)?.let {
                BrowseGridSizeView.valueOf(it)
            } ?: BrowseGridSizeView.NORMAL
        }
        requireView().findViewById<ProgressBar>(R.id.loadingView).visibility = View.GONE
        // Selecting a TRACK row does nothing here; any other row type is opened as a playlist
        // through the activity view model.
        adapter.setOnItemSelectListener { item: BrowseRowView ->
            if (item.type == BrowseRowViewType.TRACK) return@setOnItemSelectListener
            mainViewModel.openPlaylist(item)
        }
        adapter.setOnItemContextMenuClickListener{ item: BrowseRowView -> contextMenuViewModel.showContextMenu(item)}
        requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).adapter = adapter
        // The span count of 1 is only a start value; onBrowseModeChanged below sets the real one
        // from browseMode.
        requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).layoutManager = GridLayoutManager(context, 1)
        requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).setEmptyView(requireView().findViewById(R.id.emptyView))
        onBrowseModeChanged()
        // Both toolbar buttons start hidden; onBrowseListChange shows them once a list arrives
        // that has a context action or menu.
        requireView().findViewById<ImageView>(R.id.browseBackButton).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Timber.v("onListContextMenuClick: ")
                // A click does nothing until the browse view model has delivered a list.
                browseViewModel.browseList.value?.let{list ->
                    contextMenuViewModel.showListContextMenu(list)
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_BROWSE_MODE, browseMode.name)
        outState.putString(ARG_GRID_SIZE, gridSize.name)
    }

    override fun onResume() {
        super.onResume()
        browseViewModel.onResume()
    }

    private fun observeBrowseViewModel() {
        // The null check skips LiveData values of null, so the handlers only ever receive real
        // objects.
        browseViewModel.browseList.observe(this, Observer {
            it?.apply {
                onBrowseListChange(this)
            }
        })
        browseViewModel.browseRows.observe(this, Observer {
            it?.apply {
                onBrowseRowsChanged(this)
            }
        })
        // A delivered configuration overwrites whatever mode and size were restored from the
        // bundle.
        browseViewModel.browseConfiguration.observe(this, Observer {
            it?.apply {
                browseMode = this.mode
                // The label is needed because inside apply the plain name gridSize refers to the
                // configuration's property.
                this@PlaylistsFragment.gridSize = this.gridSize
                onBrowseModeChanged()
            }
        })
    }

    /**
     * Throws NullPointerException when the arguments or the ARG_ROOT_ROW parcelable are missing,
     * so any code creating this fragment must set that argument.
     */
    private val rootRow: BrowseRowView
        get() = this.arguments?.getParcelable(ARG_ROOT_ROW)!!

    private fun onBrowseListChange(browseList: BrowseListView) {
        requireView().findViewById<TextView>(R.id.browseTitle).text = browseList.title
        // The back button becomes an add button only when the list has a context action; nothing
        // here hides it again for a later list without one.
        browseList.contextActionView?.let { contextActionView ->
            requireView().findViewById<ImageView>(R.id.browseBackButton).setImageResource(R.drawable.ic_add)
            requireView().findViewById<ImageView>(R.id.browseBackButton).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.browseBackButton).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    contextMenuViewModel.invokeAction(contextActionView)
                }
            })
        }
        if(browseList.hasContextMenu)requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).visibility = View.VISIBLE
        else requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).visibility = View.INVISIBLE
        // An empty list also tells the activity view model to remove open playlists before showing
        // the empty view.
        if(browseList.size == 0)
        {
            mainViewModel.removeOpenPlaylists()
            requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).showEmptyView()
        }
        else
        {
            requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).hideEmptyView()
            requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).onContentChange(browseList.size, adapter.gridMode)
        }
    }

    private fun onBrowseRowsChanged(rowsContainer: BrowseRowsContainer) {
        (requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).layoutManager as GridLayoutManager)
            .apply {
                // The visible range goes along with the items; when nothing is laid out, both ends
                // are RecyclerView.NO_POSITION, which is -1.
                adapter.setItems(
                    rowsContainer,
                    Pair(findFirstVisibleItemPosition(), findLastVisibleItemPosition())
                )
            }
    }

    private fun onBrowseModeChanged() {
        changeRecyclerDisplayMode(browseMode)
        // Uses the adapter's current item count, so a mode change before any rows arrive reports
        // zero items.
        requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).onContentChange(adapter.itemCount, adapter.gridMode)
    }

    private fun changeRecyclerDisplayMode(gridMode: BrowseModeView) {
        // In GRID mode the span count comes from screen mode and grid size; in any other mode
        // there is one column, so rows fill the full width.
        if (gridMode == BrowseModeView.GRID) {
            (requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).layoutManager as GridLayoutManager).spanCount =
                getGridModeSpanCount()
        } else {
            (requireView().findViewById<RecyclerWithEmptyView>(R.id.contentRecycler).layoutManager as GridLayoutManager).spanCount =
                1
        }
        // The adapter is told the mode after the span count changes, so both agree on the next
        // layout.
        adapter.changeDisplayMode(gridMode)
    }

    /**
     * For example, PHONE with SMALL gives 3 columns and with NORMAL or BIG gives 2, while
     * TABLET_LANDSCAPE with NORMAL gives 5.
     */
    private fun getGridModeSpanCount(): Int {
        return when (screenMode()) {
            ScreenMode.PHONE                 -> if (gridSize == BrowseGridSizeView.SMALL) 3 else 2
            ScreenMode.TABLET_PORTRAIT       -> when (gridSize) {
                BrowseGridSizeView.SMALL -> 5
                BrowseGridSizeView.NORMAL -> 4
                BrowseGridSizeView.BIG -> 3
            }
            ScreenMode.TABLET_LANDSCAPE      -> when (gridSize) {
                BrowseGridSizeView.SMALL -> 6
                BrowseGridSizeView.NORMAL -> 5
                BrowseGridSizeView.BIG -> 3
            }
        }
    }

    companion object {
        /**
         * Bundle keys for the root row argument and for the two saved display settings.
         */
        const val ARG_ROOT_ROW: String = "root_row"
        const val ARG_BROWSE_MODE = "browse_mode"
        const val ARG_GRID_SIZE = "grid_size"
    }
}
