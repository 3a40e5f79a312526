/*
 * Provides the same application-scoped ApplicationViewModel as ApplicationModelModule, but its
 * startup list holds only StartApp. ImportSupportFiles, CheckRestSources and
 * SetSupportedRestSources are never requested. Both modules bind the same type in the same scope,
 * so installing both in one component would make Dagger report a duplicate binding.
 */
package de.talnedex.musicnavigator.ui.injection.module

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.domain.interactor.device.AutoConnect
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDeviceRename
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StartApp
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StopApp
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive
import de.talnedex.musicnavigator.domain.interactor.play.SetPlayerServiceActive
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive
import de.talnedex.musicnavigator.domain.repository.LocaleManager
import de.talnedex.musicnavigator.presentation.ApplicationViewModel
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication

@Module
open class CarusoApplicationModelModule {

    @PerApplication
    @Provides
    internal fun provideApplicationViewModel(
        startApp: StartApp,
        stopApp: StopApp,
        autoConnect: AutoConnect,
        monitorDeviceRename: MonitorDeviceRename,
        getQueueActive: GetQueueActive,
        getPlayerServiceActive: GetPlayerServiceActive,
        setPlayerServiceActive: SetPlayerServiceActive,
        getVolume: GetVolume,
        getCurrentPlayer: GetCurrentPlayer,
        clearQueue: ClearQueue,
        localeManager: LocaleManager
    ): ApplicationViewModel {
        // Here the list has a single element, and Kotlin infers its type from StartApp. The other
        // arguments follow the same positional order as in ApplicationModelModule.
        return ApplicationViewModel(
            listOf(startApp),
            stopApp,
            autoConnect,
            monitorDeviceRename,
            getQueueActive,
            getPlayerServiceActive,
            setPlayerServiceActive,
            getVolume,
            getCurrentPlayer,
            clearQueue,
            localeManager
        )
    }
}
