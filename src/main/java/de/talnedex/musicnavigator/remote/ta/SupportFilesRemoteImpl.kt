/*
 * Provides manual and tutorial support files either from text bundled in the app's assets or from
 * `SupportFilesService`, and emits each as a `SupportFileEntity` in an RxJava `Single`. Both paths
 * build the same file name from the requested type and language. The embedded path reads the asset
 * text and has a parser chosen from that text parse it. Each path then casts the result to the
 * model matching the requested type and passes it to `InfoFileMapper`.
 */
package de.talnedex.musicnavigator.remote.ta

import android.content.Context
import de.talnedex.musicnavigator.data.model.support_files.FileLanguageEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileEntity
import de.talnedex.musicnavigator.data.model.support_files.SupportFileTypeEntity
import de.talnedex.musicnavigator.data.repository.SupportFilesRemote
import de.talnedex.musicnavigator.remote.ta.mapper.InfoFileMapper
import de.talnedex.musicnavigator.remote.ta.model.ManualFile
import de.talnedex.musicnavigator.remote.ta.model.TutorialFile
import de.talnedex.musicnavigator.remote.ta.parser.InfoFileParserFactory
import io.reactivex.Single
import javax.inject.Inject

class SupportFilesRemoteImpl @Inject constructor(
    private val context: Context,
    private val supportFilesService: SupportFilesService
) : SupportFilesRemote {

    override fun getEmbeddedFile(
        language: FileLanguageEntity,
        type: SupportFileTypeEntity
    ): Single<SupportFileEntity> {
        // `fromCallable` opens the asset only when the `Single` is subscribed, so a missing asset
        // or read failure arrives as `onError`. `use` closes the reader whether or not `readText`
        // succeeds.
        return Single.fromCallable {
            val fileName = getEmbeddedFileName(language, type)
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        }
            .map { content ->
                val parser = InfoFileParserFactory().getParser(content)
                parser.parse()
            }
            .map { file ->
                when (type) {
                    // If the parsed model is not a `ManualFile`, the cast throws
                    // `ClassCastException`, which RxJava delivers to the subscriber as `onError`.
                    SupportFileTypeEntity.MANUAL -> InfoFileMapper.mapManualToEntity(file as ManualFile)
                    SupportFileTypeEntity.TUTORIAL -> InfoFileMapper.mapTutorialToEntity(file as TutorialFile)
                }
            }
    }

    override fun getRemoteFile(
        language: FileLanguageEntity,
        type: SupportFileTypeEntity
    ): Single<SupportFileEntity> {
        // The remote request uses the same name as the asset, so both sources address a file
        // identically for a given type and language.
        return supportFilesService.getFile(getEmbeddedFileName(language, type))
            .map { file ->
                when (type) {
                    SupportFileTypeEntity.MANUAL -> InfoFileMapper.mapManualToEntity(file as ManualFile)
                    SupportFileTypeEntity.TUTORIAL -> InfoFileMapper.mapTutorialToEntity(file as TutorialFile)
                }
            }
    }

    private fun getEmbeddedFileName(
        language: FileLanguageEntity,
        type: SupportFileTypeEntity
    ): String {
        val fileName = when(type) {
            SupportFileTypeEntity.MANUAL -> "DeviceManuals"
            SupportFileTypeEntity.TUTORIAL -> "Tutorials"
        }
        // For `MANUAL` and a language constant named `EN`, this yields `DeviceManuals_EN.txt`. The
        // enum constant name is used exactly as declared, with no case change.
        return "${fileName}_${language.name}.$FILE_EXTENSION"
    }

    companion object {
        private const val FILE_EXTENSION = "txt"
    }
}
