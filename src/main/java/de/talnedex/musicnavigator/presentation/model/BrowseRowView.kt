/*
 * Holds the display data for one browse row and derives the strings that list and grid views show
 * from its optional detail and stream fields. The detail accessors shift the detail1 and detail2
 * fields down one slot behind the name. The combined strings drop empty parts so no separator
 * dangles. Rows match by path and index alone through isSameRow, unlike data-class equality.
 * Parceling writes fields in a fixed order with presence flags before optional values, and CREATOR
 * must read them back in exactly that order.
 */
package de.talnedex.musicnavigator.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Presentation model for a single row in a browse list
 */
data class BrowseRowView(
    val path: String,
    val index: Int,
    val type: BrowseRowViewType,
    val name: String,
    val link: String? = null,
    val contentFormat: MimeTypeView? = null,
    val streamInfo: String? = null,
    val streamQuality: StreamQualityView? = null,
    val duration: Long? = null,
    val detail1: String? = null,
    val detail2: String? = null,
    val albumArtUrlSmall: String? = null,
    val albumArtUrlMedium: String? = null,
    val albumArtUrlLarge: String? = null,
    val albumArtUrlExtra: List<String> = listOf(),
    val hasContextMenu: Boolean = false,
    val isPlaceholder: Boolean = true,
    val disabled: Boolean = false,
    val info: List<RowInfoView>? = null,
    val tags: List<AirableTagView> = listOf(),
    val singleViewBrowse: Boolean = false
): FragmentRow, MetadataContainer, Parcelable {

    /**
     * Satisfies FragmentRow by exposing the row's path unchanged.
     */
    override val rowPath: String get() {
        return path
    }

    /**
     * Primary detail string: the row name
     */
    override fun detail1(): String {
        return name
    }

    /**
     * Secondary detail string: detail1, or empty
     */
    override fun detail2(): String {
        return detail1 ?: ""
    }

    /**
     * Tertiary detail string: detail2, or empty
     */
    override fun detail3(): String {
        return detail2 ?: ""
    }

    /**
     * Combined details string, joined by a bullet separator
     */
    override fun detailsRow(): String {
        val d1 = detail1 ?: ""
        val d2 = detail2 ?: ""
        // An empty string counts the same as null, so detail1 "Artist" with detail2 "" gives
        // "Artist", and both set gives "Artist • Album".
        return when {
            d1.isEmpty() && d2.isEmpty() -> ""
            d1.isEmpty() -> d2
            d2.isEmpty() -> d1
            else -> "$d1 • $d2"
        }
    }

    /**
     * Combined details string for the browse list, joined by a middle dot separator
     */
    val detailsForBrowseList: String get() {
        val d1 = detail1 ?: ""
        val d2 = detail2 ?: ""
        // Same rules as detailsRow but with a different separator character, so changes to one
        // usually belong in both.
        return when {
            d1.isEmpty() && d2.isEmpty() -> ""
            d1.isEmpty() -> d2
            d2.isEmpty() -> d1
            else -> "$d1 ・ $d2"
        }
    }

    /**
     * Stream info formatted for browse list display
     */
    val streamInfoList: String? get() {
        // Falls back to the raw streamInfo when streamQuality is absent or its infoList is null.
        streamQuality?.infoList?.let {
            return it
        }
        return streamInfo
    }

    /**
     * Stream info formatted for grid display
     */
    val streamInfoGrid: String? get() {
        val fromQuality = streamQuality?.infoGrid
        if (fromQuality != null) return fromQuality
        val info = streamInfo ?: return null
        // Example: "FLAC 96kHz" becomes "FLAC\n96kHz", and "MP3, 320 kbps" becomes "MP3\n320
        // kbps"; a kHz string without "FLAC " stays unchanged.
        return if (info.contains("kHz")) {
            info.replace("FLAC ", "FLAC\n")
        } else {
            info.replace(", ", "\n")
        }
    }

    /**
     * Whether [other] is the same row, compared by path and index only
     */
    fun isSameRow(other: BrowseRowView?): Boolean {
        if (other == null) return false
        // Name, type and other fields are ignored, so a row whose content was refreshed still
        // counts as the same row.
        return path == other.path && index == other.index
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeInt(index)
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(link)
        // A 1 or 0 flag comes before each optional non-string value so the reader knows whether to
        // read it; writeString already encodes null for plain strings.
        dest.writeInt(contentFormat?.let { 1 } ?: 0)
        contentFormat?.let { dest.writeString(it.name) }
        dest.writeString(streamInfo)
        dest.writeInt(streamQuality?.let { 1 } ?: 0)
        // CREATOR reads this back as four strings, the first one non-null, so StreamQualityView's
        // output must match that layout.
        streamQuality?.writeToParcel(dest, 0)
        dest.writeInt(duration?.let { 1 } ?: 0)
        duration?.let { dest.writeLong(it) }
        dest.writeString(detail1)
        dest.writeString(detail2)
        dest.writeString(albumArtUrlSmall)
        dest.writeString(albumArtUrlMedium)
        dest.writeString(albumArtUrlLarge)
        dest.writeStringList(albumArtUrlExtra)
        dest.writeInt(if (hasContextMenu) 1 else 0)
        dest.writeInt(if (isPlaceholder) 1 else 0)
        dest.writeInt(if (disabled) 1 else 0)
        // Written as a flag, then the count, then each element; the reader uses the count to
        // rebuild the list through RowInfoView.CREATOR.
        dest.writeInt(info?.let { 1 } ?: 0)
        if (info != null) {
            dest.writeInt(info.size)
            info.forEach { it.writeToParcel(dest, 0) }
        }
        dest.writeInt(tags.size)
        // Tags are stored by enum name; valueOf on read throws for a name that AirableTagView does
        // not define.
        tags.forEach { dest.writeString(it.name) }
        dest.writeInt(if (singleViewBrowse) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrowseRowView> = object : Parcelable.Creator<BrowseRowView> {
            // The !! reads on path, type and name rely on writeToParcel having written those
            // non-null properties in the same positions.
            override fun createFromParcel(source: Parcel): BrowseRowView = BrowseRowView(
                path = source.readString()!!,
                index = source.readInt(),
                type = BrowseRowViewType.valueOf(source.readString()!!),
                name = source.readString()!!,
                link = source.readString(),
                contentFormat = if (source.readInt() != 0) MimeTypeView.valueOf(source.readString()!!) else null,
                streamInfo = source.readString(),
                streamQuality = if (source.readInt() != 0) StreamQualityView(source.readString()!!, source.readString(), source.readString(), source.readString()) else null,
                duration = if (source.readInt() != 0) source.readLong() else null,
                detail1 = source.readString(),
                detail2 = source.readString(),
                albumArtUrlSmall = source.readString(),
                albumArtUrlMedium = source.readString(),
                albumArtUrlLarge = source.readString(),
                albumArtUrlExtra = source.createStringArrayList()!!,
                hasContextMenu = source.readInt() != 0,
                isPlaceholder = source.readInt() != 0,
                disabled = source.readInt() != 0,
                info = if (source.readInt() != 0) {
                    // The count sizes the list up front and sets how many RowInfoView records are
                    // consumed, which keeps later reads aligned.
                    val infoSize = source.readInt()
                    ArrayList<RowInfoView>(infoSize).also { list ->
                        repeat(infoSize) { list.add(RowInfoView.CREATOR.createFromParcel(source)) }
                    }
                } else {
                    null
                },
                tags = source.readInt().let { tagsSize ->
                    ArrayList<AirableTagView>(tagsSize).also { list ->
                        repeat(tagsSize) { list.add(AirableTagView.valueOf(source.readString()!!)) }
                    }
                },
                singleViewBrowse = source.readInt() != 0,
            )

            // Required by the Parcelable.Creator contract for creating typed arrays.
            override fun newArray(size: Int): Array<BrowseRowView?> = arrayOfNulls(size)
        }
    }
}
