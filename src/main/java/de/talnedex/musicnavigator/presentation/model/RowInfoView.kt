/*
 * Pairs a row key with an optional text value and parcels it by writing the key's enum name, then
 * the value, which createFromParcel reads back in that order.
 */
package de.talnedex.musicnavigator.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class RowInfoView(val key: RowInfoKeyView, val value: String?) : Parcelable {

    // A spacer row never counts as empty, even without a value.
    fun isEmpty(): Boolean = value == null && key != RowInfoKeyView.SPACE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key.name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the static field that Android's Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<RowInfoView> {
        override fun createFromParcel(parcel: Parcel): RowInfoView {
            return RowInfoView(
                parcel.readString()?.let { enumValueOf<RowInfoKeyView>(it) }!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RowInfoView?> = arrayOfNulls(size)
    }
}
