/*
 * Two sources for the same kind of support file, chosen by language and type: an embedded copy and
 * a remote one. Both return a one-shot Single of the same result type.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.support_files.FileLanguageEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileTypeEntity

import io.reactivex.Single

interface SupportFilesRemote {
    fun getEmbeddedFile(language: FileLanguageEntity, type: SupportFileTypeEntity): Single<SupportFileEntity>
    fun getRemoteFile(language: FileLanguageEntity, type: SupportFileTypeEntity): Single<SupportFileEntity>
}
