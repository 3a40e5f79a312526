/*
 * Local store of manual and tutorial files for each language. getCachedFileVersion is a Maybe, so
 * it can complete without metadata for a language and type. Manuals and tutorials are read per
 * device id as Flowables.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.support_files.DeviceManualEntity
import de.talnedex.musicnavigator.data.model.support_files.FileLanguageEntity
import de.talnedex.musicnavigator.data.model.support_files.ManualFileEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileMetadataEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileTypeEntity
import de.talnedex.musicnavigator.data.model.support_files.TutorialFileEntity
import de.talnedex.musicnavigator.data.model.support_files.TutorialGroupEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

interface SupportFilesCache {
    fun saveManualFile(manualFile: ManualFileEntity): Completable
    fun saveTutorialFile(tutorialFile: TutorialFileEntity): Completable
    fun getCachedFileVersion(language: FileLanguageEntity, type: SupportFileTypeEntity): Maybe<SupportFileMetadataEntity>
    fun getManual(deviceId: String, language: FileLanguageEntity): Flowable<DeviceManualEntity>
    /**
     * Returns one String-to-String map for the whole list of ref ids, in the given language.
     */
    fun getManualRefs(refIds: List<String>, language: FileLanguageEntity): Flowable<Map<String, String>>
    fun getTutorials(deviceId: String, language: FileLanguageEntity): Flowable<List<TutorialGroupEntity>>
}
