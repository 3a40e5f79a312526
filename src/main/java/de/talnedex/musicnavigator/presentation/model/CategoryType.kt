/*
 * Splits items into a favorite category and all others.
 */
package de.talnedex.musicnavigator.presentation.model

enum class CategoryType {
    FAVORITE,
    OTHERS
}
