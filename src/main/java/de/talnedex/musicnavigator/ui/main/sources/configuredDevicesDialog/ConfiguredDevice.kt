/*
 * Wraps a PlayerDeviceView as a list item that always reports item type 0.
 */
package de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog

import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView
import de.talnedex.musicnavigator.ui.base.ItemViewType

class ConfiguredDevice(val device: PlayerDeviceView):
    ItemViewType{
    override val itemType: Int get() {
        return 0
    }

}
