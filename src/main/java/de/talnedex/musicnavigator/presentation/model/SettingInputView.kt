/*
 * Editable text-input row model that can be written to and restored from an Android Parcel. Fields
 * are written in constructor order, and createFromParcel reads them back in that same order, so
 * changing the order on one side shifts every later field.
 */
package de.talnedex.musicnavigator.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class SettingInputView(
    override val path: String,
    override val name: String,
    override val disabled: Boolean,
    val value: String?,
    val default: String,
    val type: SettingInputViewType,
    val maxLength: Int
) : SettingEditableView(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        // Stored as 1 or 0, and on reading any non-zero int counts as true.
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeString(value)
        parcel.writeString(default)
        // The enum is stored by its constant name, so valueOf throws on restore if that name is
        // not in SettingInputViewType.
        parcel.writeString(type.name)
        parcel.writeInt(maxLength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingInputView> {
        override fun createFromParcel(parcel: Parcel): SettingInputView {
            return SettingInputView(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                SettingInputViewType.valueOf(parcel.readString()!!),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<SettingInputView?> {
            return arrayOfNulls(size)
        }
    }
}
