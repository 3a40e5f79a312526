/*
 * Builds, through Dagger, the two view-model factories for the sources screen. One is fed with the
 * play-source interactors: reading the source list, writing it and reading the active source. The
 * other is fed with the player and device interactors: the current player, the configured players,
 * switching the player, device status and the power toggle. Dagger resolves every parameter from
 * its graph, and the module keeps no state of its own.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main.sources

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.domain.interactor.device.GetConfiguredPlayers
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetDeviceStatus
import de.talnedex.musicnavigator.domain.interactor.device.SetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.ToggleDevicePower
import de.talnedex.musicnavigator.domain.interactor.source.GetActivePlaySource
import de.talnedex.musicnavigator.domain.interactor.source.GetPlaySources
import de.talnedex.musicnavigator.domain.interactor.source.SetPlaySources
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentDevicesViewModelFactory
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentViewModelFactory

@Module
class SourcesFragmentModule {

    /**
     * There is no scope annotation, so Dagger calls this method again for each injection, and each
     * caller gets its own factory.
     */
    @Provides
    fun providesSourcesFragmentViewModelFactory(
        getPlaySources: GetPlaySources,
        setPlaySources: SetPlaySources,
        getActivePlaySource: GetActivePlaySource
    ): SourcesFragmentViewModelFactory {
        return SourcesFragmentViewModelFactory(getPlaySources, setPlaySources, getActivePlaySource)
    }

    @Provides
    fun providesSourcesFragmentDeviceViewModelFactory(
        getCurrentPlayer: GetCurrentPlayer,
        getConfiguredPlayers: GetConfiguredPlayers,
        setCurrentPlayer: SetCurrentPlayer,
        getDeviceStatus: GetDeviceStatus,
        toggleDevicePower: ToggleDevicePower
    ): SourcesFragmentDevicesViewModelFactory {
        return SourcesFragmentDevicesViewModelFactory(
            getCurrentPlayer,
            getConfiguredPlayers,
            setCurrentPlayer,
            getDeviceStatus,
            toggleDevicePower
        )
    }
}
