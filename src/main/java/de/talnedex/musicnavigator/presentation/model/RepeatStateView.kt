/*
 * Repeat modes: none, single or all.
 */
package de.talnedex.musicnavigator.presentation.model

enum class RepeatStateView {
    NONE,
    SINGLE,
    ALL
}
