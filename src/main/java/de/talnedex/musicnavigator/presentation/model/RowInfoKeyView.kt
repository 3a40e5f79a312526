/*
 * Keys of a row's detail fields, from title and album to audio format facts. The placeholder keys
 * EMPTY and SPACE come first.
 */
package de.talnedex.musicnavigator.presentation.model

enum class RowInfoKeyView {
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
    BITRATE
}
