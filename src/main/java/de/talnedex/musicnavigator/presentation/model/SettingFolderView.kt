/*
 * Folder row model that can be packed into an Android Parcel and also acts as a FragmentRow whose
 * row path is its own path. writeToParcel and createFromParcel must use the same field order
 * (path, name, disabled as an int, then the nullable value), or each later field is read into the
 * wrong slot.
 */
package de.talnedex.musicnavigator.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class SettingFolderView(
    override val path: String,
    override val name: String,
    override val disabled: Boolean,
    val value: String? = null
) : SettingModelView(), Parcelable, FragmentRow {
    override val rowPath: String?
        get() = path

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingFolderView>{
        override fun createFromParcel(parcel: Parcel): SettingFolderView {
            // The non-null asserts throw if path or name was written as null, while value may come
            // back as null.
            return SettingFolderView(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<SettingFolderView?> {
            return arrayOfNulls(size)
        }
    }
}
