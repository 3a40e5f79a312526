package de.talnedex.musicnavigator.remote.airable.model

/**
 * Redirect
 *
 * • Elements: id, url, live, track
 *
 */
data class Redirect(
        override val id: Id
        , val url: String
        , val live: String?
        , val track: Resource?
): Resource {

}
