package de.talnedex.musicnavigator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class ContextMenuView(
    val path: String,
    val title: String,
    val row: BrowseRowView?,
    val actions: List<ContextActionView>
) : Parcelable {
    /**
     * Writes this model to the parcel in the field order read back by CREATOR.
     *
     * The optional row is preceded by a 1/0 presence flag, the actions by their count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(title)
        // The 1/0 flag tells the reader whether row fields follow; without it, an absent row
        // cannot be told from a present one.
        if (row != null) {
            dest.writeInt(1)
            row.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(actions.size)
        // Actions are written back to back with no separators, so each entry must read exactly
        // what its writer wrote.
        actions.forEach { it.writeToParcel(dest, 0) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Creator<ContextMenuView?> = object : Creator<ContextMenuView?> {
            /**
             * Reads the fields in the order written by writeToParcel.
             */
            override fun createFromParcel(source: Parcel): ContextMenuView {
                return ContextMenuView(
                    source.readString()!!,
                    source.readString()!!,
                    if (source.readInt() != 0
                    ) BrowseRowView.CREATOR.createFromParcel(source) else null,
                    run {
                        // The count comes before the entries; zero gives an empty list.
                        val size = source.readInt()
                        (0 until size).map {
                            ContextActionView.CREATOR.createFromParcel(
                                source
                            )
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ContextMenuView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
