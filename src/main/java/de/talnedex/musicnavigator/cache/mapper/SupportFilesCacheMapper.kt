/*
 * Converts support-file metadata, device manuals and tutorial groups between the entity model and
 * cache rows, in both directions, in one stateless object. Rows are linked by string keys built
 * from the metadata. The file key is the type name and the language name joined by "/". Manual and
 * tutorial keys append the device id or the tutorial id. A manual or tutorial row points to its
 * file through fileKey, and each content row points to its parent through manualKey or
 * tutorialKey. List fields are joined with "|" on the way in and split on the way out.
 */
package de.talnedex.musicnavigator.cache.mapper

import de.talnedex.musicnavigator.cache.model.support_files.CachedManual
import de.talnedex.musicnavigator.cache.model.support_files.CachedManualContent
import de.talnedex.musicnavigator.cache.model.support_files.CachedSupportFileMetadata
import de.talnedex.musicnavigator.cache.model.support_files.CachedTutorial
import de.talnedex.musicnavigator.cache.model.support_files.CachedTutorialContent
import de.talnedex.musicnavigator.cache.model.support_files.FullManual
import de.talnedex.musicnavigator.cache.model.support_files.FullTutorial
import de.talnedex.musicnavigator.data.model.support_files.DeviceManualEntity
import de.talnedex.musicnavigator.data.model.support_files.FileLanguageEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileContentEntryEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileMetadataEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileTypeEntity
import de.talnedex.musicnavigator.data.model.support_files.TutorialGroupEntity

object SupportFilesCacheMapper {

    /**
     * The key depends only on type and language, so metadata that differs only in id, version or
     * title gets the same key. Enum names are stored as text so that mapMetadataFromCache can
     * parse them back.
     */
    fun mapMetadataToCache(type: SupportFileMetadataEntity): CachedSupportFileMetadata =
        CachedSupportFileMetadata(
            key = getFileCacheKey(type),
            id = type.id,
            version = type.version,
            language = type.language.name,
            title = type.title,
            fileType = type.type.name
        )

    /**
     * For refs ["a", "b"] the stored string is "a|b". Entries are not part of this row:
     * mapManualContentToCache builds them as separate rows under the same manual key.
     */
    fun mapManualToCache(manual: DeviceManualEntity, metadata: SupportFileMetadataEntity) =
        CachedManual(
            key = getManualCacheKey(metadata, manual),
            fileKey = getFileCacheKey(metadata),
            deviceId = manual.deviceId,
            title = manual.title,
            refTitle = manual.refTitle,
            refs = manual.refs.joinToString("|"),
            updateUrl = manual.updateUrl
        )

    /**
     * The manual key is computed once and shared by every produced row. Each row gets key 0L, so
     * its link to the manual is carried only by manualKey. An empty entries list yields no rows.
     */
    fun mapManualContentToCache(manual: DeviceManualEntity, metadata: SupportFileMetadataEntity) =
        getManualCacheKey(metadata, manual).let { key ->
            manual.entries.map { content ->
                CachedManualContent(
                    key = 0L,
                    manualKey = key,
                    index = content.index,
                    title = content.title,
                    url = content.url
                )
            }
        }

    /**
     * Works like mapManualToCache: devices is joined with "|", and content entries are left to
     * mapTutorialContentToCache.
     */
    fun mapTutorialToCache(tutorial: TutorialGroupEntity, metadata: SupportFileMetadataEntity) =
        CachedTutorial(
            key = getTutorialCacheKey(metadata, tutorial),
            fileKey = getFileCacheKey(metadata),
            title = tutorial.title,
            tutorialId = tutorial.tutorialId,
            devices = tutorial.devices.joinToString("|")
        )

    /**
     * Mirrors mapManualContentToCache: one row per entry, all sharing the tutorial key, each with
     * key 0L.
     */
    fun mapTutorialContentToCache(tutorial: TutorialGroupEntity, metadata: SupportFileMetadataEntity) =
        getTutorialCacheKey(metadata, tutorial).let { key ->
            tutorial.entries.map { content ->
                CachedTutorialContent(
                    key = 0L,
                    tutorialKey = key,
                    index = content.index,
                    title = content.title,
                    url = content.url
                )
            }
        }

    /**
     * Reverses mapMetadataToCache. valueOf throws IllegalArgumentException if a stored language or
     * fileType name matches no constant.
     */
    fun mapMetadataFromCache(cached: CachedSupportFileMetadata) =
        SupportFileMetadataEntity(
            id = cached.id,
            version = cached.version,
            language = FileLanguageEntity.valueOf(cached.language),
            title = cached.title,
            type = SupportFileTypeEntity.valueOf(cached.fileType)
        )

    /**
     * Splitting an empty string yields one empty piece, so the filter is what turns "" back into
     * an empty list instead of [""]. Null entries also become an empty list.
     */
    fun mapManualFromCache(fullManual: FullManual) =
        DeviceManualEntity(
            deviceId = fullManual.manual.deviceId,
            title = fullManual.manual.title,
            refTitle = fullManual.manual.refTitle,
            refs = fullManual.manual.refs.split("|").filter { it.isNotEmpty() },
            updateUrl = fullManual.manual.updateUrl,
            entries = fullManual.entries?.map { content -> mapManualContentFromCache(content) } ?: emptyList()
        )

    /**
     * Only index, title and url are copied; the row key and manualKey are dropped.
     */
    private fun mapManualContentFromCache(content: CachedManualContent) =
        SupportFileContentEntryEntity(
            index = content.index,
            title = content.title,
            url = content.url
        )

    /**
     * The same split-and-filter rule and the same null-entries fallback as in mapManualFromCache.
     */
    fun mapTutorialFromCache(fullTutorial: FullTutorial) =
        TutorialGroupEntity(
            title = fullTutorial.tutorial.title,
            tutorialId = fullTutorial.tutorial.tutorialId,
            devices = fullTutorial.tutorial.devices.split("|").filter { it.isNotEmpty() },
            entries = fullTutorial.entries?.map { content -> mapTutorialContentFromCache(content) } ?: emptyList()
        )

    /**
     * Copies the same fields as mapManualContentFromCache; tutorialKey is dropped.
     */
    private fun mapTutorialContentFromCache(content: CachedTutorialContent) =
        SupportFileContentEntryEntity(
            index = content.index,
            title = content.title,
            url = content.url
        )

    /**
     * [CachedSupportFileMetadata.key]
     */
    private fun getFileCacheKey(metadata: SupportFileMetadataEntity): String =
        "${metadata.type.name}/${metadata.language.name}"

    /**
     * [CachedManual.key]
     */
    private fun getManualCacheKey(metadata: SupportFileMetadataEntity, manual: DeviceManualEntity): String =
        "${getFileCacheKey(metadata)}/${manual.deviceId}"

    /**
     * [CachedTutorial.key]
     */
    private fun getTutorialCacheKey(metadata: SupportFileMetadataEntity, tutorial: TutorialGroupEntity): String =
        "${getFileCacheKey(metadata)}/${tutorial.tutorialId}"
}
