/*
 * Supplies Dagger with the welcome screen's view-model factory, giving it the interactors that
 * read the discovery mode and restart discovery. Each injection gets a new, unscoped factory.
 */
package de.talnedex.musicnavigator.ui.injection.ui.startup

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveryMode
import de.talnedex.musicnavigator.domain.interactor.device.RestartDiscovery
import de.talnedex.musicnavigator.presentation.startup.WelcomeFragmentViewModelFactory

@Module
class WelcomeFragmentModule {

    @Provides
    fun provideWelcomeFragmentViewModelFactory(
        getDiscoveryMode: GetDiscoveryMode,
        restartDiscovery: RestartDiscovery
    ): WelcomeFragmentViewModelFactory {
        return WelcomeFragmentViewModelFactory(getDiscoveryMode, restartDiscovery)
    }
}
