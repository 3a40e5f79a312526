/*
 * Shows the play sources of the current player device in a grid, with a header that holds the
 * device name and a power switch. onCreate gets two view models scoped to this fragment and one
 * scoped to the activity, then observes their LiveData. The observers write into the injected
 * SourcesAdapter and into views looked up by id. onViewCreated then wires the header clicks and
 * builds the grid. Clicks and drags become view model calls for moving or favoriting sources,
 * switching power and choosing the active source. Connection state and device status both drive
 * the header, and bindConnectionState hands off to bindPowerState while the device is starting up.
 */
package de.talnedex.musicnavigator.ui.main.sources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModelFactory
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentDevicesViewModel
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentDevicesViewModelFactory
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentViewModel
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentViewModelFactory
import de.talnedex.musicnavigator.presentation.model.ConnectionStateView
import de.talnedex.musicnavigator.presentation.model.DeviceStatusView
import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView
import de.talnedex.musicnavigator.ui.BuildConfig
import de.talnedex.musicnavigator.ui.ExternalAppUtils
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseDaggerFragment
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.main.SimpleMessageDialog
import de.talnedex.musicnavigator.ui.main.SpotifyConnectPopup
import de.talnedex.musicnavigator.ui.main.sources.PowerSwitch.PowerStates
import de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog.ConfiguredDevicesDialog
import javax.inject.Inject
import timber.log.Timber

/**
 * Implementing ConfiguredDevicesDialog.ConfiguredFragmentListener lets the configured devices
 * dialog report back an add-device request or a chosen device.
 */
class SourcesFragment : BaseDaggerFragment(), ConfiguredDevicesDialog.ConfiguredFragmentListener {

    companion object {
        /**
         * These are the spans per grid row for each screen mode. A full-width item (view type 1)
         * takes all of them and every other item takes one.
         */
        private const val COLUMN_SPAN_PHONE: Int = 2
        private const val COLUMN_SPAN_TABLET_PORTRAIT: Int = 3
        private const val COLUMN_SPAN_TABLET: Int = 5
        /**
         * This tag is used for the USB message dialog in childFragmentManager.
         */
        private const val USB_NOT_SUPPORTED_TAG: String = "usb_not_supported_dialog"
    }

    @Inject
    lateinit var viewModelSourcesFactory: SourcesFragmentViewModelFactory
    private lateinit var sourcesViewModel: SourcesFragmentViewModel
    @Inject
    lateinit var viewModelDevicesFactory: SourcesFragmentDevicesViewModelFactory
    private lateinit var devicesViewModel: SourcesFragmentDevicesViewModel
    @Inject
    lateinit var mainViewModelFactory: MainActivityViewModelFactory
    private lateinit var mainViewModel: MainActivityViewModel
    @Inject
    lateinit var adapter: SourcesAdapter
    @Inject
    lateinit var externalAppUtils: ExternalAppUtils


    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.v("onCreate: ")
        super.onCreate(savedInstanceState)

        // The sources and devices view models are scoped to this fragment. The main view model is
        // taken from the activity, so it is shared with the activity and whatever else uses that
        // scope.
        sourcesViewModel = ViewModelProviders.of(this, viewModelSourcesFactory).get(SourcesFragmentViewModel::class.java)
        devicesViewModel = ViewModelProviders.of(this, viewModelDevicesFactory).get(SourcesFragmentDevicesViewModel::class.java)
        mainViewModel = ViewModelProviders.of(activity!!, mainViewModelFactory).get(MainActivityViewModel::class.java)

        // The observers use the fragment as lifecycle owner and are registered once in onCreate,
        // not per view.
        observeDeviceViewModel()
        observeSourcesViewModel()
    }

    private fun observeDeviceViewModel() {
        devicesViewModel.currentPlayer.observe(this, Observer { player ->
            Timber.v("currentPlayer.observe: $player")
            // A null player is ignored. Both binds read the same player, and bindConnectionState
            // may go on to bindPowerState.
            player?.let {
                bindDeviceName(it)
                bindConnectionState(it)
            }
        })
        // Each non-null emission opens a new dialog. Emissions come after loadConfiguredDevices,
        // which the header button triggers. The cast needs the emitted list to really be an
        // ArrayList, or it throws ClassCastException.
        devicesViewModel.configuredDevices.observe(this, Observer {
            it?.let { list ->
                ConfiguredDevicesDialog.newInstance(list as ArrayList<PlayerDeviceView>).show(childFragmentManager, "")
            }
        })
        devicesViewModel.deviceStatus.observe(this, Observer { deviceStatus ->
            deviceStatus?.let {
                bindPowerState(it)
            }
        })
    }

    private fun observeSourcesViewModel() {
        // Every emitted map replaces the adapter's whole source list.
        sourcesViewModel.sourcesMap.observe(this, Observer { map ->
            map?.let {
                adapter.setSourcesList(it)
            }
        })
        sourcesViewModel.activeSource.observe(this, Observer { source ->
            source?.let {
                adapter.setActiveSource(source)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sources_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button only asks the view model to load devices. The dialog itself opens when
        // configuredDevices emits.
        requireView().findViewById<ImageView>(R.id.configuredDevicesButton).setOnClickListener {
            showConfiguredDevicesDialog()
        }
        // The switch does nothing until a device status is known. In app standby it switches at
        // once, but only if PowerSwitch.canSwitchPower allows it. When the device is on, a
        // confirmation comes first. When it is off and not in standby, nothing happens.
        requireView().findViewById<PowerSwitch>(R.id.powerSwitch).setOnClickListener {
            devicesViewModel.deviceStatus.value?.let { deviceStatus ->
                if (deviceStatus.appStandby) {
                    if (requireView().findViewById<PowerSwitch>(R.id.powerSwitch).canSwitchPower()) {
                        switchPower()
                    }
                } else if (deviceStatus.on) {
                    showPowerOffWarning()
                } // else do nothing
            }
        }
        setupSourcesList()
    }

    /**
     * This method acts only while the current player is CONNECTED. During appStartup it disables
     * the adapter, shows CHANGING and the startup label. Otherwise it enables the adapter,
     * restores the friendly name and shows ON or OFF from deviceStatus.on.
     */
    private fun bindPowerState(deviceStatus: DeviceStatusView) {
        Timber.d("bindPowerState: deviceStatus = $deviceStatus")
        if (devicesViewModel.currentPlayer.value?.connectionState != ConnectionStateView.CONNECTED) {
            return
        }
        requireView().findViewById<PowerSwitch>(R.id.powerSwitch).visibility = View.VISIBLE
        if (deviceStatus.appStartup) {
            adapter.connected = false
            requireView().findViewById<PowerSwitch>(R.id.powerSwitch).changeState(PowerStates.CHANGING)
            requireView().findViewById<TextView>(R.id.deviceName).text = getString(R.string.startup_label)
        } else {
            adapter.connected = true
            devicesViewModel.currentPlayer.value?.let {
                requireView().findViewById<TextView>(R.id.deviceName).text = it.friendlyName
            }
            requireView().findViewById<PowerSwitch>(R.id.powerSwitch).changeState(
                if (deviceStatus.on) PowerStates.ON else PowerStates.OFF
            )
        }
    }

    private fun bindDeviceName(it: PlayerDeviceView) {
        // The disconnected text is set by bindConnectionState, so this method only ever writes the
        // name of a connected player.
        if (it.connectionState == ConnectionStateView.CONNECTED) {
            requireView().findViewById<TextView>(R.id.deviceName).text = it.friendlyName
        }
    }

    private fun bindConnectionState(player: PlayerDeviceView) {
        Timber.d("bindConnectionState: connection = ${player.connectionState}, deviceState = ${devicesViewModel.deviceStatus.value}")
        // While the device is starting up, bindPowerState owns the header. Going on here would
        // overwrite its CHANGING state and startup label.
        if (devicesViewModel.deviceStatus.value?.appStartup == true) {
            return // device state will handle this case
        }
        adapter.connected = player.connectionState == ConnectionStateView.CONNECTED
        // The switch is reset to UNKNOWN first. If connected, the last known status is re-bound
        // and replaces UNKNOWN with ON, OFF or CHANGING. With no status yet, it stays UNKNOWN.
        requireView().findViewById<PowerSwitch>(R.id.powerSwitch).changeState(PowerStates.UNKNOWN)
        if (player.connectionState != ConnectionStateView.CONNECTED) {
            requireView().findViewById<PowerSwitch>(R.id.powerSwitch).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.deviceName).text = getString(R.string.no_connection)
        } else {
            devicesViewModel.deviceStatus.value?.let {
                bindPowerState(it)
            }
        }
    }

    private fun setupSourcesList() {
        // All three steps look up sourcesGrid, so they depend on the inflated view from
        // onViewCreated.
        setLayoutManager()
        setAdapter()
        attachItemTouchHelper()
    }

    private fun setLayoutManager() {
        val columns = getColumnsCount()
        val layoutManager = GridLayoutManager(context, columns)
        // For example, TABLET_LANDSCAPE gives 5 columns. A type 1 item then spans all 5 and sits
        // alone on its row, while other items fill five per row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // items of view type 1 span the whole row
                return when (adapter.getItemViewType(position)) {
                    1 -> columns
                    else -> 1
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.sourcesGrid).layoutManager = layoutManager
    }

    private fun attachItemTouchHelper() {
        // A drop at the same position is ignored. Otherwise the adapter maps the adapter positions
        // to source positions. If shouldInvertFavorite is true, the favorite flag is toggled at
        // the mapped from position before moveSource runs.
        val callback = SourcesItemTouchCallback(adapter) { from, to ->
            Timber.v("setupSourcesList: from = $from, to = $to")
            if (from != to) {
                val positions = adapter.getSourcesPosition(from, to)
                val fromPosition = positions.first
                val toPosition = positions.second
                if (adapter.shouldInvertFavorite(from, to)) {
                    sourcesViewModel.toggleSourceFavorite(fromPosition)
                }
                sourcesViewModel.moveSource(fromPosition, toPosition)
            }
        }
        ItemTouchHelper(callback)
            .attachToRecyclerView(requireView().findViewById(R.id.sourcesGrid))
    }

    /**
     * Attach the adapter to the sources grid and handle clicks on sources and categories
     */
    private fun setAdapter() {
        requireView().findViewById<RecyclerView>(R.id.sourcesGrid).adapter = adapter
        // The checks run in order. In the "caruso" flavor, external-app media types are handled
        // first whether or not they are available. Unavailable sources come next, and anything
        // else becomes the active source through the shared main view model.
        adapter.onSourceClick {
            when {
                BuildConfig.FLAVOR == "caruso" && MediaTypeView.EXTERNAL_APP.contains(it.mediaType) -> {
                    onExternalAppSourceSelected(it)
                }
                !it.available -> {
                    onDisabledSourceSelected(it)
                }
                else -> {
                    mainViewModel.setActiveSource(it)
                }
            }
        }
        // The clicked category is passed straight to the sources view model.
        adapter.onCategoryClick {
            sourcesViewModel.toggleCategoryState(it)
        }
    }

    private fun onExternalAppSourceSelected(source: PlaySourceView) {
        // Spotify opens a connect popup instead of launching an app. Other external apps are
        // opened if installed, and a failure there is only logged. If the app is missing, a dialog
        // offers to open the store page.
        if (source.mediaType == MediaTypeView.SPOTIFY) {
            SpotifyConnectPopup().show(childFragmentManager, "SpotifyConnect")
        } else {
            if (externalAppUtils.isAppInstalled(requireContext(), source.mediaType)) {
                try {
                    externalAppUtils.openApp(requireContext(), source.mediaType)
                } catch (ex: Exception) {
                    Timber.e(ex, "onSpotifySelected: ")
                }
            } else {
                AlertDialog.Builder(requireContext())
                    .setTitle(requireContext().getString(R.string.external_app_not_installed, source.name))
                    .setPositiveButton(R.string.play_market) { _, _ ->
                        externalAppUtils.openMarketForApp(requireContext(), source.mediaType)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }

    private fun onDisabledSourceSelected(source: PlaySourceView) {
        // Only USB sources give feedback. Selecting any other unavailable source has no visible
        // effect.
        if (source.mediaType == MediaTypeView.USB_MEDIA) {
            // only know usb not supported by now
            SimpleMessageDialog.newInstance(
                getString(R.string.usb_not_supported_title),
                getString(R.string.usb_not_supported_message)
            ).show(childFragmentManager, USB_NOT_SUPPORTED_TAG)
        }
    }


    /**
     * Return the number of columns depending on the reported screen size computed in BaseDaggerFragment
     * @return the number of spans for the RecyclerView Grid
     */
    private fun getColumnsCount(): Int {
        // The when covers all three ScreenMode values, so it needs no else branch.
        return when (screenMode()) {
            ScreenMode.PHONE -> COLUMN_SPAN_PHONE
            ScreenMode.TABLET_PORTRAIT -> COLUMN_SPAN_TABLET_PORTRAIT
            ScreenMode.TABLET_LANDSCAPE -> COLUMN_SPAN_TABLET
        }
    }

    /**
     * Present a dialog that warns before the device is switched off
     */
    private fun showPowerOffWarning() {
        val warningDialog = PowerOffWarningFragment()

        // Power is switched only if the dialog's power-off action fires. It uses the same
        // switchPower path as the standby case.
        warningDialog.setPowerOffAction {
            switchPower()
        }

        warningDialog.show(childFragmentManager, "powerOffWarning")
    }

    private fun showConfiguredDevicesDialog() {
        // Only loading happens here. The dialog opens later through the configuredDevices
        // observer.
        devicesViewModel.loadConfiguredDevices()
    }

    override fun onAddNewDeviceClick() {
        // A request from the dialog to add a device is forwarded to the shared main view model.
        mainViewModel.returnToSelectNewDevice()
    }

    override fun onDeviceClick(device: PlayerDeviceView) {
        // The chosen device becomes the current player, and the currentPlayer observer then
        // re-binds the header.
        devicesViewModel.setCurrentPlayer(device)
    }

    private fun switchPower() {
        devicesViewModel.switchPower()
    }
}
