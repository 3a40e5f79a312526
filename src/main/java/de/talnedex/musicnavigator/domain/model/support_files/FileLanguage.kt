package de.talnedex.musicnavigator.domain.model.support_files

/**
 * Language of a support file, named by its two-letter code.
 */
enum class FileLanguage {
    EN,
    DE
}
