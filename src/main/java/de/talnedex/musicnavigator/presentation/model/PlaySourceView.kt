/*
 * Describes one selectable playback source and implements Parcelable by hand so Android can pass
 * it in a Parcel; writeToParcel and CREATOR must keep exactly the same field order.
 */
package de.talnedex.musicnavigator.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PlaySourceView(
    val id: Int,
    val selectCommand: Int,
    val name: String,
    val mediaType: MediaTypeView = MediaTypeView.UNDEFINED,
    val favorite: Boolean = true,
    val deviceId: String? = null,
    val browsable: Boolean,
    val available: Boolean,
    val customIcon: SourceIconView? = null,
    val fullColorIcon: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(selectCommand)
        parcel.writeString(name)
        // The enum travels by name and is rebuilt with valueOf, so a name unknown to the reading
        // side throws IllegalArgumentException.
        parcel.writeString(mediaType.name)
        parcel.writeInt(if (favorite) 1 else 0)
        parcel.writeString(deviceId)
        parcel.writeInt(if (browsable) 1 else 0)
        parcel.writeInt(if (available) 1 else 0)
        // A flag int comes before the optional icon name so the reader knows whether a string
        // follows; a null icon writes only 0.
        customIcon?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (fullColorIcon) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaySourceView> {
            // Reads the fields in writeToParcel order; booleans come back true for any non-zero
            // int, and deviceId may be null because it is read without !!.
            override fun createFromParcel(parcel: Parcel): PlaySourceView = PlaySourceView(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                MediaTypeView.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) SourceIconView.valueOf(parcel.readString()!!) else null,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<PlaySourceView?> = arrayOfNulls(size)
        }
    }
}
