/*
 * Turns USB device listings and a device's REST folder listing into BrowseRowEntity rows. Devices
 * and partitions become container rows whose path extends the caller's path. mapRestToRows sorts
 * each REST item into a track, container or hidden row and offsets its index by the page offset.
 * It also picks one image file as cover art and copies its URL onto the track and hidden rows.
 * File kinds come only from substring matches on upper-cased names and URLs, and the object keeps
 * no state between calls.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.devicerest.RestBrowseListEntity
import de.talnedex.musicnavigator.data.model.devicerest.RestBrowseRowEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDeviceEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDevicePartitionEntity

object MainUsbBrowseMapper {
    /**
     * These are matched as substrings of the upper-cased name, not as suffixes, so a name like
     * "a.jpg.txt" also counts as an image.
     */
    private val COVERART_EXTENTIONS = listOf(".JPG", ".PNG", ".JPEG")

    /**
     * The device id is appended with no separator, so any separator has to already be at the end
     * of path.
     */
    fun mapDeviceToRow(path: String, index: Int, device: UsbDeviceEntity) = BrowseRowEntity(
            path = (path + device.id),
            index = index,
            type = BrowseRowEntityType.CONTAINER,
            name = device.name
    )


    /**
     * Unlike mapDeviceToRow, this puts "/" between path and partition.browseLink.
     */
    fun mapPartitionToRow(path: String, index: Int, partition: UsbDevicePartitionEntity) = BrowseRowEntity(
            path = path + "/" + partition.browseLink,
            index = index,
            type = BrowseRowEntityType.CONTAINER,
            name = partition.name
    )


    /**
     * Every input item yields exactly one row, and unwanted items become HIDDEN rows rather than
     * being dropped. Each row's index is the item's position plus rest.offset, so item 2 of a page
     * with offset 50 gets index 52.
     */
    fun mapRestToRows(rest: RestBrowseListEntity, deviceIp: String): List<BrowseRowEntity> {
        val rows = mutableListOf<BrowseRowEntity>()
        // The URL of the last accepted image is kept here. Once a FOLDER. or COVERART. image sets
        // hasCoverArtFile, no later image can replace it; before that, each later image overwrites
        // the earlier one.
        var coverArtUrl: String? = null
        var hasCoverArtFile = false
        rest.items.forEachIndexed { index, it ->
            var type = BrowseRowEntityType.HIDDEN
            val name = it.name
            if (it.type == "file") {
                val nameU = name.toUpperCase()
                val hasCoverArtExtension = COVERART_EXTENTIONS.any { nameU.contains(it) }
                // Images that fail this test, such as dot-files or any image after a default cover
                // was found, fall through to checkFileRow. They stay HIDDEN unless their playUrl
                // has an audio extension.
                if(hasCoverArtExtension && !hasCoverArtFile && !nameU.startsWith(".")) {
                    if (nameU.contains("FOLDER.") || nameU.contains("COVERART.")) {
                        hasCoverArtFile = true
                        println("UsbBrowseSource: found default coverArt: $it")
                    }
                    println("UsbBrowseSource: found albumArt: $it")
                    coverArtUrl = "http://" + deviceIp + ":8467" + it.href
                } else if (checkFileRow(it)) {
                    type = BrowseRowEntityType.TRACK
                }
            } else if (it.type == "dir" && checkDirRow(it)) {
                type = BrowseRowEntityType.CONTAINER
            }
            rows.add(when (type) {
                BrowseRowEntityType.TRACK -> mapToPlayableRow(index = index + rest.offset, row = it)
                BrowseRowEntityType.CONTAINER -> mapToFolderRow(index = index + rest.offset, row = it)
                else -> mapToHiddenRow(index = index + rest.offset, row = it)
            })
        }

        // This runs after the loop because the image can appear anywhere in the listing, so rows
        // listed before it get the URL too. Container rows are left unchanged.
        if (coverArtUrl != null) {
            // apply the cover art to all track and hidden rows
            return rows.map {
                when (it.type) {
                    BrowseRowEntityType.TRACK, BrowseRowEntityType.HIDDEN -> it.copy(
                            albumArtUrlLarge = coverArtUrl,
                            albumArtUrlMedium = coverArtUrl,
                            albumArtUrlSmall = coverArtUrl
                    )
                    else -> it
                }
            }
        } else {
            return rows
        }
    }


    /**
     * All three row builders prefix "usb:" to the item's href. Only track rows carry a link and a
     * content format, and the format is taken from the playUrl.
     */
    private fun mapToPlayableRow(index: Int, row: RestBrowseRowEntity) = BrowseRowEntity(
            path = "usb:" + row.href,
            index = index,
            type = BrowseRowEntityType.TRACK,
            name = row.name,
            link = row.playUrl,
            contentFormat = if (row.playUrl != null) {
                getMimeType(row.playUrl)
            } else {
                null
            }
    )

    private fun mapToFolderRow(index: Int, row: RestBrowseRowEntity) = BrowseRowEntity(
            path = "usb:" + row.href,
            index = index,
            type = BrowseRowEntityType.CONTAINER,
            name = row.name
    )

    private fun mapToHiddenRow(index: Int, row: RestBrowseRowEntity) = BrowseRowEntity(
            path = "usb:" + row.href,
            index = index,
            type = BrowseRowEntityType.HIDDEN,
            name = row.name
    )


    /**
     * A file counts as playable only if it has a playUrl, its name does not start with ".", and
     * the URL contains a known audio extension.
     */
    private fun checkFileRow(row: RestBrowseRowEntity): Boolean {
        if (row.playUrl == null) {
            return false
        }
        if (row.name.startsWith(".")) {
            return false
        }
        return getMimeType(row.playUrl) != MimeTypeEntity.UNKNOWN
    }

    /**
     * The first match in this order wins, and a match can be anywhere in the URL. So "a.mp3.wav"
     * maps to MP3, and ".AIF" also covers ".AIFF".
     */
    private fun getMimeType(url: String): MimeTypeEntity {
        val urlU = url.toUpperCase()
        return if (urlU.contains(".MP3")) {
            MimeTypeEntity.MP3
        } else if (urlU.contains(".WAV")) {
            MimeTypeEntity.WAV
        } else if (urlU.contains(".FLAC")) {
            MimeTypeEntity.FLAC
        } else if (urlU.contains(".LPCM")) {
            MimeTypeEntity.LPCM
        } else if (urlU.contains(".WMA")) {
            MimeTypeEntity.WMA
        } else if (urlU.contains(".WAX")) {
            MimeTypeEntity.WAX
        } else if (urlU.contains(".WMV")) {
            MimeTypeEntity.WMV
        } else if (urlU.contains(".WVX")) {
            MimeTypeEntity.WVX
        } else if (urlU.contains(".WMX")) {
            MimeTypeEntity.WMX
        } else if (urlU.contains(".WMZ")) {
            MimeTypeEntity.WMZ
        } else if (urlU.contains(".WMD")) {
            MimeTypeEntity.WMD
        } else if (urlU.contains(".AAC")) {
            MimeTypeEntity.AAC
        } else if (urlU.contains(".3GP")) {
            MimeTypeEntity._3GP
        } else if (urlU.contains(".MP4")) {
            MimeTypeEntity.MP4
        } else if (urlU.contains(".M4A")) {
            MimeTypeEntity.M4A
        } else if (urlU.contains(".M4B")) {
            MimeTypeEntity.M4B
        } else if (urlU.contains(".OGG")) {
            MimeTypeEntity.OGG
        } else if (urlU.contains(".AIF")) {
            MimeTypeEntity.AIFF
        } else {
            MimeTypeEntity.UNKNOWN
        }
    }


    /**
     * A directory is shown only if it has an href and is not dot-named. It is also skipped if its
     * name is $RECYCLE.BIN in any case or contains ".MP3.FILES", and skipped directories become
     * HIDDEN rows.
     */
    private fun checkDirRow(row: RestBrowseRowEntity): Boolean {
        if (row.href == null) {
            return false
        }
        if (row.name.startsWith(".")) {
            return false
        }
        return row.name.toUpperCase() != "\$RECYCLE.BIN" && !row.name.toUpperCase().contains(".MP3.FILES")
    }
}
