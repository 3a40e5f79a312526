/*
 * Whether browse rows show as a list or a grid; stored through AppSettingsRepository.
 */
package de.talnedex.musicnavigator.domain.model

enum class BrowseMode {
    LIST,
    GRID
}
