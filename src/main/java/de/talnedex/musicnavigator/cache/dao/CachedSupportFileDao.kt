/*
 * Room DAO for cached support files: it stores metadata, manuals, manual content, tutorials and
 * tutorial content, replacing rows that match. It reads them back joined to the metadata by file
 * key and language.
 */
package de.talnedex.musicnavigator.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.talnedex.musicnavigator.cache.model.support_files.CachedManual
import de.talnedex.musicnavigator.cache.model.support_files.CachedManualContent
import de.talnedex.musicnavigator.cache.model.support_files.CachedSupportFileMetadata
import de.talnedex.musicnavigator.cache.model.support_files.CachedTutorial
import de.talnedex.musicnavigator.cache.model.support_files.CachedTutorialContent
import de.talnedex.musicnavigator.cache.model.support_files.FullManual
import de.talnedex.musicnavigator.cache.model.support_files.FullTutorial
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Interface for database access on support file (manuals, tutorials) related operations.
 */
@Dao
interface CachedSupportFileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMetadata(data: CachedSupportFileMetadata)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveManual(data: CachedManual)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveManualContent(data: List<CachedManualContent>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTutorial(data: CachedTutorial)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTutorialContent(data: List<CachedTutorialContent>)

    /**
     * The Maybe completes empty when no metadata exists for that type and language.
     */
    @Query("SELECT * FROM supportFileMetadata WHERE fileType == :type AND language == :language")
    fun getMetadata(type: String, language: String): Maybe<CachedSupportFileMetadata>

    @Transaction
    @Query("SELECT * FROM manuals INNER JOIN supportFileMetadata ON manuals.fileKey == supportFileMetadata.metadata_key WHERE manuals.deviceId == :deviceId AND supportFileMetadata.language = :language")
    fun getFullManual(deviceId: String, language: String): Single<FullManual>

    /**
     * Returns the manuals of the listed devices that have metadata in the given language; an empty
     * device list matches nothing.
     */
    @Transaction
    @Query("SELECT * FROM manuals INNER JOIN supportFileMetadata ON manuals.fileKey == supportFileMetadata.metadata_key WHERE manuals.deviceId IN (:deviceIds) AND supportFileMetadata.language = :language")
    fun getRefNames(deviceIds: List<String>, language: String): Single<List<CachedManual>>

    /**
     * devices is a LIKE pattern, so % and _ in it act as wildcards. A tutorial whose devices value
     * is empty is returned for any pattern.
     */
    @Query("SELECT * FROM tutorials INNER JOIN supportFileMetadata ON tutorials.fileKey == supportFileMetadata.metadata_key WHERE (tutorials.devices LIKE :devices OR tutorials.devices == '') AND supportFileMetadata.language = :language")
    fun getTutorials(devices: String, language: String): Single<List<FullTutorial>>
}
