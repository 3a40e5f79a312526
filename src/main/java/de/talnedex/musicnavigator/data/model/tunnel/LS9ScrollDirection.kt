/*
 * Scroll direction with two values, PREV and NEXT.
 */
package de.talnedex.musicnavigator.data.model.tunnel

enum class LS9ScrollDirection {
    PREV,
    NEXT
}
