/*
 * Describes a discovered player device for the UI and lets it travel between Android components as
 * a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field order: seven
 * required strings, two optional icon URLs, the icon enum name, the setup flag as an int, then the
 * connection state name. The setup flag and connection state are vars, so they can change after
 * construction.
 */
package de.talnedex.musicnavigator.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PlayerDeviceView(val uuid: String,
                            val ip: String,
                            val friendlyName: String,
                            val modelName: String,
                            val modelDescription: String,
                            val modelNumber: String,
                            val manufacturer: String,
                            val iconUrl: String?,
                            val smallIconUrl: String?,
                            val defaultIcon: DefaultDeviceIcon,
                            var setup: Boolean = false,
                            var connectionState: ConnectionStateView = ConnectionStateView.DISCONNECTED
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(ip)
        parcel.writeString(friendlyName)
        parcel.writeString(modelName)
        parcel.writeString(modelDescription)
        parcel.writeString(modelNumber)
        parcel.writeString(manufacturer)
        parcel.writeString(iconUrl)
        parcel.writeString(smallIconUrl)
        // Enums are written by name; on reading, enumValueOf throws for a name the enum does not
        // define.
        parcel.writeString(defaultIcon.name)
        // True is written as 1 and false as 0, and reading treats any non-zero int as true.
        parcel.writeInt(if (setup) 1 else 0)
        parcel.writeString(connectionState.name)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerDeviceView> = object : Parcelable.Creator<PlayerDeviceView> {
            override fun createFromParcel(parcel: Parcel): PlayerDeviceView {
                // Reads in exactly the write order; each !! throws if a required string or enum
                // name comes back null.
                return PlayerDeviceView(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()?.let { enumValueOf<DefaultDeviceIcon>(it) }!!,
                    parcel.readInt() != 0,
                    parcel.readString()?.let { enumValueOf<ConnectionStateView>(it) }!!
                )
            }

            override fun newArray(size: Int): Array<PlayerDeviceView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
