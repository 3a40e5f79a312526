/*
 * Shows a RecyclerView list of device rows plus a trailing row for adding a device. updateItems
 * replaces the whole backing list and redraws every row. getItemCount and getItemViewType treat
 * the position equal to the list size as the add row, and onCreateViewHolder and onBindViewHolder
 * pick the holder from that type. Clicks go to stored callbacks set through onAddNewDeviceClick
 * and onDeviceClick; while a callback is unset, clicking its row does nothing.
 */
package de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.DeviceImageProvider

/**
 * Lists the configured devices, followed by one row that adds a new device.
 */
class ConfiguredDevicesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Must differ from every itemType a ConfiguredDevice can report, or a device row would be
         * inflated with the add layout and bound as the add row.
         */
        private const val TYPE_ADD_NEW_DEVICE = 1
    }

    /**
     * Cleared and refilled on each update, never edited in place.
     */
    private val items = ArrayList<ConfiguredDevice>()
    private var onAddNewDeviceClick: (() -> Unit)? = null
    private var onDeviceClick: ((PlayerDeviceView) -> Unit)? = null

    fun updateItems(devices: List<PlayerDeviceView>) {
        items.clear()
        items.addAll(devices.map { ConfiguredDevice(it) })
        // No change set is computed, so all rows redraw; an empty list leaves only the add row.
        notifyDataSetChanged()
    }

    fun onAddNewDeviceClick(action: () -> Unit) {
        onAddNewDeviceClick = action
    }

    fun onDeviceClick(action: (PlayerDeviceView) -> Unit) {
        onDeviceClick = action
    }

    // The add row comes after the devices, so the count is one more than the list.
    override fun getItemCount(): Int = items.size + 1

    /**
     * Example: with 2 devices, positions 0 and 1 use each device's own type and position 2 is the
     * add row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == items.size) TYPE_ADD_NEW_DEVICE else items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ADD_NEW_DEVICE) {
            AddNewDeviceViewHolder(inflater.inflate(R.layout.configured_device_add_item, parent, false))
        } else {
            DeviceViewHolder(inflater.inflate(R.layout.configured_device_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only device holders read items[position]; the add row sits at position items.size, which
        // would be out of range.
        when (holder) {
            is DeviceViewHolder -> holder.bind(items[position].device)
            is AddNewDeviceViewHolder -> holder.bind()
        }
    }

    inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(device: PlayerDeviceView) {
            itemView.findViewById<TextView>(R.id.deviceName).text = device.friendlyName
            itemView.findViewById<TextView>(R.id.deviceIp).text = device.ip
            // If loading the icon fails, Glide shows the device's default icon from
            // DeviceImageProvider instead.
            val deviceIcon = itemView.findViewById<ImageView>(R.id.deviceIcon)
            // Same source as the device list of the startup screens: the icon path follows the IP.
            Glide.with(deviceIcon).load("http://${device.ip}${device.iconUrl}")
                .apply(RequestOptions.errorOf(DeviceImageProvider.getDefaultIcon(device)))
                .into(deviceIcon)
            // The callback is read at click time, so one set after binding is still used.
            itemView.setOnClickListener { onDeviceClick?.invoke(device) }
        }
    }

    inner class AddNewDeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind() {
            // Rebinding replaces the listener, so the add row never holds more than one.
            itemView.setOnClickListener { onAddNewDeviceClick?.invoke() }
        }
    }
}
