package de.talnedex.musicnavigator.domain.model.support_files

/**
 * A support file: its metadata plus the content of its type.
 */
interface InfoFile {
    val metadata: SupportFileMetadata
}
