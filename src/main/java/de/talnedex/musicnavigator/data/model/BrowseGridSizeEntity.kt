/*
 * Three grid sizes, declared in order SMALL, NORMAL, BIG.
 */
package de.talnedex.musicnavigator.data.model

enum class BrowseGridSizeEntity {
    SMALL,
    NORMAL,
    BIG
}
