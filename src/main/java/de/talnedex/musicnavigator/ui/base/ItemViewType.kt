package de.talnedex.musicnavigator.ui.base

/**
 * A row of a list with several row types; the adapter returns itemType as the view type.
 */
interface ItemViewType {
    val itemType: Int
}
