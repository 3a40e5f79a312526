/*
 * Parcelable data class for a message with a title, optional text and a list of ContextActionView
 * actions. writeToParcel writes the strings in order, then the action count followed by each
 * action's own fields, and CREATOR reads the same sequence back, so both must stay aligned.
 */
package de.talnedex.musicnavigator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class ContextMessageView(
    val path: String,
    val title: String,
    val text: String? = null,
    val actions: List<ContextActionView>
) : Parcelable {
    /**
     * Writes this model to the parcel in the field order read back by CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(title)
        // text may be null and is read back as null.
        dest.writeString(text)
        // The count tells createFromParcel how many nested actions to read; with zero it yields an
        // empty list.
        dest.writeInt(actions.size)
        actions.forEach { it.writeToParcel(dest, 0) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Creator<ContextMessageView?> = object : Creator<ContextMessageView?> {
            /**
             * Reads the fields in the order written by writeToParcel.
             */
            override fun createFromParcel(source: Parcel): ContextMessageView {
                return ContextMessageView(
                    path = source.readString()!!,
                    title = source.readString()!!,
                    text = source.readString(),
                    actions = run {
                        val size = source.readInt()
                        (0 until size).map { ContextActionView.CREATOR.createFromParcel(source) }
                    }
                )
            }

            override fun newArray(size: Int): Array<ContextMessageView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
