package de.talnedex.musicnavigator.ui.view

/**
 * A layout manager whose vertical scrolling can be switched off, e.g. while a horizontal swipe
 * is being handled.
 */
interface CustomLayoutManager {
    fun canScrollVertically(enabled: Boolean)
}
