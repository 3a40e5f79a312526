/*
 * Builds the rows of a device-manuals settings screen from the support repository for one device
 * id. The id comes from the connected device when the section path equals PREFIX_PATH, and
 * otherwise from the path's last segment. getManualForDevice turns each emitted manual into a
 * header, link rows and, when there are references, folder rows. browseRow turns such a folder
 * into a one-section list, so opening it leads back into getRows through the path-segment branch.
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
import de.talnedex.musicnavigator.domain.model.support_files.DeviceManualWithRefs
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SupportSettingsRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class ManualsSettingsBrowse @Inject constructor(
    private val supportSettingsRepository: SupportSettingsRepository,
    private val deviceRepository: DeviceRepository
) : SettingsBrowseSource {

    companion object {
        private const val TAG = "SupportSettingsBrowse:Manuals"
        /**
         * A section whose path equals this exactly uses the connected device, and any other path
         * is parsed for its last segment. The doubled backslash in the literal is one backslash
         * character.
         */
        const val PREFIX_PATH = "app:support\\device_manuals"
    }

    /**
     * Fails every subscriber with NotImplementedError, so this source offers no top-level sections
     * of its own.
     */
    override fun getRootSections(): Single<List<SettingSectionEntity>> {
        return Single.error(NotImplementedError("Not applicable"))
    }

    override fun getRows(section: SettingSectionEntity): Flowable<List<SettingRowEntity>> {
        println("$TAG: getRows: ${section.path}")

        return when (section.path) {
            // Root of the manuals: use the currently connected device
            PREFIX_PATH -> getManualRootRows(section)
            // Referenced manual: device id is the last path segment
            else -> getManualSectionRows(section)
        }
    }

    /**
     * Wraps the folder as a list with one section carrying the folder's path and name. Since that
     * path differs from PREFIX_PATH, getRows later takes the device id from its last segment.
     */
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

    private fun getManualRootRows(section: SettingSectionEntity): Flowable<List<SettingRowEntity>> {
        // take(1) keeps only the first device emitted, so a later device change does not re-query;
        // further emissions come only from the manual stream.
        return deviceRepository.getCurrentDevice()
            .toFlowable(BackpressureStrategy.LATEST)
            .take(1)
            .map(PlayerDeviceMapper::mapToEntity)
            .flatMap { device ->
                val deviceId = device.actualModelName
                getManualForDevice(deviceId, section)
            }
    }

    private fun getManualSectionRows(section: SettingSectionEntity): Flowable<List<SettingRowEntity>> {
        // Example: the path app:support\device_manuals\abc gives the id abc. A path without a
        // backslash yields the whole path, because substringAfterLast then returns its input.
        val deviceId = section.path.substringAfterLast("\\")
        return getManualForDevice(deviceId, section)
    }

    private fun getManualForDevice(deviceId: String, section: SettingSectionEntity): Flowable<List<SettingRowEntity>> {
        return supportSettingsRepository.getManualForDevice(deviceId)
            .map { tutorial ->
                mapManualToSettingsRows(tutorial, section.path)
            }
    }

    /**
     * Row order is fixed: a header, one link row per entry in entry order, then, only when refs is
     * non-empty, a second header and one folder row per reference. Entry rows sit directly under
     * sectionPath by entry.index, without the device id segment the header uses.
     */
    private fun mapManualToSettingsRows(fullManual: DeviceManualWithRefs, sectionPath: String): List<SettingRowEntity> {
        return mutableListOf<SettingRowEntity>().apply {
            // Header
            val tutorial = fullManual.manual
            add(
                SettingRowHeaderEntity(
                    path = "$sectionPath\\${tutorial.deviceId}",
                    name = tutorial.title,
                )
            )
            // Entries
            tutorial.entries.forEach { entry ->
                add(
                    SettingRowActionEntity(
                        path = "$sectionPath\\${entry.index}",
                        name = entry.title,
                        reaction = SettingRowActionReactionEntity.OPEN_LINK,
                        data = entry.url
                    )
                )
            }

            // References
            if (fullManual.refs.isNotEmpty()) {
                // The _refs suffix keeps this header's path distinct from the first header, which
                // ends in the bare device id.
                add(
                    SettingRowHeaderEntity(
                        path = "$sectionPath\\${tutorial.deviceId}_refs",
                        name = tutorial.refTitle,
                    )
                )
                // Each ref's path becomes the last folder path segment, which getManualSectionRows
                // later reads as the device id.
                fullManual.refs.forEach { (path, name) ->
                    add(
                        SettingRowFolderEntity(
                            path = "$sectionPath\\$path",
                            name = name,
                        )
                    )
                }
            }
        }
    }

    override fun invokeRowAction(action: SettingRowActionEntityBase): Completable {
        // Only logs the action and completes.
        println("$TAG: invokeRowAction: $action")
        return Completable.complete()
    }

    override fun invokeConfirmedAction(action: SettingRowConfirmedActionEntity): Flowable<SettingRowEntity> {
        return Flowable.never()
    }

    override fun selectRow(row: SettingRowSelectEntity): Completable {
        return Completable.complete()
    }

    override fun changeSetting(row: SettingRowEditableEntity): Completable {
        return Completable.complete()
    }
}
