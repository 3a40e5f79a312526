package de.talnedex.musicnavigator.remote.airable.model

/**
 * Skip Track Control
 *
 * Skip a track.
 * • Attribs: available, status
 * • Elements: id, url
 *
 */
class Skip(
        override val id: Id
        , val available: Int
        , val status: String
        , val url: String
): Resource {
}
