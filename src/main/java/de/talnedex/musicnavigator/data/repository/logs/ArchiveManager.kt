/*
 * Builds an archive from a list of files and a timestamp, returning a String, and empties the
 * archive folder.
 */
package de.talnedex.musicnavigator.data.repository.logs

import io.reactivex.Completable
import io.reactivex.Single

interface ArchiveManager {
    fun clearArchiveFolder(): Completable
    fun formArchive(files: List<String>, timestamp: Long): Single<String>
}
