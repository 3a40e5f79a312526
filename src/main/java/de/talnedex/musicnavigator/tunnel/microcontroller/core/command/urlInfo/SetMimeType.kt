/*
 * Appends to the base frame the index's low byte, the MimeTypeTunnel code for the entity, and the
 * stream name as UTF-8 ended by a 0 byte.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo

import de.talnedex.musicnavigator.data.model.MimeTypeEntity

class SetMimeType(sourceId: Int, private val index: Int, private val mimeType: MimeTypeEntity, private val streamName: String) : UrlInfoRequest(sourceId, InfoId.SET_MIME_TYPE){
    override fun generate(): ByteArray {
        return super.generate()!! +
                (index and 0xFF).toByte() +
                (MimeTypeTunnel.valueOf(mimeType).value and 0xFF).toByte()  +
                streamName.toByteArray(Charsets.UTF_8) + 0.toByte()
    }
}
