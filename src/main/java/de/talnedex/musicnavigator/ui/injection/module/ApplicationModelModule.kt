/*
 * Provides the single application-scoped ApplicationViewModel for the Dagger graph. Dagger
 * resolves each parameter from other providers and passes them to this method. The method puts
 * four startup use cases into one list, which goes to the view model as its first argument. The
 * remaining dependencies follow one by one in the constructor's positional order.
 */
package de.talnedex.musicnavigator.ui.injection.module

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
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
import de.talnedex.musicnavigator.domain.interactor.settings.support_files.ImportSupportFiles
import de.talnedex.musicnavigator.domain.interactor.source.CheckRestSources
import de.talnedex.musicnavigator.domain.interactor.source.SetSupportedRestSources
import de.talnedex.musicnavigator.domain.repository.LocaleManager
import de.talnedex.musicnavigator.presentation.ApplicationViewModel
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication

@Module
open class ApplicationModelModule {

    @PerApplication
    @Provides
    internal fun provideApplicationViewModel(
        startApp: StartApp,
        importSupportFiles: ImportSupportFiles,
        checkRestSources: CheckRestSources,
        setSupportedRestSources: SetSupportedRestSources,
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
        // The explicit type argument makes the list's element type CompletableUseCase<Void?>, so
        // all four use cases must be that type or a subtype for this to compile. They sit in the
        // list in the order written. The later arguments are positional, so they must keep the
        // constructor's parameter order.
        return ApplicationViewModel(
            listOf<CompletableUseCase<Void?>>(
                startApp,
                importSupportFiles,
                checkRestSources,
                setSupportedRestSources
            ),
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
