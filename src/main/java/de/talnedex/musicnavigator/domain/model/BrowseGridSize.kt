/*
 * Browser grid size in three steps, stored through AppSettingsRepository.
 */
package de.talnedex.musicnavigator.domain.model

enum class BrowseGridSize {
    SMALL,
    NORMAL,
    BIG
}
