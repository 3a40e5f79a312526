/*
 * Keeps cached manual and tutorial files for EN and DE up to date from embedded and remote
 * sources, and serves them for a device in the current locale's language. Each import goes through
 * the four language/type pairs. For each pair it reads the cached version, fetches the candidate
 * file, and saves it only when its dotted version is higher. The read methods resolve the
 * language, query the cache and map entities to domain models. A manual with refs needs a second
 * cache lookup. Imports and reads share state only through SupportFilesCache.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.mapper.SupportFileEntitiesMapper
import de.talnedex.musicnavigator.data.model.support_files.FileLanguageEntity
import de.talnedex.musicnavigator.data.model.support_files.ManualFileEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileMetadataEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileTypeEntity
import de.talnedex.musicnavigator.data.model.support_files.TutorialFileEntity
import de.talnedex.musicnavigator.data.repository.SupportFilesCache
import de.talnedex.musicnavigator.data.repository.SupportFilesRemote
import de.talnedex.musicnavigator.domain.model.support_files.DeviceManualWithRefs
import de.talnedex.musicnavigator.domain.model.support_files.TutorialGroup
import de.talnedex.musicnavigator.domain.repository.LocaleManager
import de.talnedex.musicnavigator.domain.repository.SupportSettingsRepository

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class SupportSettingsRepositoryImpl @Inject constructor(
    private val supportFilesRemote: SupportFilesRemote,
    private val supportFilesCache: SupportFilesCache,
    private val localeManager: LocaleManager
): SupportSettingsRepository {
    companion object {
        /**
         * Used as the prefix of the println diagnostics in both import paths.
         */
        private const val TAG = "SupportSettingsRepository"
        /**
         * Every import visits exactly these four pairs, so adding a language or type means adding
         * a pair here.
         */
        private val supportFiles: List<Pair<FileLanguageEntity, SupportFileTypeEntity>> = listOf(
            Pair(FileLanguageEntity.EN, SupportFileTypeEntity.MANUAL),
            Pair(FileLanguageEntity.EN, SupportFileTypeEntity.TUTORIAL),
            Pair(FileLanguageEntity.DE, SupportFileTypeEntity.MANUAL),
            Pair(FileLanguageEntity.DE, SupportFileTypeEntity.TUTORIAL)
        )
    }

    /**
     * flatMapCompletable subscribes to all four imports and completes when all have completed. An
     * error from any one of them ends the returned Completable with that error.
     */
    override fun importEmbeddedFiles(): Completable =
        Flowable.fromIterable(supportFiles)
            .flatMapCompletable { (language, type) ->
                importEmbeddedFile(language, type)
            }

    override fun importRemoteFiles(): Completable =
        Flowable.fromIterable(supportFiles)
            .flatMapCompletable { (language, type) ->
                importRemoteFile(language, type)
            }

    /**
     * getCurrentLanguage runs when this method is called, not at subscription, so a later locale
     * change does not affect an already returned stream.
     */
    override fun getManualForDevice(deviceId: String): Flowable<DeviceManualWithRefs> =
        Flowable.just(getCurrentLanguage())
            .flatMap { currentLanguage ->
                supportFilesCache.getManual(deviceId, currentLanguage)
                    .map { deviceManualEntity ->
                        SupportFileEntitiesMapper.mapDeviceManualFromEntity(
                            deviceManualEntity
                        )
                    }
                    .flatMap { manual ->
                        if (manual.refs.isNotEmpty()) {
                            // The refs are looked up in the same language as the manual, and each
                            // refs emission produces a new DeviceManualWithRefs.
                            supportFilesCache.getManualRefs(manual.refs, currentLanguage)
                                .map { manualRefs -> DeviceManualWithRefs(manual, manualRefs) }
                        } else {
                            // With no refs the second cache query is skipped and the manual is
                            // wrapped alone.
                            Flowable.just(DeviceManualWithRefs(manual))
                        }
                    }
            }

    /**
     * As with manuals, the language is fixed at call time, and each tutorial entity list is mapped
     * element by element to TutorialGroup.
     */
    override fun getTutorialsForDevice(deviceId: String): Flowable<List<TutorialGroup>> =
        Flowable.just(getCurrentLanguage())
            .flatMap { currentLanguage ->
                supportFilesCache.getTutorials(deviceId, currentLanguage)
                    .map { tutorials ->
                        tutorials.map { SupportFileEntitiesMapper.mapTutorialGroupFromEntity(it) }
                    }
            }

    /**
     * A pair with no cached file gets a placeholder with version "0". Any embedded version above
     * zero then wins, for example "0" against "1.2" compares 0 < 1 and is saved, while "0.0" is
     * not.
     */
    private fun importEmbeddedFile(language: FileLanguageEntity, type: SupportFileTypeEntity) =
        supportFilesCache.getCachedFileVersion(language, type)
            .defaultIfEmpty(SupportFileMetadataEntity("", "0", language, "", type))
            .flatMapCompletable { savedMetadata ->
                supportFilesRemote.getEmbeddedFile(language, type)
                    .flatMapCompletable { embeddedFile ->
                        println("$TAG: importEmbeddedFiles: $language, $type - saved=$savedMetadata, embedded=${embeddedFile.metadata}")
                        // When a newer version is found - overwrite old cached version with the newer one:
                        if (compareVersions(savedMetadata.version, embeddedFile.metadata.version) < 0) {
                            println("$TAG: importEmbeddedFiles: $language, $type - new version found!")
                            // The casts require the source to return a ManualFileEntity for MANUAL
                            // and a TutorialFileEntity for TUTORIAL. Otherwise a
                            // ClassCastException is thrown.
                            when (type) {
                                SupportFileTypeEntity.MANUAL ->
                                    supportFilesCache.saveManualFile(embeddedFile as ManualFileEntity)
                                SupportFileTypeEntity.TUTORIAL ->
                                    supportFilesCache.saveTutorialFile(embeddedFile as TutorialFileEntity)
                            }
                        } else {
                            // Equal or older versions write nothing, so repeated imports leave the
                            // cache unchanged.
                            Completable.complete()
                        }
                    }
            }

    /**
     * There is no default here. When nothing is cached for a pair, flatMapCompletable completes
     * without fetching the remote file, so only pairs already cached, for example by
     * importEmbeddedFiles, are updated.
     */
    private fun importRemoteFile(language: FileLanguageEntity, type: SupportFileTypeEntity) =
        supportFilesCache.getCachedFileVersion(language, type)
            .flatMapCompletable { savedMetadata ->
                supportFilesRemote.getRemoteFile(language, type)
                .flatMapCompletable { remoteFile ->
                    println("$TAG: importRemoteFile: $language, $type - saved = $savedMetadata, remote = ${remoteFile.metadata}")
                    // When a newer version is found - overwrite old cached version with the newer one:
                    if (compareVersions(savedMetadata.version, remoteFile.metadata.version) < 0) {
                        println("$TAG: importRemoteFile: $language, $type - new version found!")
                        when (type) {
                            SupportFileTypeEntity.MANUAL ->
                                supportFilesCache.saveManualFile(remoteFile as ManualFileEntity)
                            SupportFileTypeEntity.TUTORIAL ->
                                supportFilesCache.saveTutorialFile(remoteFile as TutorialFileEntity)
                        }
                    } else {
                        Completable.complete()
                    }
                }
            }

    /**
     * Keeps the part before the first "-", so "de-DE" becomes DE. A language with no matching
     * FileLanguageEntity constant falls back to EN.
     */
    private fun getCurrentLanguage(): FileLanguageEntity {
        // The part before the first "-" is upper-cased to match the enum constant names.
        val code = localeManager.getCurrentLocale().substringBefore("-").toUpperCase()
        return FileLanguageEntity.values().firstOrNull { it.name == code } ?: FileLanguageEntity.EN
    }

    /**
     * Versions are split on dots and compared numerically segment by segment, with missing
     * segments counted as 0. "1.2" against "1.10" gives 2 < 10, so -1, and "1.0" against "1" gives
     * 0. A non-numeric segment makes toInt throw NumberFormatException, which fails that import.
     */
    private fun compareVersions(version1: String, version2: String): Int {
        val v1 = version1.split("\\.".toRegex())
        val v2 = version2.split("\\.".toRegex())

        val longest: Int = maxOf(v1.size, v2.size)

        for (i in 0 until longest) {
            val int1 = if (i < v1.size) v1[i].toInt() else 0
            val int2 = if (i < v2.size) v2[i].toInt() else 0
            val compare = int1.compareTo(int2)
            if (compare != 0) {
                // The first differing segment decides, and later segments are not read.
                return compare
            }
        }

        return 0
    }
}
