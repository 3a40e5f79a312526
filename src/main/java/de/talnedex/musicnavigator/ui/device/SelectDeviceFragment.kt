/*
 * Shows discovered playback devices in a swipeable carousel and passes the one on the visible page
 * to SelectDeviceViewModel when the next button is tapped or the adapter calls back. The
 * fragment-scoped view model is created in onCreate and the activity-scoped StartupViewModel in
 * onCreateView. The adapter and observers are set up in onViewCreated, after the layout exists,
 * because every observer writes into the adapter or views. LiveData drives the device list, the
 * refresh button's selected state and connection-error toasts.
 */
package de.talnedex.musicnavigator.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.android.support.DaggerFragment
import de.talnedex.musicnavigator.presentation.device.SelectDeviceViewModel
import de.talnedex.musicnavigator.presentation.device.SelectDeviceViewModelFactory
import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView
import de.talnedex.musicnavigator.presentation.startup.StartupViewModel
import de.talnedex.musicnavigator.ui.BuildConfig
import de.talnedex.musicnavigator.ui.R
import javax.inject.Inject

class SelectDeviceFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: SelectDeviceViewModelFactory
    private lateinit var selectDeviceViewModel: SelectDeviceViewModel
    private lateinit var startupViewModel: StartupViewModel
    private lateinit var devicesAdapter: DevicesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectDeviceViewModel = ViewModelProviders.of(this, viewModelFactory)[SelectDeviceViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to the hosting activity, so this instance is shared with whatever else that
        // activity shows; activity!! throws if the fragment is not attached.
        startupViewModel = ViewModelProviders.of(activity!!)[StartupViewModel::class.java]
        return inflater.inflate(R.layout.fragment_select_device, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback ignores which item raised it and selects whatever page the carousel
        // currently shows.
        devicesAdapter = DevicesAdapter(context!!) { selectDevice() }
        listenViewModel()

        requireView().findViewById<ImageButton>(R.id.refreshButton).setOnClickListener {
            selectDeviceViewModel.refresh()
        }
        // Only builds of the "ta" flavor get the long-press filter toggle; returning true consumes
        // the long press so no click follows it.
        if (BuildConfig.FLAVOR == "ta") {
            requireView().findViewById<ImageButton>(R.id.refreshButton).setOnLongClickListener {
                selectDeviceViewModel.refreshToggleFilter()
                true
            }
        }
        requireView().findViewById<ImageButton>(R.id.nextButton).setOnClickListener {
            selectDevice()
        }
        requireView().findViewById<ViewPager>(R.id.devicesCarousel).also { devicesCarousel ->
            devicesCarousel.adapter = devicesAdapter
        }
        // Passing true lets the dots rebuild when the adapter's content changes.
        requireView().findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.devicesCarousel), true)
        requireView().findViewById<TextView>(R.id.versionLabel).let {
            it.text = "1.1"
        }

        requireView().findViewById<TextView>(R.id.versionLabel).setOnClickListener {
            startupViewModel.sendLogs()
        }
    }

    private fun listenViewModel() {
        // Null lists are skipped. With 3 devices, the plural resource is chosen for quantity 3,
        // and 3 is also its format argument.
        selectDeviceViewModel.discoveredDevices.observe(this, Observer { it?.also {
            devicesAdapter.setDevices(it)
            requireView().findViewById<TextView>(R.id.selectDeviceMessage).let { message ->
                message.text = getString(
                    R.string.select_device_message,
                    getString(R.string.internal_app_name),
                    resources.getQuantityString(R.plurals.systems_found, it.size, it.size))
            }

        } })

        selectDeviceViewModel.allDevicesMode.observe(this, Observer { allDevices ->
            requireView().findViewById<ImageButton>(R.id.refreshButton).let {
                // A null value counts as false, so the button shows as unselected.
                it.isSelected = allDevices == true
            }
        })

        // Only a true value raises the toast; false does nothing.
        selectDeviceViewModel.showConnectionError.observe(this, Observer { show ->
            if (show!!) {
                showConnectionError()
            }
        })
    }

    private val currentDevice: PlayerDeviceView
        get() {
            requireView().findViewById<ViewPager>(R.id.devicesCarousel).run {
                // The carousel's currentItem is used as the adapter index, so the third page
                // yields index 2.
                return devicesAdapter.getDevice(currentItem)
            }
        }

    private fun selectDevice() {
        selectDeviceViewModel.selectDevice(currentDevice)
    }

    private fun showConnectionError() {
        Toast.makeText(context, getString(R.string.connection_error_message), Toast.LENGTH_SHORT)
            .show()
    }
}
