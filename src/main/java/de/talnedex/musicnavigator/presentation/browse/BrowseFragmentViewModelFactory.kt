/*
 * Builds BrowseFragmentViewModel instances for a ViewModelProvider from the injected browse use
 * cases plus a root row. The root row is not injected, so callers must call withRootRow before the
 * provider invokes create. Otherwise create reads the uninitialized lateinit field and throws
 * UninitializedPropertyAccessException. The row stays in the factory and is passed to every model
 * created afterwards until withRootRow replaces it.
 */
package de.talnedex.musicnavigator.presentation.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.browse.BrowseNavigateBack
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseConfiguration
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseList
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseRows
import de.talnedex.musicnavigator.domain.interactor.browse.GetDeviceCurrentSelectedIndex
import de.talnedex.musicnavigator.domain.interactor.browse.GetFilteredBrowseRows
import de.talnedex.musicnavigator.domain.interactor.browse.SelectFilteredRow
import de.talnedex.musicnavigator.domain.interactor.browse.SelectRow
import de.talnedex.musicnavigator.domain.interactor.browse.SetBrowseConfiguration
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.presentation.model.BrowseRowView

import javax.inject.Inject

/**
 * [ViewModelProvider.Factory] for [BrowseFragmentViewModel] instances.
 */
class BrowseFragmentViewModelFactory @Inject constructor(
        private val getBrowseList: GetBrowseList,
        private val getBrowseRows: GetBrowseRows,
        private val getFilteredBrowseRows: GetFilteredBrowseRows,
        private val getBrowseConfiguration: GetBrowseConfiguration,
        private val setBrowseConfiguration: SetBrowseConfiguration,
        private val selectRow: SelectRow,
        private val selectFilteredRow: SelectFilteredRow,
        private val navigateBack: BrowseNavigateBack,
        private val translation: StringTranslation,
        private val getDeviceCurrentSelectedIndex: GetDeviceCurrentSelectedIndex) :
        ViewModelProvider.Factory {

    /**
     * Mutable state of the factory: whichever row was set last goes into each new model.
     */
    private lateinit var rootRow: BrowseRowView

    /**
     * Returns the same factory instance so setting the row and handing the factory over can be
     * written as one chained expression.
     */
    fun withRootRow(row: BrowseRowView): BrowseFragmentViewModelFactory {
        rootRow = row
        return this
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when the requested class is BrowseFragmentViewModel or one of
        // its supertypes, such as ViewModel itself; a subclass request fails here.
        if (modelClass.isAssignableFrom(BrowseFragmentViewModel::class.java)) {
            // The unchecked cast to T holds because the check above guarantees that T is
            // BrowseFragmentViewModel or a supertype of it.
            return BrowseFragmentViewModel(
                    getBrowseList, getBrowseRows, getFilteredBrowseRows,
                    getBrowseConfiguration, setBrowseConfiguration,
                    selectRow, selectFilteredRow, navigateBack,
                    translation, getDeviceCurrentSelectedIndex,
                    rootRow) as T
        }
        // Reached for every class the check above rejects.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
