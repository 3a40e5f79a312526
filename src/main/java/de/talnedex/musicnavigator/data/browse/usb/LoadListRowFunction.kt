/*
 * Maps a REST browse reply to a BrowseListEntity: path and name come from the parent
 * LoadListDeviceFunction, and only the reply's total is kept, since the request asked for no
 * entries.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.devicerest.RestBrowseListEntity
import io.reactivex.functions.Function

internal class LoadListRowFunction(
        private val parent: LoadListDeviceFunction) : Function<RestBrowseListEntity, BrowseListEntity> {

    override fun apply(it: RestBrowseListEntity): BrowseListEntity {

        return BrowseListEntity(
                parent.path,
                parent.name,
                it.total)
    }
}
