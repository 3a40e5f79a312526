/*
 * Lists the row info keys and looks one up by its exact constant name.
 */
package de.talnedex.musicnavigator.data.model

enum class RowInfoKeyEntity {
    EMPTY, SPACE, TITLE, ALBUM_ARTIST, PERFORMER, ALBUM, GENRE, RELEASE_DATE,
    DURATION, STREAM_TYPE, SAMPLE_FREQ, BITS_PER_SAMPLE, AUDIO_CHANNELS, SIZE,
    TRACKS_COUNT, BITRATE;

    companion object {
        fun find(value: String): RowInfoKeyEntity? {
            // The match is case-sensitive, so unknown or differently cased text gives null.
            return values().find { it.name == value }
        }
    }
}
