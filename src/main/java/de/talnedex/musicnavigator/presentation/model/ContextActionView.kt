/*
 * Carries one context-menu action as a Parcelable data class. writeToParcel flattens the fields in
 * a fixed order, and CREATOR reads them back in exactly that order, so the two sequences must
 * change together. Enums travel as their names, booleans as 1/0 ints, and childActions as a string
 * list.
 */
package de.talnedex.musicnavigator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class ContextActionView(
    val id: String,
    val path: String,
    val type: ContextActionTypeView,
    val name: String,
    val icon: ContextActionIconView,
    val enabled: Boolean = true,
    val value: String? = null,
    val show: Boolean = true,
    val expanded: Boolean = false,
    val isChild: Boolean = false,
    val childActions: List<String>? = null
) : Parcelable {
    /**
     * Key combining the action's path and id.
     */
    val actionKey: String
        get() = path + ":" + id

    /**
     * Writes this model to the parcel in the field order read back by CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(path)
        // Enums are stored by name, so valueOf in CREATOR throws if the name no longer matches a
        // ContextActionTypeView constant.
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(icon.name)
        dest.writeInt(if (enabled) 1 else 0)
        // value may be null; writeString records null, so readString returns null in its place.
        dest.writeString(value)
        dest.writeInt(if (show) 1 else 0)
        dest.writeInt(if (expanded) 1 else 0)
        dest.writeInt(if (isChild) 1 else 0)
        // A null childActions list is written as null, and createStringArrayList returns null for
        // it.
        dest.writeStringList(childActions)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Creator<ContextActionView> = object : Creator<ContextActionView> {
            /**
             * Reads the fields in the order written by writeToParcel.
             */
            override fun createFromParcel(source: Parcel): ContextActionView {
                return ContextActionView(
                    id = source.readString()!!,
                    path = source.readString()!!,
                    type = ContextActionTypeView.valueOf(source.readString()!!),
                    name = source.readString()!!,
                    icon = ContextActionIconView.valueOf(source.readString()!!),
                    enabled = source.readInt() != 0,
                    value = source.readString(),
                    show = source.readInt() != 0,
                    expanded = source.readInt() != 0,
                    isChild = source.readInt() != 0,
                    childActions = source.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<ContextActionView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
