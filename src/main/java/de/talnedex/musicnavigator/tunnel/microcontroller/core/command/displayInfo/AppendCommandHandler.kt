/*
 * Joins display info text that arrives in chunks and publishes it per field. A first chunk
 * replaces the stored bytes for its device, subdevice and base id, and an append chunk adds onto
 * them. After each chunk the stored bytes are parsed and pushed to the matching ReplaySubject.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject

class AppendCommandHandler @Inject constructor() {

    /**
     * Buffer key made of device, subdevice and base info id, so chunks of different fields or
     * devices go to separate buffers.
     */
    private data class Descriptor(
        val deviceAddress: Int,
        val subdeviceAddress: Int,
        val infoId: InfoId,
    ) {
        // Append ids are mapped to their base id
        companion object {
            fun get(reply: DisplayInfoReply): Descriptor {
                val deviceAddress = reply.deviceAddress
                val subDeviceAddress = reply.subDeviceAddress
                // Example: TRACK_NAME_APPEND from device 2, subdevice 1 gets the same key as
                // TRACK_NAME from there. Other ids stay unchanged, and a null id throws.
                val id = when (reply.infoId) {
                    InfoId.RDS_TEXT, InfoId.RDS_TEXT_APPEND -> InfoId.RDS_TEXT
                    InfoId.TRACK_NAME, InfoId.TRACK_NAME_APPEND -> InfoId.TRACK_NAME
                    InfoId.TRACK_ARTIST, InfoId.TRACK_ARTIST_APPEND -> InfoId.TRACK_ARTIST
                    InfoId.ALBUM_NAME, InfoId.ALBUM_NAME_APPEND -> InfoId.ALBUM_NAME
                    InfoId.ALBUM_ARTIST, InfoId.ALBUM_ARTIST_APPEND -> InfoId.ALBUM_ARTIST
                    else -> reply.infoId!!
                }

                return Descriptor(
                    deviceAddress, subDeviceAddress, id
                )
            }
        }
    }

    /**
     * Bytes gathered so far for each key. Entries are replaced but never removed.
     */
    private val dataMap: HashMap<Descriptor, ByteArray> = HashMap()

    /**
     * Each subject replays up to its last 30 values to late subscribers.
     */
    val rdsTextSubject = ReplaySubject.createWithSize<RdsTextInfo>(30)
    val trackNameSubject = ReplaySubject.createWithSize<TrackNameInfo>(30)
    val trackArtistSubject = ReplaySubject.createWithSize<TrackArtistInfo>(30)
    val albumNameSubject = ReplaySubject.createWithSize<AlbumNameInfo>(30)
    val albumArtistSubject = ReplaySubject.createWithSize<AlbumArtistInfo>(30)

    fun handleCommand(reply: DisplayInfoReply) {
        // Any id whose enum name contains APPEND counts as a continuation.
        if (reply.infoId!!.name.contains("APPEND")) {
            handleAppendChunk(reply)
        } else {
            handleFirstChunk(reply)
        }
    }

    private fun handleFirstChunk(reply: DisplayInfoReply) {
        // A first chunk discards earlier bytes for the key, so later appends continue from this
        // one.
        dataMap[Descriptor.get(reply)] = reply.infoData!!

        // Ids other than the five text fields are stored but not published.
        when (reply.infoId) {
            InfoId.RDS_TEXT -> rdsTextSubject.onNext(
                RdsTextInfo.parse(reply.fullAddress, reply.infoData!!))
            InfoId.TRACK_NAME -> trackNameSubject.onNext(
                TrackNameInfo.parce(reply.fullAddress, reply.infoData!!))
            InfoId.TRACK_ARTIST -> trackArtistSubject.onNext(
                TrackArtistInfo.parse(reply.fullAddress, reply.infoData!!))
            InfoId.ALBUM_NAME -> albumNameSubject.onNext(
                AlbumNameInfo.parse(reply.fullAddress, reply.infoData!!))
            InfoId.ALBUM_ARTIST -> albumArtistSubject.onNext(
                AlbumArtistInfo.parse(reply.fullAddress, reply.infoData!!))
            else -> {}
        }
    }

    private fun handleAppendChunk(reply: DisplayInfoReply) {
        // With no stored buffer, the chunk stands alone. Example: stored bytes of Hel plus lo give
        // Hello.
        val newData = dataMap[Descriptor.get(reply)]
            ?.let {
                it + reply.infoData!!
            } ?: run {
                reply.infoData!!
            }

        dataMap[Descriptor.get(reply)] = newData

        // The whole buffer is parsed, not only this chunk, so each emission carries the full text
        // so far.
        when (reply.infoId) {
            InfoId.RDS_TEXT_APPEND -> rdsTextSubject.onNext(
                RdsTextInfo.parse(reply.fullAddress, dataMap[Descriptor.get(reply)]!!))
            InfoId.TRACK_NAME_APPEND -> trackNameSubject.onNext(
                TrackNameInfo.parce(reply.fullAddress, dataMap[Descriptor.get(reply)]!!))
            InfoId.TRACK_ARTIST_APPEND -> trackArtistSubject.onNext(
                TrackArtistInfo.parse(reply.fullAddress, dataMap[Descriptor.get(reply)]!!))
            InfoId.ALBUM_NAME_APPEND -> albumNameSubject.onNext(
                AlbumNameInfo.parse(reply.fullAddress, dataMap[Descriptor.get(reply)]!!))
            InfoId.ALBUM_ARTIST_APPEND -> albumArtistSubject.onNext(
                AlbumArtistInfo.parse(reply.fullAddress, dataMap[Descriptor.get(reply)]!!))
            else -> {}
        }
    }
}
