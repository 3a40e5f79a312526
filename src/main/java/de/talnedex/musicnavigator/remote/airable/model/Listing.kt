/*
 * Models a remote listing and turns it into the app's browse entities. mapToList builds a full
 * list entity from the listing's content, and mapToRow builds a single row entity at a given
 * index. Both paths map the id through IdMapper. For ids starting with "search", they then append
 * an MD5 hex digest of the url, so searches with different URLs get distinct ids.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableIdEntity
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToListMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper
import java.math.BigInteger
import java.security.MessageDigest
import timber.log.Timber

data class Listing(
    override val id: Id,
    val title: String,
    val url: String,
    val images: List<Image>?,
    val content: Content?
) : Resource, AirableToRowMapper, AirableToListMapper {

    override fun mapToList(minImageSize: Int): AirableBrowseListEntity {
        Timber.v("mapToList: $this")
        Timber.v("mapToList: hashedUrl = ${md5(this.url)}")
        // Content must be non-null here or the !! throws. After this line content is smart-cast,
        // and the last argument is true when any entry is a Track.
        val entries = content!!.mapEntries(minImageSize)
        return AirableBrowseListEntity(
            IdMapper.mapFromRemote(id).checkSearchPath(this.url),
            title,
            url,
            null,
            images?.let { mapImages(it, minImageSize) },
            entries,
            content.collection?.let { mapCollection(it) },
            content.pagination?.pages?.let { mapPagination(it) },
            null,
            content.entries.any { it is Track }
        )
    }

    /**
     * Reads neither content nor parentResource, so it works for listings sent without content.
     */
    override fun mapToRow(
        index: Int,
        minImageSize: Int,
        parentResource: Resource?
    ): AirableBrowseRowEntity {
        Timber.v("mapToRow: $this")
        return AirableBrowseRowEntity(
            IdMapper.mapFromRemote(id).checkSearchPath(url),
            index,
            title,
            url,
            null,
            null,
            images?.let { mapImages(it, minImageSize) },
            null
        )
    }

    /**
     * If id starts with "search", then append md5 of url to id.
     */
    private fun AirableIdEntity.checkSearchPath(url: String): AirableIdEntity {
        return if (id.startsWith("search")) {
            this.copy(id = "$id.${md5(url)}")
        } else {
            this
        }
    }

    private fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val bytes = md.digest(input.toByteArray())
        // Sign 1 keeps the digest positive. The width bytes.size shl 1 (32 for MD5's 16 bytes)
        // restores leading zeros that BigInteger drops.
        val number = BigInteger(1, bytes)
        return String.format("%0" + (bytes.size shl 1) + "x", number)
    }
}
