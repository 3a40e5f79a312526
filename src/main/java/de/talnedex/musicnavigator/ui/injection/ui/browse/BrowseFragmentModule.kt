/*
 * Supplies a BrowseFragmentViewModelFactory to every fragment subcomponent that installs this
 * module: the container, album, favorites and playlists browse screens. Dagger resolves each
 * browse interactor, the StringTranslation and the selected-index lookup from the enclosing graph
 * and hands them to the single provider method. That method forwards them unchanged to the factory
 * constructor.
 */
package de.talnedex.musicnavigator.ui.injection.ui.browse

import dagger.Module
import dagger.Provides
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
import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory

@Module
class BrowseFragmentModule {

    /**
     * The method has no scope annotation, so Dagger calls it again for each injection request, and
     * each fragment subcomponent gets its own factory instance.
     */
    @Provides
    fun providesBrowseFragmentVewModelFactory(
        getBrowseList: GetBrowseList,
        getBrowseRows: GetBrowseRows,
        getFilteredBrowseRows: GetFilteredBrowseRows,
        getBrowseConfiguration: GetBrowseConfiguration,
        setBrowseConfiguration: SetBrowseConfiguration,
        selectRow: SelectRow,
        selectFilteredRow: SelectFilteredRow,
        navigateBack: BrowseNavigateBack,
        translation: StringTranslation,
        getDeviceCurrentSelectedIndex: GetDeviceCurrentSelectedIndex
    ): BrowseFragmentViewModelFactory {
        // Arguments are passed by position, so their order must follow the factory constructor's
        // parameter order.
        return BrowseFragmentViewModelFactory(
            getBrowseList,
            getBrowseRows,
            getFilteredBrowseRows,
            getBrowseConfiguration,
            setBrowseConfiguration,
            selectRow,
            selectFilteredRow,
            navigateBack,
            translation,
            getDeviceCurrentSelectedIndex
        )
    }

}
