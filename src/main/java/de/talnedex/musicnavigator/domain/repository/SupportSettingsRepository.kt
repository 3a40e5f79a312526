package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.support_files.DeviceManualWithRefs
import de.talnedex.musicnavigator.domain.model.support_files.TutorialGroup

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Manuals and tutorials, imported from the files shipped with the app and from the server.
 */
interface SupportSettingsRepository {
    fun importEmbeddedFiles(): Completable
    fun importRemoteFiles(): Completable
    fun getManualForDevice(deviceId: String): Flowable<DeviceManualWithRefs>
    fun getTutorialsForDevice(deviceId: String): Flowable<List<TutorialGroup>>
}
