/*
 * Turns a player device into a browse list that holds only the entry count for one path. It asks
 * the device REST API to browse the formed path, logs the reply, and maps it with
 * LoadListRowFunction, which pairs the total with this function's path and name.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import io.reactivex.Single
import io.reactivex.functions.Function

internal class LoadListDeviceFunction(
        val source: MainUsbBrowseSource,
        val path: String,
        val name: String) : Function<PlayerDeviceEntity, Single<BrowseListEntity>> {

    /**
     * Only the path goes through source.formBrowsePath before the request; the name is never sent
     * and is used only in the result.
     */
    override fun apply(device: PlayerDeviceEntity): Single<BrowseListEntity> {

        // Only the total count is needed here, so offset and limit are both 0
        return source
                .deviceRestApi.browsePath(
                        device.ip,
                        source.formBrowsePath(path),
                        0,
                        0)
                .doOnSuccess(RestListLogger)
                .map(LoadListRowFunction(this))
    }

}
