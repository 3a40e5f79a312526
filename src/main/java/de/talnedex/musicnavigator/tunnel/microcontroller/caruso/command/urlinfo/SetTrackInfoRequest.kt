/*
 * Builds the byte payload for a set-track-info request: the base header, then a one-byte index and
 * mime type, then nine length-prefixed fields in fixed order, then a closing zero byte.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo

import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.tunnel.CarusoStreamSource
import de.talnedex.musicnavigator.tunnel.microcontroller.core.UrlEncrypter
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.InfoId
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.MimeTypeTunnel
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.UrlInfoRequest

class SetTrackInfoRequest(
    sourceId: Int,
    private val index: Int,
    private val mimeType: MimeTypeEntity,
    private val url: String,
    private val title: String,
    private val artist: String,
    private val album: String,
    private val coverArtUrl: String,
    private val streamSource: CarusoStreamSource,
    private val controlFlag: String,
    private val live: String
) : UrlInfoRequest(sourceId, InfoId.SET_TRACK_INFO) {

    // Header, index, mime type, then length-prefixed fields (URLs encrypted) and a terminating zero byte
    override fun generate(): ByteArray {

        return super.generate()!! +
                (index and 0xff).toByte() +
                (MimeTypeTunnel.Companion.valueOf(mimeType).value and 0xff).toByte() +
                UrlEncrypter().encryptUrl(url, false).addLength() +
                title.toByteArray().addLength() +
                artist.toByteArray().addLength() +
                album.toByteArray().addLength() +
                UrlEncrypter().encryptUrl(coverArtUrl, false).addLength() +
                streamSource.value.toByteArray().addLength() +
                controlFlag.toByteArray().addLength() +
                UrlEncrypter().encryptUrl(live, false).addLength() +
                0.toByte()
    }

    // Prefixes the bytes with their length as a big-endian 16-bit value
    fun ByteArray.addLength(): ByteArray {
        val length = size
        // Example: 300 bytes give the prefix 0x01 0x2C.
        return byteArrayOf((length shr 8).toByte(), (length and 0xff).toByte()) + this
    }
}
