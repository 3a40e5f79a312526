/*
 * Supplies a SetupDeviceViewModelFactory built from CancelDeviceSetup, FinishDeviceSetup and
 * GetPlaySources. Dagger resolves all three from the installing component, and the provider passes
 * them by position, so their order must track the factory constructor.
 */
package de.talnedex.musicnavigator.ui.injection.ui.device

import dagger.Module
import dagger.Provides
import de.talnedex.musicnavigator.domain.interactor.device.CancelDeviceSetup
import de.talnedex.musicnavigator.domain.interactor.device.FinishDeviceSetup
import de.talnedex.musicnavigator.domain.interactor.source.GetPlaySources
import de.talnedex.musicnavigator.presentation.device.SetupDeviceViewModelFactory

@Module
class SetupDeviceFragmentModule {

    @Provides
    fun provideSetupDeviceViewModelFactory(
        cancelDeviceSetup: CancelDeviceSetup,
        finishDeviceSetup: FinishDeviceSetup,
        getPlaySources: GetPlaySources
    ): SetupDeviceViewModelFactory {
        return SetupDeviceViewModelFactory(
            cancelDeviceSetup,
            finishDeviceSetup,
            getPlaySources
        )
    }

}
