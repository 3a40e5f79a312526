/*
 * Shows one network's settings as editable fields and sends the edited values back to a view model
 * shared through the host activity. When `selectedNetwork` emits, `bindNetworkData` fills the
 * fields and shows or hides the WLAN-only fields by interface type. Each edit, DHCP toggle or
 * security-type change reruns `onTextChanged`, which sets `maxStep` to 2 while any field has a
 * validation error and to 3 otherwise. When `fillNewConfiguration` emits, `fillNetworkParameters`
 * copies the field values into the selected network and passes the copy to `selectNetwork`.
 * Validators and listeners are installed in `onViewCreated` before observation starts, so the
 * first bind is checked against them.
 */
package de.talnedex.musicnavigator.ui.wlanwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.presentation.model.NetworkInfoView
import de.talnedex.musicnavigator.presentation.model.NetworkInterfaceViewType
import de.talnedex.musicnavigator.presentation.startup.WlanWizardViewModel
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.view.ChooserWithTitleView
import de.talnedex.musicnavigator.ui.view.InputWithTitleView
import de.talnedex.musicnavigator.ui.view.SwitcherWithTitleView

import timber.log.Timber

class WizardStep2 : Fragment() {

    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance;
     * it is set in `onCreateView` and must be set before any other method here runs.
     */
    private lateinit var wizardViewModel: WlanWizardViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // `activity!!` throws if the fragment is not attached when its view is created.
        wizardViewModel = ViewModelProviders.of(activity!!).get(WlanWizardViewModel::class.java)

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.wizard_step2_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `setupFields` has to run here rather than in `onCreateView`, because `requireView()`
        // only returns a view once `onCreateView` has returned it.
        setupFields()
        observeViewModel()
    }

    private fun observeViewModel() {
        // The fragment is the lifecycle owner, and null emissions are ignored, so nothing is bound
        // until a network is set.
        wizardViewModel.selectedNetwork.observe(this, Observer {
            if (it != null) {
                bindNetworkData(it)
            }
        })
        // The emitted value itself is never read; any non-null emission makes the fragment write
        // the current field contents back to the view model.
        wizardViewModel.fillNewConfiguration.observe(this, Observer {
            if (it != null) {
                fillNetworkParameters()
            }
        })
    }

    // Allows the next wizard step only while no field reports a validation error
    private val onTextChanged: () -> Unit = {
        val errorStatus = listOf(
            requireView().findViewById<InputWithTitleView>(R.id.ssidField).hasError(),
            requireView().findViewById<InputWithTitleView>(R.id.keyField).hasError(),
            requireView().findViewById<InputWithTitleView>(R.id.ipAddressField).hasError(),
            requireView().findViewById<InputWithTitleView>(R.id.subnetField).hasError(),
            requireView().findViewById<InputWithTitleView>(R.id.gatewayField).hasError(),
            requireView().findViewById<InputWithTitleView>(R.id.dnsField).hasError()
        )
        Timber.v("errorStatus = : $errorStatus")
        wizardViewModel.maxStep.value = if (errorStatus.any { it }) 2 else 3
    }

    private fun setupFields() {
        // The switch passes its new state: when DHCP is on, the four address fields are disabled,
        // and `maxStep` is then recomputed.
        requireView().findViewById<SwitcherWithTitleView>(R.id.dhcpSwitch)
            .setOnChangeListener { enableDhcp ->
                setDhcpParametersEnabled(!enableDhcp)
                onTextChanged()
            }
        requireView().findViewById<InputWithTitleView>(R.id.ssidField)
            .setValidator { it.isNotEmpty() }
        // This validator accepts every string; the key only gets a real length rule once a
        // security type is selected and `setSecurityKeyValidator` replaces it.
        requireView().findViewById<InputWithTitleView>(R.id.keyField)
            .setValidator { it.isEmpty() || it.isNotEmpty() }
        // The IP address, subnet, gateway and DNS fields all share the same address validator.
        requireView().findViewById<InputWithTitleView>(R.id.ipAddressField)
            .setValidator(InputWithTitleView.ipAddressValidator)
        requireView().findViewById<InputWithTitleView>(R.id.subnetField)
            .setValidator(InputWithTitleView.ipAddressValidator)
        requireView().findViewById<InputWithTitleView>(R.id.gatewayField)
            .setValidator(InputWithTitleView.ipAddressValidator)
        requireView().findViewById<InputWithTitleView>(R.id.dnsField)
            .setValidator(InputWithTitleView.ipAddressValidator)

        // The same lambda is attached to all six fields, so a change in any one of them re-checks
        // all six.
        requireView().findViewById<InputWithTitleView>(R.id.ssidField)
            .setOnTextChangeAction(onTextChanged)
        requireView().findViewById<InputWithTitleView>(R.id.keyField)
            .setOnTextChangeAction(onTextChanged)
        requireView().findViewById<InputWithTitleView>(R.id.ipAddressField)
            .setOnTextChangeAction(onTextChanged)
        requireView().findViewById<InputWithTitleView>(R.id.subnetField)
            .setOnTextChangeAction(onTextChanged)
        requireView().findViewById<InputWithTitleView>(R.id.gatewayField)
            .setOnTextChangeAction(onTextChanged)
        requireView().findViewById<InputWithTitleView>(R.id.dnsField)
            .setOnTextChangeAction(onTextChanged)
    }

    private fun bindNetworkData(networkData: NetworkInfoView) {
        Timber.v("bindNetworkData: $networkData")
        requireView().findViewById<SwitcherWithTitleView>(R.id.dhcpSwitch)
            .checked = networkData.dhcp

        // For Ethernet, the SSID, key and security fields are hidden and cleared, and the SSID
        // validator is made to accept anything, so the hidden empty SSID cannot hold `maxStep` at
        // 2.
        if (networkData.type == NetworkInterfaceViewType.ETHERNET) {
            requireView().findViewById<InputWithTitleView>(R.id.ssidField).visibility = View.GONE
            requireView().findViewById<InputWithTitleView>(R.id.keyField).visibility = View.GONE
            requireView().findViewById<ChooserWithTitleView>(R.id.securityTypeField).visibility =
                View.GONE
            requireView().findViewById<InputWithTitleView>(R.id.ssidField)
                .setValidator { true }
            requireView().findViewById<InputWithTitleView>(R.id.ssidField).setFieldText("")
            requireView().findViewById<InputWithTitleView>(R.id.keyField).setFieldText("")
        } else {
            requireView().findViewById<InputWithTitleView>(R.id.ssidField).visibility = View.VISIBLE
            requireView().findViewById<InputWithTitleView>(R.id.keyField).visibility = View.VISIBLE
            requireView().findViewById<ChooserWithTitleView>(R.id.securityTypeField).visibility =
                View.VISIBLE

            requireView().findViewById<InputWithTitleView>(R.id.ssidField)
                .setFieldText(networkData.ssid ?: "")
            requireView().findViewById<InputWithTitleView>(R.id.keyField)
                .setFieldText(networkData.securityKey ?: "")
            // The chooser is only filled when the network provides a list of types, and it
            // preselects `securityType`.
            networkData.securityTypes?.let {
                requireView().findViewById<ChooserWithTitleView>(R.id.securityTypeField)
                    .setValues(it, networkData.securityType)
            }
            // A new listener is set on every bind; a selection swaps the key validator for the
            // chosen type and then recomputes `maxStep` with the new rule.
            requireView().findViewById<ChooserWithTitleView>(R.id.securityTypeField)
                .setOnSelectionChangeListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        Timber.v("securityTypes/onItemSelected: [${requireView().findViewById<ChooserWithTitleView>(R.id.securityTypeField).selectedValue}]")
                        setSecurityKeyValidator(requireView().findViewById<ChooserWithTitleView>(R.id.securityTypeField).selectedValue)
                        onTextChanged()
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {
                        Timber.v("securityTypes/onNothingSelected:")
                    }
                })
        }

        // Null addresses are shown as empty text, which the address validator then judges like any
        // other input.
        requireView().findViewById<InputWithTitleView>(R.id.ipAddressField)
            .setFieldText(networkData.ipAddress ?: "")
        requireView().findViewById<InputWithTitleView>(R.id.subnetField)
            .setFieldText(networkData.subnetwork ?: "")
        requireView().findViewById<InputWithTitleView>(R.id.gatewayField)
            .setFieldText(networkData.gateway ?: "")
        requireView().findViewById<InputWithTitleView>(R.id.dnsField).setFieldText(
            networkData.dns ?: ""
        )

        // `bindNetworkType` ends by calling `onTextChanged`, so `maxStep` reflects the values that
        // were just bound.
        setDhcpParametersEnabled(enable = !networkData.dhcp)
        bindNetworkType(type = networkData.type)
    }

    private fun fillNetworkParameters() {
        // `!!` throws unless a network was selected before `fillNewConfiguration` emitted. `copy`
        // keeps the fields that are not edited here, such as `type`. Only the SSID is turned into
        // an empty string when null; the other values are passed on as the fields report them.
        val configuration = wizardViewModel.selectedNetwork.value!!.copy(
            ssid = requireView().findViewById<InputWithTitleView>(R.id.ssidField).fieldValue
                ?: "",
            securityType = requireView().findViewById<ChooserWithTitleView>(R.id.securityTypeField).selectedValue,
            securityKey = requireView().findViewById<InputWithTitleView>(R.id.keyField).fieldValue,
            dhcp = requireView().findViewById<SwitcherWithTitleView>(R.id.dhcpSwitch).checked,
            ipAddress = requireView().findViewById<InputWithTitleView>(R.id.ipAddressField).fieldValue,
            subnetwork = requireView().findViewById<InputWithTitleView>(R.id.subnetField).fieldValue,
            gateway = requireView().findViewById<InputWithTitleView>(R.id.gatewayField).fieldValue,
            dns = requireView().findViewById<InputWithTitleView>(R.id.dnsField).fieldValue
        )
        Timber.v("fillNetworkParameters: $configuration")
        wizardViewModel.selectNetwork(configuration)
    }

    private fun bindNetworkType(type: NetworkInterfaceViewType) {
        Timber.v("bindNetworkType: $type")
        // Ethernet disables the SSID and key fields; every other type enables them.
        when (type) {
            NetworkInterfaceViewType.ETHERNET -> {
                requireView().findViewById<InputWithTitleView>(R.id.ssidField).isEnabled = false
                requireView().findViewById<InputWithTitleView>(R.id.keyField).isEnabled = false
            }

            else -> {
                requireView().findViewById<InputWithTitleView>(R.id.ssidField).isEnabled = true
                requireView().findViewById<InputWithTitleView>(R.id.keyField).isEnabled = true
            }
        }

        onTextChanged()
    }

    /**
     * Key rule by type: for "wpa" and "psk", at least 8 characters after trimming; for "wep", at
     * least 5; for "none", the key must be empty; for null or any other value, any key is
     * accepted. Example: " abc1234 " trims to 7 characters, so it fails "wpa" but passes "wep".
     */
    private fun setSecurityKeyValidator(securityType: String?) {
        when (securityType) {
            "wpa" -> requireView().findViewById<InputWithTitleView>(R.id.keyField)
                .setValidator { it.trim().length >= 8 }
            "wep" -> requireView().findViewById<InputWithTitleView>(R.id.keyField)
                .setValidator { it.trim().length >= 5 }
            "psk" -> requireView().findViewById<InputWithTitleView>(R.id.keyField)
                .setValidator { it.trim().length >= 8 }
            "none" -> requireView().findViewById<InputWithTitleView>(R.id.keyField)
                .setValidator { it.isEmpty() }
            else -> requireView().findViewById<InputWithTitleView>(R.id.keyField)
                .setValidator { true }
        }
    }

    /**
     * Enables or disables only the four static address fields; their text and validators stay as
     * they are.
     */
    private fun setDhcpParametersEnabled(enable: Boolean) {
        requireView().findViewById<InputWithTitleView>(R.id.ipAddressField).isEnabled = enable
        requireView().findViewById<InputWithTitleView>(R.id.subnetField).isEnabled = enable
        requireView().findViewById<InputWithTitleView>(R.id.gatewayField).isEnabled = enable
        requireView().findViewById<InputWithTitleView>(R.id.dnsField).isEnabled = enable
    }
}
