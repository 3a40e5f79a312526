/*
 * External pages the app can open, such as manuals and service sign-ups.
 */
package de.talnedex.musicnavigator.presentation.model

enum class ExternalLinkType {
    CONTACT_TA,
    APP_MANUAL,
    TIDAL_SIGNUP,
    QOBUZ_SIGNUP,
    DEEZER_SIGNUP,
    DEEZER_OFFERS,
    SPOTIFY_CONNECT,
    EXPLICIT
}
