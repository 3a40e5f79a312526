/*
 * Commands that FragmentStackRenderer sends to the last browsable fragment of the shown stack.
 */
package de.talnedex.musicnavigator.ui.main.fragmentNavigation

enum class BrowsableFragmentAction {
    TOGGLE_FILTER,
    REFRESH_CONTENT
}
