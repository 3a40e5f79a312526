/*
 * Fallback device icons: a general one and two model-specific ones.
 */
package de.talnedex.musicnavigator.presentation.model

enum class DefaultDeviceIcon {
    GENERAL,
    CARUSO_TOUCH,
    CARUSO_R
}
