/*
 * Loads a search form once when the model is created, publishing its title, search field and
 * filter field through LiveData and keeping the submit action's URL. Afterwards, getSearchRow
 * combines a search term with that stored URL, runs the search, and posts the mapped result row to
 * searchRow. Data moves from each use case's onNext callback through the mappers into LiveData.
 * getSearchRow reads the URL at call time, so a search only uses the form's action once the form
 * has been delivered.
 */
package de.talnedex.musicnavigator.presentation.browse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchForm
import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchRow
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.SearchForm
import de.talnedex.musicnavigator.presentation.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.presentation.mapper.FormViewMapper
import de.talnedex.musicnavigator.presentation.mapper.SearchTermMapper
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.FormActionView
import de.talnedex.musicnavigator.presentation.model.FormFieldView
import de.talnedex.musicnavigator.presentation.model.FormTitle
import de.talnedex.musicnavigator.presentation.model.SearchTermView
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import timber.log.Timber

/**
 * [ViewModel] implementation to load the search form and run searches.
 */
class SearchViewModel(
        private val getSearchForm: GetSearchForm,
        private val getSearchRow: GetSearchRow
) : ViewModel() {

    val title: MutableLiveData<FormTitle> = MutableLiveData()
    val searchField: MutableLiveData<FormFieldView> = MutableLiveData()
    val filterField: MutableLiveData<FormFieldView> = MutableLiveData()
    /**
     * Written only by bindSearchAction and read by every getSearchRow call; until a form with a
     * matching button arrives, the initial value is used.
     */
    private var searchActionUrl: String = ""

    val searchRow: MutableLiveData<BrowseRowView> = MutableLiveData()

    init {
        // Starting in init means the form is requested once per model instance, before any view
        // observes the LiveData.
        loadSearchForm()
    }

    private fun loadSearchForm() {
        getSearchForm.execute(object : LogErrorFlowableObserver<SearchForm>() {
            override fun onNext(searchForm: SearchForm) {
                val view = FormViewMapper.mapFormToView(searchForm.form)
                // The term is optional; when absent, query and filter are null, and copy then
                // clears any value the form field carried.
                val searchTerm = searchForm.term?.let { SearchTermMapper.mapToView(it) }
                Timber.v("getSearchForm/onNext: $view")
                Timber.v("getSearchForm/onNext: fields = ${view.fields.joinToString(separator = "\nSearch: ")}")
                Timber.v("getSearchForm/onNext: buttons = ${view.buttons.joinToString(separator = "\nSearch: ")}")
                Timber.v("getSearchForm/onNext: term = $searchTerm")

                // Each onNext overwrites all three outputs, so a later emission of the form
                // replaces earlier values.
                title.value = FormTitle(view.title, view.description)
                bindSearchField(view.fields, searchTerm?.query)
                bindFilterField(view.fields, searchTerm?.filter)
                bindSearchAction(view.buttons)
            }
        })
    }

    /**
     * Each call starts a new execution, and its results arrive through onNext into searchRow,
     * replacing the previous row.
     */
    fun getSearchRow(term: SearchTermView) {
        Timber.v("startSearch: $term")
        getSearchRow.execute(
                object : LogErrorFlowableObserver<BrowseRow>() {
                    override fun onNext(row: BrowseRow) {
                        Timber.v("getSearchRow/onNext: $row")
                        searchRow.value = BrowseRowMapper.mapToView(row)
                    }
                },
                SearchTermMapper.mapFromView(term, searchActionUrl)
        )
    }

    private fun bindFilterField(fields: List<FormFieldView>, filter: String?) {
        // Picks the first field whose path ends in "/t"; if none matches, filterField is left
        // unchanged.
        fields.firstOrNull { it.path.endsWith("/t") }?.let {
            filterField.value = it.copy(value = filter)
        }
    }

    private fun bindSearchField(fields: List<FormFieldView>, query: String?) {
        // The first field whose path ends in "/q" becomes the search field; with no match,
        // searchField keeps its previous value.
        fields.firstOrNull { it.path.endsWith("/q") }?.let {
            searchField.value = it.copy(value = query)
        }
    }

    private fun bindSearchAction(actions: List<FormActionView>) {
        // Only the first button whose path ends in "/submit" counts; with no match,
        // searchActionUrl keeps its previous value.
        actions.firstOrNull { it.path.endsWith("/submit") }?.let {
            searchActionUrl = it.url
        }
    }

    override fun onCleared() {
        // Both use cases are disposed before the base class cleanup runs.
        getSearchForm.dispose()
        getSearchRow.dispose()
        super.onCleared()
    }

}
