/*
 * Builds the tutorials settings screen for the currently connected device from the support
 * repository. getRows reads the first device emitted, maps it to an entity for its model name, and
 * then follows the tutorial stream for that id, so each new tutorial list yields a fresh full row
 * list. Every tutorial group becomes a header followed by one link row per entry, with groups
 * joined in the order received. browseRow only wraps a folder as a one-section list; this source
 * creates no folder rows of its own.
 */
package de.talnedex.musicnavigator.data.settings

import de.talnedex.musicnavigator.data.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.data.model.SettingListEntity
import de.talnedex.musicnavigator.data.model.SettingRowActionEntity
import de.talnedex.musicnavigator.data.model.SettingRowActionEntityBase
import de.talnedex.musicnavigator.data.model.SettingRowActionReactionEntity
import de.talnedex.musicnavigator.data.model.SettingRowConfirmedActionEntity
import de.talnedex.musicnavigator.data.model.SettingRowEditableEntity
import de.talnedex.musicnavigator.data.model.SettingRowEntity
import de.talnedex.musicnavigator.data.model.SettingRowFolderEntity
import de.talnedex.musicnavigator.data.model.SettingRowHeaderEntity
import de.talnedex.musicnavigator.data.model.SettingRowSelectEntity
import de.talnedex.musicnavigator.data.model.SettingSectionEntity
import de.talnedex.musicnavigator.data.repository.SettingsBrowseSource
import de.talnedex.musicnavigator.domain.model.support_files.TutorialGroup
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SupportSettingsRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class TutorialsSettingsBrowse @Inject constructor(
    private val supportSettingsRepository: SupportSettingsRepository,
    private val deviceRepository: DeviceRepository
) : SettingsBrowseSource {

    companion object {
        private const val TAG = "SupportSettingsBrowse:Tutorials"
        /**
         * The section path is never parsed for a device id here; the device always comes from the
         * connected player.
         */
        const val PREFIX_PATH = "app:support\\tutorials"
    }

    /**
     * Fails every subscriber with NotImplementedError, so this source supplies no top-level
     * sections.
     */
    override fun getRootSections(): Single<List<SettingSectionEntity>> {
        return Single.error(NotImplementedError("Not applicable"))
    }

    override fun getRows(section: SettingSectionEntity): Flowable<List<SettingRowEntity>> {
        println("$TAG: getRows: ${section.path}")

        // take(1) stops after the first device, so a later device change does not re-query;
        // further emissions come only from getTutorialsForDevice.
        return deviceRepository.getCurrentDevice()
            .toFlowable(BackpressureStrategy.LATEST)
            .take(1)
            .map(PlayerDeviceMapper::mapToEntity)
            .flatMap { device ->
                val deviceId = device.actualModelName
                getTutorialsForDevice(deviceId, section)
            }
    }

    override fun browseRow(row: SettingRowFolderEntity): Single<SettingListEntity> {
        println("$TAG: browseRow: ${row.name}: ${row.path}")
        return Single.just(
            SettingListEntity(
                path = row.path,
                sectionList = listOf(
                    SettingSectionEntity(path = row.path, title = row.name)
                )
            )
        )
    }

    /**
     * An empty tutorial list maps to an empty row list, so subscribers still get an emission.
     */
    private fun getTutorialsForDevice(deviceId: String, section: SettingSectionEntity): Flowable<List<SettingRowEntity>> {
        return supportSettingsRepository.getTutorialsForDevice(deviceId)
            .map { tutorials ->
                mutableListOf<SettingRowEntity>().apply {
                    tutorials.forEach { tutorial ->
                        val rows = mapTutorialToSettingRows(tutorial, section)
                        addAll(rows)
                    }
                }
            }
    }

    /**
     * Entry paths nest under the tutorial id. With section path app:support\tutorials, tutorial id
     * t1 and entry index 3, the path is app:support\tutorials\t1\3, which stays distinct from
     * index 3 in another group.
     */
    private fun mapTutorialToSettingRows(tutorial: TutorialGroup, section: SettingSectionEntity): List<SettingRowEntity> {
        return mutableListOf<SettingRowEntity>().apply {
            // Header
            add(
                SettingRowHeaderEntity(
                    path = "${section.path}\\${tutorial.tutorialId}",
                    name = tutorial.title,
                )
            )
            // Entries
            tutorial.entries.forEach { entry ->
                add(
                    SettingRowActionEntity(
                        path = "${section.path}\\${tutorial.tutorialId}\\${entry.index}",
                        name = entry.title,
                        reaction = SettingRowActionReactionEntity.OPEN_LINK,
                        data = entry.url
                    )
                )
            }
        }
    }

    override fun invokeRowAction(action: SettingRowActionEntityBase): Completable {
        // Only logs the action and completes, whatever the action.
        println("$TAG: invokeAction: $action")
        return Completable.complete()
    }

    override fun invokeConfirmedAction(action: SettingRowConfirmedActionEntity): Flowable<SettingRowEntity> {
        // Never emits a row or terminates.
        return Flowable.never()
    }

    override fun selectRow(row: SettingRowSelectEntity): Completable {
        return Completable.complete()
    }

    override fun changeSetting(row: SettingRowEditableEntity): Completable {
        return Completable.complete()
    }
}
