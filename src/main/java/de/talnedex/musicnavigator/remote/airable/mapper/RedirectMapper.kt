/*
 * Converts a remote Redirect into an AirableRedirectEntity, copying url and live and taking
 * streamInfo from the stream name of the track's row.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableRedirectEntity
import de.talnedex.musicnavigator.remote.airable.model.Redirect
import de.talnedex.musicnavigator.remote.airable.model.Track

internal object RedirectMapper {
    fun mapFromRemote(redirect: Redirect): AirableRedirectEntity {
        val redirectTrack = redirect.track
        // A track that is not a Track, null included, gives a null streamInfo.
        val streamInfo = if (redirectTrack is Track) {
            findStreamInfo(redirectTrack)
        } else {
            null
        }

        return AirableRedirectEntity(
            url = redirect.url,
            live = redirect.live,
            streamInfo = streamInfo
        )
    }

    /**
     * Builds a row with index 0 and minimum image size 0 only to read its streamName.
     */
    private fun findStreamInfo(track: Track) = track.mapToRow(0, 0).streamName
}
