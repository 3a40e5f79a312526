/*
 * Every support file exposes its metadata through this single property.
 */
package de.talnedex.musicnavigator.data.model.support_files

interface SupportFileEntity {
    val metadata: SupportFileMetadataEntity
}
