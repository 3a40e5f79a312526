/*
 * Lists networks in a RecyclerView with at most one selected row, tracked by index. setItems
 * replaces the list. checkSelectedNetwork selects a row by name from outside. A row click toggles
 * the selection and reports it through the callback. Every change rebinds all rows.
 */
package de.talnedex.musicnavigator.ui.wlanwizard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.NetworkInfoView
import de.talnedex.musicnavigator.presentation.model.NetworkInterfaceViewType
import de.talnedex.musicnavigator.ui.R

import kotlinx.android.extensions.LayoutContainer

class NetworksAdapter : RecyclerView.Adapter<NetworksAdapter.NetworkViewHolder>() {

	private val items = mutableListOf<NetworkInfoView>()   // Network list
	private var onSelectNetworkAction: ((item: NetworkInfoView?) -> Unit)? = null
	/**
	 * -1 means no row is selected.
	 */
	private var selectedItem = -1

	/**
	 * The selected index is not reset, so after a replacement it marks whatever item now sits at
	 * that position.
	 */
	fun setItems(newItems: List<NetworkInfoView>) {
		items.clear()
		if (newItems.isNotEmpty()) {
			items.addAll(newItems)
		}
		notifyDataSetChanged()
	}

	fun checkSelectedNetwork(networkName: String) {
		// indexOfFirst picks the first of any duplicate names. It returns -1 when no name matches,
		// which clears the highlight.
		selectedItem = items.indexOfFirst { it.name == networkName }
		notifyDataSetChanged()
	}

	fun onNetworkSelect(action: (item: NetworkInfoView?) -> Unit) {
		onSelectNetworkAction = action
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkViewHolder = NetworkViewHolder(parent)

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: NetworkViewHolder, position: Int) {
		holder.bind(items[position], position)
	}

	inner class NetworkViewHolder(parent: ViewGroup) :
			RecyclerView.ViewHolder(
					LayoutInflater.from(parent.context)
							.inflate(R.layout.wizard_network_item, parent, false)
			),
			LayoutContainer {
		override val containerView: View
			get() = itemView

		fun bind(item: NetworkInfoView, position: Int) {
			itemView.isSelected = position == selectedItem
			containerView.findViewById<TextView>(R.id.name).text = item.name
			containerView.findViewById<ImageView>(R.id.icon).setImageResource(getNetworkIcon(item.type, item.strength))
			// The listener captures the bound position. notifyDataSetChanged rebinds every row, so
			// captured positions and highlights stay current. Clicking the selected row deselects
			// it and reports null.
			itemView.setOnClickListener {
				if (position != selectedItem) {
					selectedItem = position
					onSelectNetworkAction?.invoke(item)
				} else {
					selectedItem = -1
					onSelectNetworkAction?.invoke(null)
				}
				notifyDataSetChanged()
			}
		}

		/**
		 * For WLAN, a strength of 50 gives ic_wlan66 and 80 gives ic_wlan100. Null, 20, negative
		 * values or values above 100 fall to ic_wlan33.
		 */
		private fun getNetworkIcon(type: NetworkInterfaceViewType, strength: Int?): Int {
			return when (type) {
				NetworkInterfaceViewType.ETHERNET -> R.drawable.ic_ethernet
				NetworkInterfaceViewType.WLAN -> {
					when (strength) {
						in 34..66 -> R.drawable.ic_wlan66
						in 67..100 -> R.drawable.ic_wlan100
						else -> R.drawable.ic_wlan33
					}
				}
				NetworkInterfaceViewType.OTHER -> R.drawable.ic_gear_settings
			}
		}
	}
}
