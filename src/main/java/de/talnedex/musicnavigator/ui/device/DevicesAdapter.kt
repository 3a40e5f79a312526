/*
 * Builds one swipeable page per discovered player device for a ViewPager, showing its name, IP and
 * an icon fetched from the device. setDevices replaces the whole list and notifies the pager, and
 * getDevice lets the owner look up the device behind a page. Every page click runs the same
 * callback without a position, so the owner has to ask which page is shown.
 */
package de.talnedex.musicnavigator.ui.device

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.DeviceImageProvider

class DevicesAdapter(private val context: Context,
                     private val onItemClickAction: () -> Unit) : PagerAdapter() {

    private var devices: List<PlayerDeviceView> = listOf()

    fun setDevices(newDevices: List<PlayerDeviceView>) {
        devices = newDevices
        notifyDataSetChanged()
    }

    fun getDevice(position: Int): PlayerDeviceView {
        return devices[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.discovered_device_item, container,
                false)
        val deviceView = devices[position]
        layout.findViewById<TextView>(t_a_caruso.t_a_caruso.R.id.deviceName).text = deviceView.friendlyName
        layout.findViewById<TextView>(R.id.deviceIp).text = deviceView.ip
        val deviceIcon = layout.findViewById<ImageView>(t_a_caruso.t_a_caruso.R.id.deviceIcon)
        // The icon is requested over HTTP, with iconUrl appended directly after the ip and no
        // separator between them. If the load fails, Glide shows the default icon for that device.
        Glide.with(deviceIcon).load("http://${deviceView.ip}${deviceView.iconUrl}")
                .apply(RequestOptions.errorOf(DeviceImageProvider.getDefaultIcon(deviceView)))
                .into(deviceIcon)
        layout.setOnClickListener { onItemClickAction() }
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * instantiateItem returns the inflated layout itself as the page key, so identity with the
     * view is the match test, and destroyItem can cast the key back to a View.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getCount(): Int = devices.size
}
