/*
 * Records a fragment's depth, state, fullscreen flag, tag and optional browse row, and implements
 * Parcelable so it can be written to and restored from a Parcel.
 */
package de.talnedex.musicnavigator.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class FragmentDescriptor(
    var depth: Int,
    var fragmentState: FragmentState,
    var fullscreen: Boolean,
    val tag: String,
    val browseRow: FragmentRow? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in exactly
     * this sequence or the values shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(depth)
        parcel.writeString(fragmentState.name)
        // fullscreen is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (fullscreen) 1 else 0)
        parcel.writeString(tag)
        parcel.writeParcelable(browseRow, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FragmentDescriptor> = object : Parcelable.Creator<FragmentDescriptor> {
            override fun createFromParcel(parcel: Parcel): FragmentDescriptor {
                // The state is restored by name through valueOf, so renaming a FragmentState
                // constant breaks parcels written under the old name.
                return FragmentDescriptor(
                    parcel.readInt(),
                    FragmentState.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readParcelable<FragmentRow>(FragmentDescriptor::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<FragmentDescriptor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
