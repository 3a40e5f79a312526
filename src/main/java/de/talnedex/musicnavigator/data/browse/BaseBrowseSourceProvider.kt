/*
 * Picks one of four browse sources for a request, looked up by enum type, by the media type of a
 * play source, or by the text before the first colon of a path. Subclasses add a USB source by
 * checking for it first and then calling these methods as a fallback. The two getBrowse variants
 * report input they cannot route as a Single error, while getSource throws at once.
 */
package de.talnedex.musicnavigator.data.browse

import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource
import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.repository.BrowseSource
import de.talnedex.musicnavigator.data.repository.BrowseSourceProvider
import de.talnedex.musicnavigator.data.repository.BrowseSourceType
import io.reactivex.Single

abstract class BaseBrowseSourceProvider(
    val upnpBrowseSource: UpnpBrowseSource,
    val airableBrowseSource: AirableBrowseSource,
    val playlistBrowseSource: PlaylistBrowseSource,
    val deviceBrowseSource: DeviceBrowseSource
) : BrowseSourceProvider {


    /**
     * Any type without a branch here, such as USB, reaches the else branch and throws, so
     * subclasses must catch their own types before calling super.
     */
    override fun getSource(type: BrowseSourceType): BrowseSource {
        return when (type) {
            BrowseSourceType.UPNP -> upnpBrowseSource
            BrowseSourceType.AIRABLE -> airableBrowseSource
            BrowseSourceType.PLAYLIST -> playlistBrowseSource
            BrowseSourceType.DEVICE -> deviceBrowseSource
            else -> throw IllegalArgumentException("Source $type is not supported")
        }
    }


    /**
     * Try to find a [BrowseSource] for the given [PlaySourceEntity].
     */
    override fun getBrowse(source: PlaySourceEntity) = Single.create<BrowseSource> { emitter ->
        when (source.mediaType) {
            // A when takes the first branch that matches, so NETWORK wins first and a media type
            // listed in both the airable and device sets goes to the airable source.
            MediaTypeEntity.NETWORK -> emitter.onSuccess(upnpBrowseSource)
            in AirableBrowseSource.SUPPORTED_MEDIA_TYPES -> emitter.onSuccess(airableBrowseSource)
            in DeviceBrowseSource.SUPPORTED_MEDIA_TYPES -> emitter.onSuccess(deviceBrowseSource)
            else -> emitter.onError(IllegalArgumentException("Browse is not supported for ${source.mediaType}"))
        }
    }

    /**
     * Try to find a [BrowseSource] for the given path.
     */
    override fun getBrowse(path: String): Single<BrowseSource> {
        // substringBefore returns the whole string when there is no colon, so "airable:radio/1"
        // gives "airable" and a bare "upnp" still matches. The prefix is computed when this method
        // is called, and the routing runs when the Single is subscribed.
        val source = path.substringBefore(':')
        return Single.create<BrowseSource> { emitter ->
            when (source) {
                "device" -> emitter.onSuccess(deviceBrowseSource)
                "airable" -> emitter.onSuccess(airableBrowseSource)
                "upnp" -> emitter.onSuccess(upnpBrowseSource)
                "playlist" -> emitter.onSuccess(playlistBrowseSource)
                else -> emitter.onError(IllegalArgumentException("Unable to find a route for $path"))
            }
        }
    }

}
