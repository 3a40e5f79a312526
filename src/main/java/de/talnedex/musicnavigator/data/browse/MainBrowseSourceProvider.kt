/*
 * Default provider that routes USB requests to the main USB source and sends all other requests to
 * the base lookups. It is declared open so other classes can extend it. The USB checks come first
 * in every method, so USB media types and "usb" paths never reach the base rules.
 */
package de.talnedex.musicnavigator.data.browse

import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource
import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource
import de.talnedex.musicnavigator.data.browse.usb.MainUsbBrowseSource
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.repository.BrowseSource
import de.talnedex.musicnavigator.data.repository.BrowseSourceType
import io.reactivex.Single
import javax.inject.Inject

open class MainBrowseSourceProvider @Inject constructor(
    upnpBrowseSource: UpnpBrowseSource,
    airableBrowseSource: AirableBrowseSource,
    playlistBrowseSource: PlaylistBrowseSource,
    deviceBrowseSource: DeviceBrowseSource,
    val usbBrowseSource: MainUsbBrowseSource
) : BaseBrowseSourceProvider(
    upnpBrowseSource = upnpBrowseSource,
    airableBrowseSource = airableBrowseSource,
    playlistBrowseSource = playlistBrowseSource,
    deviceBrowseSource = deviceBrowseSource
) {


    /**
     * Catches USB before delegating, because the base getSource throws for any type it does not
     * list.
     */
    override fun getSource(type: BrowseSourceType): BrowseSource {
        return when (type) {
            BrowseSourceType.USB -> usbBrowseSource
            else -> super.getSource(type)
        }
    }

    override fun getBrowse(source: PlaySourceEntity): Single<BrowseSource> {
        // Returns Single.just immediately for USB media types. Other media types go to the base
        // class, which may emit an error.
        if (source.mediaType in MainUsbBrowseSource.SUPPORTED_MEDIA_TYPES) {
            return Single.just(usbBrowseSource)
        }

        return super.getBrowse(source)
    }

    override fun getBrowse(path: String): Single<BrowseSource> {
        // A path with no colon is compared as a whole, so exactly "usb" also matches here.
        if (path.substringBefore(':') == "usb") {
            return Single.just(usbBrowseSource)
        }

        return super.getBrowse(path)
    }
}
