/*
 * Names the display states a fragment can be in and maps each one to and from a stable integer
 * code.
 */
package de.talnedex.musicnavigator.presentation.model

enum class FragmentState {
    ROOT,
    BACKGROUND,
    BROWSE_CURRENT,
    BROWSE_HIDDEN,
    BROWSE_FOLDED,
    BROWSE_OPEN,
    BROWSE_STACKED;

    /**
     * Codes go up in steps of 10 from 0 to 60 in declaration order.
     */
    fun getIntValue(): Int = when (this) {
        ROOT -> 0
        BACKGROUND -> 10
        BROWSE_CURRENT -> 20
        BROWSE_HIDDEN -> 30
        BROWSE_FOLDED -> 40
        BROWSE_OPEN -> 50
        BROWSE_STACKED -> 60
    }

    companion object {
        /**
         * The inverse of getIntValue; a value that is not an exact code, such as 15, throws
         * IllegalArgumentException.
         */
        fun get(valueToFetch: Int): FragmentState = when (valueToFetch) {
            0 -> ROOT
            10 -> BACKGROUND
            20 -> BROWSE_CURRENT
            30 -> BROWSE_HIDDEN
            40 -> BROWSE_FOLDED
            50 -> BROWSE_OPEN
            60 -> BROWSE_STACKED
            else ->
                throw IllegalArgumentException("No state matching value $valueToFetch!!")
        }
    }
}
