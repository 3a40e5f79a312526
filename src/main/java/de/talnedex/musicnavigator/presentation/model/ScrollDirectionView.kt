/*
 * Vertical scroll direction, up or down.
 */
package de.talnedex.musicnavigator.presentation.model

enum class ScrollDirectionView {
    UP,
    DOWN
}
