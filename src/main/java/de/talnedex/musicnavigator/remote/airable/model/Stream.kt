package de.talnedex.musicnavigator.remote.airable.model

/**
 * Stream
 *
 * A stream contains a direct url to a stream of a desired quality.
 *
 * • Attribs: type
 * • Elements: id, title, url, codec, events
 *
 */
data class Stream (
        override val id: Id
        , val title: String
        , val url: String
        , val events: StreamEvents?
        , val codec: StreamCodec?
        , val type: String?
): Resource {
}
