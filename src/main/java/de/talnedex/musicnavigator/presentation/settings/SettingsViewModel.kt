/*
 * Builds the state of the settings screen. On creation it sends an enter command for the folder,
 * then loads either the root settings or the given folder's contents, maps each domain section to
 * a view section and publishes them through `sections`. Each enabled section then has its rows
 * loaded on its own, and each row result is written into the matching section before the same list
 * is republished. Invoking a confirmed action puts the returned row into the first section. On
 * clearing it sends a leave command for the same path and disposes the loading interactors.
 */
package de.talnedex.musicnavigator.presentation.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.settings.BrowseSettingRow
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRoot
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRows
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingConfirmedAction
import de.talnedex.musicnavigator.domain.interactor.settings.SendEnterCommand
import de.talnedex.musicnavigator.domain.interactor.settings.SendLeaveCommand
import de.talnedex.musicnavigator.domain.model.SettingList
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowConfirmedAction
import de.talnedex.musicnavigator.presentation.mapper.SettingsSectionViewMapper
import de.talnedex.musicnavigator.presentation.mapper.SettingsViewMapper
import de.talnedex.musicnavigator.presentation.model.SettingActionViewBase
import de.talnedex.musicnavigator.presentation.model.SettingConfirmedActionView
import de.talnedex.musicnavigator.presentation.model.SettingFolderView
import de.talnedex.musicnavigator.presentation.model.SettingSectionView
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import javax.inject.Inject

import timber.log.Timber

class SettingsViewModel @Inject constructor(
    private val getSettingsRoot: GetSettingsRoot,
    private val getSettingsRows: GetSettingsRows,
    private val browseSettingRow: BrowseSettingRow,
    private val invokeSettingConfirmedAction: InvokeSettingConfirmedAction,
    private val sendEnterCommand: SendEnterCommand,
    private val sendLeaveCommand: SendLeaveCommand,
    private var rootFolder: SettingFolderView?
) : ViewModel() {

    // set once a setting confirmed action has been invoked
    var isConfirmedAction = false

    /**
     * Sections are changed in place by assigning `rows` on the existing objects, so each change is
     * followed by reassigning the list to itself to notify observers.
     */
    val sections = MutableLiveData<List<SettingSectionView>>()

    /**
     * The enter command goes out before any loading; its path is null when no root folder was
     * given, meaning the top level.
     */
    init {
        Timber.v("init: settingsEnterNotifier: [${rootFolder?.name}: ${rootFolder?.path}]")
        sendEnterCommand.execute(LogErrorCompletableObserver(), rootFolder?.path)

        loadSections()
    }

    /**
     * The leave command mirrors the enter command with the same path. Only the four loading and
     * action interactors are disposed here, not the enter and leave commands.
     */
    override fun onCleared() {
        Timber.v("onCleared: settingsEnterNotifier: [${rootFolder?.name}: ${rootFolder?.path}]")
        sendLeaveCommand.execute(LogErrorCompletableObserver(), rootFolder?.path)

        getSettingsRows.dispose()
        getSettingsRoot.dispose()
        browseSettingRow.dispose()
        invokeSettingConfirmedAction.dispose()
        super.onCleared()
    }

    /**
     * A null root folder selects the top-level settings; any other value browses that folder.
     */
    private fun loadSections() {
        if (rootFolder == null) {
            loadRootSections()
        } else {
            loadSectionsForFolder()
        }
    }

    private fun loadRootSections() {
        getSettingsRoot.execute(object: LogErrorFlowableObserver<SettingList>() {
            override fun onNext(settingsList: SettingList) {
                Timber.d("getRootSettings/onNext: $settingsList")

                loadRows(settingsList)
            }
        })
    }

    /**
     * `sections` is set before any row request is made, so the lookup by path in `loadSectionRows`
     * can find the section. Disabled sections get no row request and keep the rows the mapper gave
     * them.
     */
    private fun loadRows(settingsList: SettingList) {
        sections.value = settingsList.sectionList.map { SettingsSectionViewMapper.mapToView(it) }
        sections.value!!.forEach { if (!it.disabled) loadSectionRows(it) }

        val sections = settingsList.sectionList.map { SettingsSectionViewMapper.mapToView(it) }
    }

    private fun loadSectionsForFolder() {
        val folderView = rootFolder
        // The non-null assertion holds because `loadSections` only calls this method when
        // `rootFolder` is not null.
        val folder = SettingsViewMapper.mapFolderFromView(folderView!!)

        browseSettingRow.execute(object: LogErrorFlowableObserver<SettingList>() {
            override fun onNext(settingsList: SettingList) {
                Timber.d("loadSectionsForFolder/onNext: $settingsList")
                loadRows(settingsList)
            }
        }, folder)
    }

    private fun loadSectionRows(section: SettingSectionView) {
        val settingsSection = SettingsSectionViewMapper.mapFromView(section)

        getSettingsRows.execute(object: LogErrorFlowableObserver<List<SettingRow>>() {
            override fun onNext(rows: List<SettingRow>) {
                Timber.d("loadSectionRows/onNext: section = $section, rows = [${rows.joinToString { "(${it.path}, ${it.name}, ${it.disabled})" }}]")

                // Rows are matched by path, not by object. If a newer settings list replaced
                // `sections` in the meantime, the rows go to the section with the same path. If no
                // section matches, the result is dropped. With duplicate paths only the first
                // section is updated.
                val itemToUpdate = sections.value!!.firstOrNull { it.path == section.path }
                itemToUpdate?.rows = rows.map { SettingsViewMapper.mapToView(it) }
                sections.value = sections.value
            }
        }, settingsSection)
    }

    /**
     * The flag is set before the action runs and stays set whatever the outcome.
     */
    fun invokeConfirmedAction(action: SettingConfirmedActionView) {
        isConfirmedAction = true

        val actionToGo = SettingsViewMapper.mapActionFromView(action)
        invokeSettingConfirmedAction.execute(object: LogErrorFlowableObserver<SettingRow>() {
            override fun onNext(row: SettingRow) {
                val mappedRow = SettingsViewMapper.mapToView(row)
                Timber.v("invokeConfirmedAction: $mappedRow")
                // Rows that do not map to an action view are ignored. An action row replaces all
                // rows of section 0 with a one-element list.
                if (mappedRow is SettingActionViewBase) {
                    sections.value!![0].rows = listOf(mappedRow)
                    sections.value = sections.value
                }
            }
        }, actionToGo as SettingRowConfirmedAction)
    }
}
