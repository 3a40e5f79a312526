/*
 * Hosts a search dialog that cannot be cancelled. Its content comes from a fragment-scoped
 * SearchViewModel, and navigation goes through the activity-scoped MainActivityViewModel. Callers
 * create it with newInstance, which stores the media source type by enum name; that type later
 * picks the dialog height. Once the view exists, the title, searchField and filterField streams
 * fill in and reveal the form, and user input is packed into a SearchTermView and sent to
 * getSearchRow. When a search row comes back, the keyboard is hidden and the row is passed to the
 * main view model to show results.
 */
package de.talnedex.musicnavigator.ui.browse.search

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.presentation.browse.SearchViewModel
import de.talnedex.musicnavigator.presentation.browse.SearchViewModelFactory
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.presentation.model.SearchTermView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseDaggerDialogFragment
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment
import de.talnedex.musicnavigator.ui.base.ScreenMode

import javax.inject.Inject

import kotlinx.android.synthetic.main.search_fragment.view.*

import timber.log.Timber

class SearchFragment : BaseDaggerDialogFragment() {

    /**
     * Shared with the hosting activity, so closing the dialog and showing results are handled
     * outside this fragment.
     */
    private lateinit var mainViewModel: MainActivityViewModel
    private lateinit var searchViewModel: SearchViewModel

    /**
     * Must be set before onViewCreated, where it builds the fragment-scoped SearchViewModel.
     */
    @Inject
    lateinit var searchViewModelFactory: SearchViewModelFactory

    /**
     * Only tablet landscape gets a fixed width resource. Every other mode returns NO_SIZE.
     */
    override fun getFragmentWidthResId(): Int = when (screenMode()) {
        ScreenMode.TABLET_LANDSCAPE -> R.dimen.search_dialog_width
        else -> BaseSimpleDialogFragment.NO_SIZE
    }

    /**
     * Internet radio and podcast sources get the small height; every other source, including
     * UNDEFINED, gets the regular one.
     */
    override fun getFragmentHeightResId(): Int = when (isSmallDialog()) {
        true -> R.dimen.search_dialog_height_small
        false -> R.dimen.search_dialog_height
    }

    override fun getLayoutId(): Int {
        return R.layout.search_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel = ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)
        searchViewModel = ViewModelProviders.of(this, searchViewModelFactory).get(SearchViewModel::class.java)

        // Outside touches and the system back key do not cancel the dialog, so the search back
        // button is the way to close it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // Starts disabled because no query has been typed yet; the query updates listener turns it
        // on once a query is present.
        requireView().searchStartButton.isEnabled = false
        setListeners()
        observeViewModel()

    }

    private fun setListeners() {
        requireView().searchBackButton.setOnClickListener { mainViewModel.closeSearchFragment() }
        requireView().searchStartButton.setOnClickListener { startSearch() }
        requireView().searchQuery.setKeyboardSearchAction { startSearch() }
        requireView().searchQuery.setQueryUpdatesListener { queryPresent ->
            requireView().searchStartButton.isEnabled = queryPresent
        }
    }

    private fun observeViewModel() {
        // The title arriving marks the end of loading, so the loading view is hidden at that
        // point.
        searchViewModel.title.observe(this, Observer { title ->
            title?.run {
                requireView().searchTitle.text = title.title
                requireView().loadingView.visibility = View.GONE
            }
        })
        searchViewModel.searchField.observe(this, Observer { searchField ->
            searchField?.run {
                requireView().searchQuery.visibility = View.VISIBLE
                requireView().searchQuery.setupField(this)
            }
        })
        searchViewModel.filterField.observe(this, Observer { filterField ->
            filterField?.run {
                requireView().searchFilter.visibility = View.VISIBLE
                requireView().searchFilter.setupField(this)
            }
        })
        // A non-null search row is the search result, and the main view model takes over showing
        // it.
        searchViewModel.searchRow.observe(this, Observer { searchRow ->
            searchRow?.run {
                Timber.d("SearchFragment: openBrowseForResult")
                requireView().searchQuery.hideKeyboard()
                mainViewModel.openSearchResults(this)
            }
        })
    }

    private fun startSearch() {
        searchViewModel.getSearchRow(formSearchTerm())
    }

    override fun onDismiss(dialog: DialogInterface) {
        mainViewModel.closeSearchFragment()
        super.onDismiss(dialog)
    }

    /**
     * Example: query "jazz" with the filter hidden gives SearchTermView("jazz", null).
     */
    private fun formSearchTerm(): SearchTermView {
        val query = requireView().searchQuery.getQuery()
        val filterView = requireView().searchFilter
        // The filter only applies when the source offers one
        val filterValue =
            if (filterView.visibility == View.VISIBLE) requireView().searchFilter.getSelectedOptionKey() else null
        return SearchTermView(query, filterValue)
    }

    /**
     * A missing argument falls back to UNDEFINED; valueOf throws on a name that is not a
     * MediaTypeView constant, which newInstance avoids by storing sourceType.name.
     */
    private fun getSourceType(): MediaTypeView = arguments?.getString(ARG_SOURCE)?.let {
        MediaTypeView.valueOf(it)
    } ?: MediaTypeView.UNDEFINED

    private fun isSmallDialog() = getSourceType() in listOf(MediaTypeView.INTERNET_RADIO, MediaTypeView.PODCASTS)

    /**
     * Hides the soft keyboard whenever the dialog leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        requireView().searchQuery.hideKeyboard()
    }

    companion object {
        private const val ARG_SOURCE = "source"
        fun newInstance(sourceType: MediaTypeView) = SearchFragment().apply {
            arguments = Bundle().apply { putString(ARG_SOURCE, sourceType.name) }
        }
    }
}
