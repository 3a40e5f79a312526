/*
 * Choice between showing browse content as a list or a grid.
 */
package de.talnedex.musicnavigator.data.model

enum class BrowseModeEntity {
    LIST,
    GRID
}
