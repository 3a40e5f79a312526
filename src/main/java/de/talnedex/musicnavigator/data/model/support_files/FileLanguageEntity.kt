/*
 * Languages a support file can come in: English or German.
 */
package de.talnedex.musicnavigator.data.model.support_files

enum class FileLanguageEntity {
    EN,
    DE
}
