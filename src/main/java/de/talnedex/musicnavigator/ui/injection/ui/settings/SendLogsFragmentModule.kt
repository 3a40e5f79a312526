/*
 * Supplies Dagger with the view-model factory for the send-logs screen, handing it the two
 * log-collecting interactors from the graph. It is unscoped, so each injection builds a new
 * factory.
 */
package de.talnedex.musicnavigator.ui.injection.ui.settings

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs
import de.talnedex.musicnavigator.domain.interactor.logs.CollectLogs
import de.talnedex.musicnavigator.presentation.settings.SendLogsViewModelFactory

@Module
class SendLogsFragmentModule {

    @Provides
    fun providesSendLogsViewModelFactory(
        collectLogs: CollectLogs,
        collectAppLogs: CollectAppLogs
    ): SendLogsViewModelFactory {
        return SendLogsViewModelFactory(collectLogs, collectAppLogs)
    }
}
