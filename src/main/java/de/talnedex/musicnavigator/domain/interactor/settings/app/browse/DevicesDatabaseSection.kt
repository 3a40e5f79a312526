/*
 * Builds the settings page that lists saved devices and deletes one on request. getSection and
 * getFolder describe the page under PATH. getRows reads the saved devices once and turns each one
 * into an action row below a header. invokeAction takes the uuid back out of a row's path and
 * removes both the device and its sources.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowAction
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowHeader
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class DevicesDatabaseSection @Inject constructor(
    private val translation: StringTranslation,
    private val deviceRepository: DeviceRepository,
    private val sourceRepository: SourceRepository
) {

    companion object {
        /**
         * Path segments are joined by a single backslash, so the escaped literal holds
         * app:database\devices, one level below the database section's path app:database.
         */
        const val PATH = "app:database\\devices"
        const val ENDPOINT = "devices"

        const val HEADER = "header"
    }

    fun getSection() =
        SettingSection(
            path = PATH,
            title = translation.get(StringId.DEVICES_DATABASE),
            disabled = false,
            type = SettingSectionType.OTHER
        )

    fun getFolder() =
        SettingRowFolder(
            path = PATH,
            name = translation.get(StringId.DEVICES_DATABASE)
        )

    /**
     * Emits the header row followed by one action row per saved device. With no saved devices, the
     * list holds only the header.
     */
    fun getRows(): Flowable<List<SettingRow>> =
        Flowable.just(listOf(SettingRowHeader(
            path = "$PATH\\$HEADER",
            name = translation.get(StringId.DEVICES_DATABASE_HEADER)
        )))
            .flatMap { header -> getDeviceActions().map { header.plus(it) } }


    /**
     * flattenAsFlowable streams the devices one by one, and toList gathers the rows back into one
     * list, so only a single list is emitted. A device with uuid abc gets the path
     * app:database\devices\abc. The final identity map lets the list be typed as SettingRow.
     */
    private fun getDeviceActions(): Flowable<List<SettingRow>> =
        deviceRepository.getSavedDevices()
            .flattenAsFlowable { it }
            .map { device -> SettingRowAction(
                path = "$PATH\\${device.uuid}",
                name = device.friendlyName,
                disabled = false
            )}.toList()
            .toFlowable().map { it }

    // The last path segment is the uuid of the device to delete
    fun invokeAction(path: String): Completable =
        Single.fromCallable { path.substringAfterLast("\\").also { println("DeleteDevice: $it") } }
            .flatMapCompletable { uuid -> Completable.merge(listOf(
                sourceRepository.removeDeviceSources(uuid),
                deviceRepository.removeDevice(uuid)
            )) }
}
