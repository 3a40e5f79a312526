/*
 * Browses a UPnP media server's ContentDirectory through Cling and turns the callback-based Browse
 * actions into RxJava Singles. Both public methods first get the bound service from
 * UpnpServiceConnection. They then look up the device's ContentDirectory service by UUID in the
 * Cling registry, run a DIRECT_CHILDREN Browse, and emit its outcome once. list() asks for at most
 * one child and builds a BrowseListEntity describing the container. browse() asks for a window of
 * children and maps them to rows numbered by their absolute position. Cling failures surface as
 * plain Exceptions carrying Cling's default message.
 */
package de.talnedex.musicnavigator.upnp.browse

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ServerDeviceEntity
import de.talnedex.musicnavigator.data.repository.UpnpBrowse
import de.talnedex.musicnavigator.upnp.UpnpServiceConnection
import de.talnedex.musicnavigator.upnp.mapper.BrowseListEntityMapper
import de.talnedex.musicnavigator.upnp.mapper.BrowseRowEntityMapper
import io.reactivex.Single
import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.RemoteService
import org.fourthline.cling.model.types.UDAServiceId
import org.fourthline.cling.model.types.UDN
import org.fourthline.cling.support.contentdirectory.callback.Browse
import org.fourthline.cling.support.model.BrowseFlag
import org.fourthline.cling.support.model.DIDLContent
import org.fourthline.cling.support.model.item.MusicTrack
import timber.log.Timber
import javax.inject.Inject

/**
 * Implementation of [UpnpBrowse] to fetch music libraries using <code>cling</code>.
 */
class UpnpBrowseImpl @Inject constructor(
    private val serviceConnection: UpnpServiceConnection
) : UpnpBrowse {
    override fun list(device: ServerDeviceEntity, container: BrowseRowEntity): Single<BrowseListEntity> {
        Timber.d("List device uuid = ${device.uuid}, path = ${container.path}")
        // The browse runs only after the service is bound, so the first call may wait for the
        // binding and for any unbind delay.
        return serviceConnection.bind().flatMap {
            browseMetadata(it, device.uuid, container)
        }
    }

    /**
     * from and to are both inclusive. For example, from 20 to 39 requests 20 entries starting at
     * index 20.
     */
    override fun browse(
        device: ServerDeviceEntity,
        list: BrowseListEntity,
        from: Int, to: Int
    ): Single<List<BrowseRowEntity>> {
        Timber.d("Browse device uuid = ${device.uuid}, list = ${list.path} from $from to $to")
        return serviceConnection.bind().flatMap {
            browseContent(it, device.uuid, list.path, from, to)
        }
    }

    private fun browseContent(
        service: AndroidUpnpService,
        deviceUuid: String,
        containerId: String,
        from: Int, to: Int
    ): Single<List<BrowseRowEntity>> {
        return Single.create<List<BrowseRowEntity>> {
            Timber.d("browseContent containerId=$containerId")
            val contentDirectoryService = getContentDirectoryService(service, deviceUuid)
            // The count is to − from + 1, so from 0 to 9 asks for 10 entries.
            service.controlPoint.execute(object : Browse(contentDirectoryService,
                containerId,
                BrowseFlag.DIRECT_CHILDREN, "*",
                from.toLong(), to - from + 1L) {

                // an empty container yields an empty list
                override fun updateStatus(status: Status) {
                    // Other statuses are ignored, leaving received or failure to complete the
                    // Single.
                    if (status == Status.NO_CONTENT) {
                        Timber.d("Received NO_CONTENT")
                        it.onSuccess(listOf())
                    }
                }

                override fun received(actionInvocation: ActionInvocation<*>, didl: DIDLContent) {
                    // The row indices start at from, so the rows line up with the requested
                    // window.
                    it.onSuccess(parseBrowseContent(from, didl))
                }

                override fun failure(
                    invocation: ActionInvocation<*>,
                    operation: UpnpResponse?,
                    defaultMsg: String
                ) {
                    // The subscriber may already have gone. In RxJava 2, onError on a disposed
                    // emitter would go to the global error handler.
                    if (!it.isDisposed) {
                        it.onError(Exception(defaultMsg))
                    }
                }
            })
        }
    }

    internal fun parseBrowseContent(
        from: Int,
        didl: DIDLContent
    ): List<BrowseRowEntity> {
        // Containers are numbered first from the window start. Items continue after them, so with
        // from = 20 and three containers, the items start at 23.
        val containers = didl.containers.mapIndexed { index, it ->
            BrowseRowEntityMapper.mapFromContainer(it, from + index)
        }
        Timber.d("Received containers size=${containers.size}")
        val offset = from + containers.size
        val items = didl.items.mapIndexed { index, it ->
            when (it) {
                is MusicTrack -> BrowseRowEntityMapper.mapFromTrack(it, offset + index)
                else -> BrowseRowEntityMapper.mapFromItem(it, offset + index)
            }
        }
        Timber.d("Received items size=${items.size}")
        return containers + items
    }

    private fun browseMetadata(
        upnpService: AndroidUpnpService,
        deviceUuid: String,
        container: BrowseRowEntity
    ): Single<BrowseListEntity> {
        return Single.create {
            Timber.d("browseMetadata path=${container.path}")
            val contentDirectoryService = getContentDirectoryService(upnpService, deviceUuid)
            // A request for at most one child is enough here. The mapper gets the action
            // invocation together with the DIDL, so it can read the response's outputs as well as
            // the content.
            val action = object: Browse(
                contentDirectoryService, container.path,
                BrowseFlag.DIRECT_CHILDREN, "*",
                0, 1) {

                // Left empty so that NO_CONTENT emits nothing. The result comes only from received
                // or failure.
                override fun updateStatus(status: Status) {}

                override fun received(actionInvocation: ActionInvocation<*>, didl: DIDLContent) {
                    it.onSuccess(BrowseListEntityMapper.mapFromContainer(container, actionInvocation, didl))
                }

                override fun failure(
                    invocation: ActionInvocation<*>,
                    operation: UpnpResponse?,
                    defaultMsg: String
                ) {
                    if (!it.isDisposed) {
                        it.onError(Exception(defaultMsg))
                    }
                }
            }
            upnpService.controlPoint.execute(action)
        }
    }

    /**
     * Only root devices are searched. If the device or service is missing, the call throws, and
     * Single.create turns that exception into onError for the caller.
     */
    internal fun getContentDirectoryService(upnpService: AndroidUpnpService, uuid: String): RemoteService {
        return upnpService.registry
                .getRemoteDevice(UDN.valueOf(uuid), true)
                .findService(UDAServiceId("ContentDirectory")) as RemoteService
    }
}
