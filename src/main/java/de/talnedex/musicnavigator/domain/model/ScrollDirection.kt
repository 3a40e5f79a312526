/*
 * Direction of a scroll, up or down.
 */
package de.talnedex.musicnavigator.domain.model

enum class ScrollDirection {
    UP,
    DOWN
}
