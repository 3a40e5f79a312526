/*
 * Handles list-browse menu data for Caruso devices by merging parsed configuration items into a
 * map keyed by item id. After each chunk it publishes the whole map, mapped to tunnel setting
 * entities, through settingsUpdateSubject. Settings-type data counts as complete on arrival, while
 * other types wait for the end sequence that ListBrowseInfo checks. reset empties the map together
 * with the base state, so later emissions start from nothing.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.displayInfo

import de.talnedex.musicnavigator.data.model.tunnel.SettingsUpdatesListEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ConfigurationMenuInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ConfigurationMenuItemUpdate
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.InformationType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ListBrowseHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ListBrowseInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.toHexString
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.SettingUpdateFromTunnelMapper

import javax.inject.Inject

import timber.log.Timber

class CarusoListBrowseHandler @Inject constructor(): ListBrowseHandler() {

    /**
     * Holds the latest update per item id; a repeated id replaces the older entry.
     */
    private val settingsUpdatesMap = HashMap<Int, ConfigurationMenuItemUpdate>()

    override fun reset() {
        super.reset()
        settingsUpdatesMap.clear()
    }

    override fun handleMenuData(data: ByteArray, source: Int) {

        Timber.v("handleMenuData deviceSettingsRepo source = $source")

        val settings = ConfigurationMenuInfo.parseMenuData(data, source)
        Timber.d("handleMenuData: settings ${settings.joinToString(prefix = "\nsettings: ", separator = "\nsettings: ")}")
        settings.forEach { settingsUpdatesMap[it.id] = it }
        // Each emission carries every stored item, not only those in this chunk, in HashMap order
        // rather than arrival order.
        settingsUpdateSubject.onNext(
                SettingsUpdatesListEntity(source, settingsUpdatesMap.values.map { SettingUpdateFromTunnelMapper.mapFromTunnel(it) })
        )
    }

    override fun hasEndSequence(data: ByteArray, informationType: InformationType): Boolean {
        return if (InformationType.isSettings(informationType)) {
            // settings data is always treated as complete
            Timber.d("hasEndSequence: infoType = $informationType, data = ${data.toHexString()}")
            true
        }
        else ListBrowseInfo.checkEndSequence(data)
    }

}
