/*
 * Bottom sheet that lists the player devices handed to newInstance and passes a tap on a device,
 * or on the add-new-device entry, to the parent fragment before closing itself. newInstance stores
 * the list in the arguments bundle. onViewCreated takes the parent as listener when it is a
 * SourcesFragment, wires the RecyclerView and the adapter callbacks, and then fills the adapter
 * from those arguments. Clicks reach a listener only when the sheet is shown as a child of
 * SourcesFragment.
 */
package de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseBottomSheetFragment
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment

class ConfiguredDevicesDialog:BaseBottomSheetFragment() {
    companion object {

        /**
         * Puts the list into the arguments bundle, so populateAdapter can read it back, also after
         * the system recreates the fragment.
         */
        fun newInstance(devicesList: ArrayList<PlayerDeviceView>):ConfiguredDevicesDialog {

            val fragment = ConfiguredDevicesDialog()
            val args = Bundle()
            args.putParcelableArrayList(ARG_DEVICES, devicesList)

            fragment.arguments = args
            return fragment
        }

        private const val ARG_DEVICES = "devices"
    }

    interface ConfiguredFragmentListener {
        fun onAddNewDeviceClick()
        fun onDeviceClick(device: PlayerDeviceView)
    }
    private val adapter =  ConfiguredDevicesAdapter()
    private lateinit var listener: ConfiguredFragmentListener
    override val layoutId: Int = R.layout.bottom_sheet_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(parentFragment is SourcesFragment){
            listener= parentFragment as SourcesFragment
        }
        setupAdapter()
        adapter.updateItems(populateAdapter())
    }

    private fun setupAdapter() {
        requireView().findViewById<RecyclerView>(R.id.contentList).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.contentList).adapter = adapter
        // Each callback notifies the listener first and then dismisses the sheet, so one tap ends
        // the dialog.
        adapter.onAddNewDeviceClick{
            listener.onAddNewDeviceClick()
            dismiss()
        }
        adapter.onDeviceClick{
            listener.onDeviceClick(it)
            dismiss()
        }
    }

    private fun populateAdapter():ArrayList<PlayerDeviceView>{

        // If there are no arguments or no stored list, the adapter gets an empty list.
        return arguments?.getParcelableArrayList(ARG_DEVICES)?: ArrayList()
    }


}
