/*
 * Supplies Dagger with the settings view-model factory. It wires in six interactors from the
 * graph: reading the settings root and its rows, browsing into a row, invoking a confirmed action,
 * and sending enter and leave commands.
 */
package de.talnedex.musicnavigator.ui.injection.ui.settings

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.domain.interactor.settings.BrowseSettingRow
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRoot
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRows
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingConfirmedAction
import de.talnedex.musicnavigator.domain.interactor.settings.SendEnterCommand
import de.talnedex.musicnavigator.domain.interactor.settings.SendLeaveCommand
import de.talnedex.musicnavigator.presentation.settings.SettingsViewModelFactory

@Module
class SettingsFragmentModule {

    @Provides
    fun provideSettingsViewModelFactory(
        getSettingsRoot: GetSettingsRoot,
        getSettingsRows: GetSettingsRows,
        browseSettingRow: BrowseSettingRow,
        invokeSettingConfirmedAction: InvokeSettingConfirmedAction,
        sendEnterCommand: SendEnterCommand,
        sendLeaveCommand: SendLeaveCommand
    ): SettingsViewModelFactory {
        // The provider is unscoped, so every injection creates a fresh factory, while each
        // interactor handed in keeps whatever scope the graph gives its own binding.
        return SettingsViewModelFactory(
            getSettingsRoot,
            getSettingsRows,
            browseSettingRow,
            invokeSettingConfirmedAction,
            sendEnterCommand,
            sendLeaveCommand
        )
    }
}
