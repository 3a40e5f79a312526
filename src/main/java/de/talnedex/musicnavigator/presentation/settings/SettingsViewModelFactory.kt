/*
 * Creates `SettingsViewModel` instances from the injected interactors plus a root folder chosen
 * per use. Call `withRootFolder` before the view model provider calls `create`. The folder stays
 * stored in the factory and is passed to every view model created later until it is set again. A
 * null folder makes the view model load the top-level settings.
 */
package de.talnedex.musicnavigator.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.settings.BrowseSettingRow
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRoot
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRows
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingConfirmedAction
import de.talnedex.musicnavigator.domain.interactor.settings.SendEnterCommand
import de.talnedex.musicnavigator.domain.interactor.settings.SendLeaveCommand
import de.talnedex.musicnavigator.presentation.model.SettingFolderView

import javax.inject.Inject

class SettingsViewModelFactory @Inject constructor(
    private val getSettingsRoot: GetSettingsRoot,
    private val getSettingsRows: GetSettingsRows,
    private val browseSettingRow: BrowseSettingRow,
    private val invokeSettingConfirmedAction: InvokeSettingConfirmedAction,
    private val sendEnterCommand: SendEnterCommand,
    private val sendLeaveCommand: SendLeaveCommand
) : ViewModelProvider.Factory {
    /**
     * Stays null unless `withRootFolder` is called, so by default the top-level settings are
     * shown.
     */
    private var rootFolder: SettingFolderView? = null

    /**
     * Returns the factory itself so the call can be chained into the provider lookup.
     */
    fun withRootFolder(folder: SettingFolderView?): SettingsViewModelFactory {
        this.rootFolder = folder
        return this
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel?> create(modelClass: Class<T>): T {
        // `isAssignableFrom` also accepts a request for a supertype such as `ViewModel` itself.
        // Any unrelated class reaches the exception below.
        if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
            return SettingsViewModel(
                getSettingsRoot, getSettingsRows, browseSettingRow, invokeSettingConfirmedAction,
                sendEnterCommand, sendLeaveCommand, rootFolder
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
