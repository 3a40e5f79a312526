/*
 * Creates a PlaybackSource for a PlaySource in one of three variants, default, local or program;
 * how the variants differ is up to each implementation.
 */
package de.talnedex.musicnavigator.data.play.factory

import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.PlaySource

interface PlaybackSourceFactory {
    fun createPlaybackSource(source: PlaySource): PlaybackSource
    fun createLocalPlaybackSource(source: PlaySource): PlaybackSource
    fun createProgramPlaybackSource(source: PlaySource): PlaybackSource
}
