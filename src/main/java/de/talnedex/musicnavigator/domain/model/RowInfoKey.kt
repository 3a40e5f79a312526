/*
 * Keys for RowInfo rows, looked up by exact constant name through find.
 */
package de.talnedex.musicnavigator.domain.model

enum class RowInfoKey {
    EMPTY,
    SPACE,
    TITLE,
    ALBUM_ARTIST,
    PERFORMER,
    ALBUM,
    GENRE,
    RELEASE_DATE,
    DURATION,
    STREAM_TYPE,
    SAMPLE_FREQ,
    BITS_PER_SAMPLE,
    AUDIO_CHANNELS,
    SIZE,
    TRACKS_COUNT,
    BITRATE;

    companion object {
        /**
         * Case-sensitive match; an unknown name gives null instead of throwing.
         */
        fun find(value: String): RowInfoKey? = values().firstOrNull { it.name == value }
    }
}
