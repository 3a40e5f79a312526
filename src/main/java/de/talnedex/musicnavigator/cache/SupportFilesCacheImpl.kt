/*
 * Caches manual and tutorial support files in the app database and reads them back as RxJava
 * streams, converting rows with SupportFilesCacheMapper in both directions. Each save method
 * writes a file's metadata row, then a row and a content row for every manual or tutorial, all in
 * one transaction. The read methods query by the language's enum name and, when that query fails
 * or returns an empty list, repeat it once with the default language from the companion object.
 */
package de.talnedex.musicnavigator.cache

import de.talnedex.musicnavigator.cache.db.AppDatabase
import de.talnedex.musicnavigator.cache.mapper.SupportFilesCacheMapper
import de.talnedex.musicnavigator.data.model.support_files.DeviceManualEntity
import de.talnedex.musicnavigator.data.model.support_files.FileLanguageEntity
import de.talnedex.musicnavigator.data.model.support_files.ManualFileEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileMetadataEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileTypeEntity
import de.talnedex.musicnavigator.data.model.support_files.TutorialFileEntity
import de.talnedex.musicnavigator.data.model.support_files.TutorialGroupEntity
import de.talnedex.musicnavigator.data.repository.SupportFilesCache
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class SupportFilesCacheImpl @Inject constructor(private val appDatabase: AppDatabase) : SupportFilesCache {
    override fun saveManualFile(manualFile: ManualFileEntity): Completable {
        // fromAction runs nothing until the Completable is subscribed, so an unsubscribed call
        // saves nothing.
        return Completable.fromAction {
            with (appDatabase.supportFilesDao()) {
                // Grouping the metadata and every manual row in one transaction keeps a stored
                // file from holding metadata without its manuals if a write throws partway.
                appDatabase.runInTransaction {
                    // Metadata is written before the loop, and each manual and its content are
                    // mapped with that same metadata.
                    saveMetadata(SupportFilesCacheMapper.mapMetadataToCache(manualFile.metadata))
                    manualFile.manuals.forEach {
                        saveManual(SupportFilesCacheMapper.mapManualToCache(it, manualFile.metadata))
                        saveManualContent(SupportFilesCacheMapper.mapManualContentToCache(it, manualFile.metadata))
                    }
                }
            }
        }
    }

    override fun saveTutorialFile(tutorialFile: TutorialFileEntity): Completable {
        return Completable.fromAction {
            with (appDatabase.supportFilesDao()) {
                // Same transaction pattern as saveManualFile, applied to tutorial rows and their
                // content.
                appDatabase.runInTransaction {
                    saveMetadata(SupportFilesCacheMapper.mapMetadataToCache(tutorialFile.metadata))
                    tutorialFile.tutorials.forEach {
                        saveTutorial(SupportFilesCacheMapper.mapTutorialToCache(it, tutorialFile.metadata))
                        saveTutorialContent(SupportFilesCacheMapper.mapTutorialContentToCache(it, tutorialFile.metadata))
                    }
                }
            }
        }
    }

    override fun getCachedFileVersion(
        language: FileLanguageEntity,
        type: SupportFileTypeEntity
    ): Maybe<SupportFileMetadataEntity> {
        // Enum names are the stored keys, so renaming a FileLanguageEntity or
        // SupportFileTypeEntity constant stops matches with rows already cached.
        val typeString = type.name
        val languageString = language.name
        return appDatabase.supportFilesDao().getMetadata(typeString, languageString)
            .map { SupportFilesCacheMapper.mapMetadataFromCache(it) }
    }

    override fun getManual(deviceId: String, language: FileLanguageEntity): Flowable<DeviceManualEntity> {
        // An error from the first query, such as a missing row, triggers the fallback to the
        // default language; an error from the fallback reaches the subscriber. The fallback also
        // runs when the requested language is already the default.
        return appDatabase.supportFilesDao().getFullManual(deviceId, language.name)
            .doOnError { Timber.e("getManual: device = $deviceId, language = $language, error = ${it.message}") }
            .onErrorResumeNext { _ ->
                appDatabase.supportFilesDao()
                    .getFullManual(deviceId, defaultLanguage.name)
                    .doOnSuccess {
                        Timber.v("getManual: device = $deviceId, language = ${defaultLanguage}")
                    }
            }
            .map { SupportFilesCacheMapper.mapManualFromCache(it) }
            .toFlowable()
    }

    override fun getManualRefs(refIds: List<String>, language: FileLanguageEntity): Flowable<Map<String, String>> {
        return appDatabase.supportFilesDao().getRefNames(refIds, language.name)
            .doOnSuccess {
                Timber.v("getManualRefs: refs = $refIds, language = $language, size = ${it.size}")
            }
            .flatMap {
                // The fallback fires only when no ref was found; if two of three ids match in
                // German, the English query is skipped and the third title stays missing. In the
                // final map, a repeated deviceId keeps the last title.
                if (it.isEmpty())
                    appDatabase.supportFilesDao()
                        .getRefNames(refIds, defaultLanguage.name)
                        .doOnSuccess {
                            Timber.v("getManualRefs: refs = ${refIds.toString()}, language = ${defaultLanguage}, size = ${it.size}")
                        }
                else
                    Single.just(it)
            }
            .map { refs -> refs.map { it.deviceId to it.title }.toMap() }
            .toFlowable()
    }

    override fun getTutorials(deviceId: String, language: FileLanguageEntity): Flowable<List<TutorialGroupEntity>> {
        // The wildcard term makes this a substring match, so id "A1" also matches "XA12".
        return appDatabase.supportFilesDao().getTutorials(getDeviceSearchTerm(deviceId), language.name)
            .doOnSuccess {
                Timber.v("getTutorials: device = ${deviceId}, language = $language, size = ${it.size}")
            }
            .flatMap {
                // An empty list, not an error, selects the default-language query here.
                if (it.isEmpty())
                    appDatabase.supportFilesDao()
                        .getTutorials(getDeviceSearchTerm(deviceId), defaultLanguage.name)
                        .doOnSuccess {
                            Timber.v("getTutorials: device = ${deviceId}, language = $defaultLanguage, size = ${it.size}")
                        }
                else
                    Single.just(it)
            }
            .map { it.map { SupportFilesCacheMapper.mapTutorialFromCache(it) } }
            .toFlowable()
    }

    // Wraps a non-empty device id in wildcards for a LIKE query
    private fun getDeviceSearchTerm(deviceId: String): String {
        return if (deviceId.length > 0) "%$deviceId%" else ""
    }

    companion object {
        /**
         * Shared fallback language for getManual, getManualRefs and getTutorials.
         */
        private val defaultLanguage = FileLanguageEntity.EN
    }
}
