/*
 * Reassembles list and settings payloads that arrive from the microcontroller tunnel in one or
 * more parts, and publishes the parsed results on Rx subjects. The first byte of each reply's data
 * names an InformationType. First parts and append parts are buffered in listBrowseMap under a
 * device, subdevice and base-type key until a part carries an end sequence. The joined bytes are
 * then parsed into browse rows, settings or setting updates. Selection replies (preset, station,
 * mode) skip buffering and update per-address maps held in BehaviorSubjects. reset() completes and
 * replaces the replay subjects, so subscribers must subscribe again afterwards.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.data.model.DeviceBrowseListEntity
import de.talnedex.musicnavigator.data.model.DeviceBrowseRowEntity
import de.talnedex.musicnavigator.data.model.tunnel.SelectedPresetEntity
import de.talnedex.musicnavigator.data.model.tunnel.SelectedStationEntity
import de.talnedex.musicnavigator.data.model.tunnel.SelectionDataMap
import de.talnedex.musicnavigator.data.model.tunnel.SelectionEntityMode
import de.talnedex.musicnavigator.data.model.tunnel.SettingEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingsListEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingsUpdatesListEntity
import de.talnedex.musicnavigator.data.model.tunnel.StationSelectionModeEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.hex
import de.talnedex.musicnavigator.tunnel.microcontroller.core.toHexString
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.SettingUpdateFromTunnelMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.SettingsFromTunnelMapper

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject

import java.io.ByteArrayInputStream

import javax.inject.Inject

import timber.log.Timber

open class ListBrowseHandler @Inject constructor() {

    /**
     * Key for buffered parts; as a data class it compares and hashes on all three fields, so parts
     * from different subdevices or list types never mix.
     */
    private data class ListBrowseDescriptor(
        val deviceAddress: Int,
        val subDeviceAddress: Int,
        val informationType: InformationType
    ) {

        companion object {
            // Append parts are keyed under the type of the part they extend
            fun get(
                deviceAddress: Int,
                subDeviceAddress: Int,
                informationType: InformationType
            ): ListBrowseDescriptor =
                ListBrowseDescriptor(
                    deviceAddress,
                    subDeviceAddress,
                    when (informationType) {
                        // Example: a STATION_LIST_APPEND part from device 0x12, subdevice 0x03
                        // yields the same key as the STATION_LIST first part, so handleAppendPart
                        // finds the bytes that handleFirstPart stored.
                        InformationType.STATION_LIST_APPEND -> InformationType.STATION_LIST
                        InformationType.FAV_LIST_APPEND -> InformationType.FAV_LIST
                        InformationType.MENU_APPEND -> InformationType.MENU
                        InformationType.MENU_DATA_APPEND -> InformationType.MENU_DATA
                        else -> informationType
                    }
                )
        }

        /**
         * Infix calls are left-associative, so this is (deviceAddress shl 8) or subDeviceAddress;
         * device 0x12 with subdevice 0x03 gives 0x1203, and the two halves only stay apart while
         * subDeviceAddress fits in 8 bits.
         */
        fun getFullAddress(): Int = deviceAddress shl 8 or subDeviceAddress

        override fun toString(): String =
            "ListBrowseDescriptor(deviceAddress=${deviceAddress.hex()}, subDeviceAddress=${
                subDeviceAddress.hex()
            }, informationType=$informationType)"
    }

    /**
     * Holds the bytes after the type byte of lists still waiting for their end sequence, one
     * growing array per key.
     */
    private val listBrowseMap: HashMap<ListBrowseDescriptor, ByteArray> = HashMap()

    /**
     * Each replay subject hands its last five emissions to late subscribers; they are vars because
     * reset() swaps in new instances.
     */
    var listBrowseSubject: ReplaySubject<DeviceBrowseListEntity> =
        ReplaySubject.createWithSize(5)
    var favoriteListBrowseSubject: ReplaySubject<DeviceBrowseListEntity> =
        ReplaySubject.createWithSize(5)
    var settingsSubject: ReplaySubject<SettingsListEntity> =
        ReplaySubject.createWithSize<SettingsListEntity>(5)
    var settingsUpdateSubject: ReplaySubject<SettingsUpdatesListEntity> =
        ReplaySubject.createWithSize<SettingsUpdatesListEntity>(5)

    /**
     * Seeded with an empty map so that value!! in handleSelectionInfo always has a value to put
     * into.
     */
    var selectedStationSubject: BehaviorSubject<SelectionDataMap<SelectedStationEntity>> =
        BehaviorSubject.createDefault(SelectionDataMap())
    var selectedFavoriteSubject: BehaviorSubject<SelectionDataMap<SelectedPresetEntity>> =
        BehaviorSubject.createDefault(SelectionDataMap())
    var selectionMode: BehaviorSubject<SelectionDataMap<StationSelectionModeEntity>> =
        BehaviorSubject.createDefault(
            SelectionDataMap()
        )

    /**
     * Each replay subject is completed before it is replaced, so current subscribers get
     * onComplete instead of silently stopping. The selection subjects are kept and only set back
     * to empty maps, so their subscribers stay attached.
     */
    open fun reset() {
        listBrowseMap.clear()
        settingsSubject.onComplete()
        settingsSubject = ReplaySubject.createWithSize(5)
        settingsUpdateSubject.onComplete()
        settingsUpdateSubject = ReplaySubject.createWithSize(5)
        listBrowseSubject.onComplete()
        listBrowseSubject = ReplaySubject.createWithSize(5)
        favoriteListBrowseSubject.onComplete()
        favoriteListBrowseSubject = ReplaySubject.createWithSize(5)

        selectedStationSubject.onNext(SelectionDataMap())
        selectedFavoriteSubject.onNext(SelectionDataMap())
        selectionMode.onNext(SelectionDataMap())

    }

    /**
     * Drops only the partial buffers; published lists, settings and selections stay as they are.
     */
    fun onDeviceConfigurationChange() {

        listBrowseMap.clear()

    }

    /**
     * Requires reply.infoData to be non-null, because the !! here throws before anything is
     * parsed.
     */
    fun handle(reply: DisplayInfoReply) {
        Timber.v(
            "handleListBrowse: infoId = ${reply.infoId}, device = ${reply.deviceAddress.hex()}, " +
                    "subdevice = ${reply.subDeviceAddress.hex()}, length = ${reply.infoData!!.size}"
        )

        handleContentPart(reply)
    }

    protected fun toHexString(data: ByteArray?): String =
        data?.toHexString() ?: "data == hull"

    /**
     * Only the type byte is read from the stream; the handlers get the whole array and strip that
     * byte themselves with copyOfRange(1, size).
     */
    private fun handleContentPart(reply: DisplayInfoReply) {

        val infoData = reply.infoData!!
        val stream = ByteArrayInputStream(infoData)
        val informationType = InformationType.valueOf(stream.read())

        val listBrowseDescriptor = ListBrowseDescriptor.get(
            reply.deviceAddress,
            reply.subDeviceAddress,
            informationType
        )

        Timber.d("handleContentPart: listBrowse = $listBrowseDescriptor, lenght = ${infoData.size}")

        // Types not named in any branch are ignored without a log entry.
        when (informationType) {
            InformationType.FAV_LIST,
            InformationType.STATION_LIST,
            InformationType.MENU,
            InformationType.MENU_DATA -> handleFirstPart(infoData, listBrowseDescriptor)
            InformationType.FAV_LIST_APPEND,
            InformationType.STATION_LIST_APPEND,
            InformationType.MENU_APPEND,
            InformationType.MENU_DATA_APPEND -> handleAppendPart(infoData, listBrowseDescriptor)
            InformationType.MODE,
            InformationType.SELECT_PRESET,
            InformationType.SELECT_STATION -> handleSelectionInfo(infoData, listBrowseDescriptor)
            else -> {

            }

        }
    }

    /**
     * Reads the item number from the bytes after the type byte and emits the result of put with an
     * entity carrying the full address, so each address keeps its own selection.
     */
    private fun handleSelectionInfo(
        data: ByteArray,
        listBrowseDescriptor: ListBrowseDescriptor
    ) {

        val itemNo = ListBrowseInfo.readItemNumber(
            data.copyOfRange(1, data.size)
        )

        Timber.v(
            "handleSelectionInfo: ${listBrowseDescriptor.getFullAddress()
                .hex()}, ${listBrowseDescriptor.informationType}, value = $itemNo"
        )

        when (listBrowseDescriptor.informationType) {
            InformationType.SELECT_PRESET ->
                selectedFavoriteSubject.onNext(
                    selectedFavoriteSubject.value!!.put(
                        SelectedPresetEntity(
                            listBrowseDescriptor.getFullAddress(),
                            itemNo
                        )
                    )
                )
            InformationType.SELECT_STATION ->
                selectedStationSubject.onNext(
                    selectedStationSubject.value!!.put(
                        SelectedStationEntity(
                            listBrowseDescriptor.getFullAddress(),
                            itemNo
                        )
                    )
                )
            InformationType.MODE ->
                selectionMode.onNext(
                    selectionMode.value!!.put(
                        StationSelectionModeEntity(
                            listBrowseDescriptor.getFullAddress(),
                            SelectionEntityMode.valueOf(StationSelectionMode.valueOf(itemNo).name)
                        )
                    )

                )
            else -> {

            }
        }


    }

    /**
     * When the first part already ends the list it is parsed at once. Otherwise its bytes replace
     * any earlier buffer under the same key, so a repeated first part starts the list over.
     */
    private fun handleFirstPart(data: ByteArray, listBrowseDescriptor: ListBrowseDescriptor) {

        if (hasEndSequence(data, listBrowseDescriptor.informationType)) {

            val firstData = data.copyOfRange(1, data.size)

            when (listBrowseDescriptor.informationType) {

                InformationType.MENU -> handleConfigurationMenu(
                    firstData,
                    listBrowseDescriptor.getFullAddress()
                )
                InformationType.MENU_DATA -> handleMenuData(
                    firstData,
                    listBrowseDescriptor.getFullAddress()
                )
                else -> handleBrowseList(firstData, listBrowseDescriptor)
            }


        } else {
            listBrowseMap[listBrowseDescriptor] = data.copyOfRange(1, data.size)
        }
    }

    /**
     * The end sequence is checked on this part alone. Example: a 10-byte first part stores 9
     * bytes; a 6-byte append without an end adds 5 (14 stored); a closing 4-byte append passes 14
     * + 3 = 17 bytes to the parser.
     */
    private fun handleAppendPart(data: ByteArray, listBrowseDescriptor: ListBrowseDescriptor) {

        if (hasEndSequence(data, listBrowseDescriptor.informationType)) {

            // The !! requires an earlier part for this key; an ending append with nothing buffered
            // throws here.
            val firstData =
                listBrowseMap[listBrowseDescriptor]!! + data.copyOfRange(1, data.size)

            when (listBrowseDescriptor.informationType) {

                InformationType.MENU -> handleConfigurationMenu(
                    firstData,
                    listBrowseDescriptor.getFullAddress()
                )
                InformationType.MENU_DATA -> handleMenuData(
                    firstData,
                    listBrowseDescriptor.getFullAddress()
                )
                else -> handleBrowseList(firstData, listBrowseDescriptor)
            }
            // Clears the finished list so the next first part starts from empty.
            listBrowseMap.remove(listBrowseDescriptor)

        } else {
            // A non-final append with no buffer starts a new one instead of failing.
            listBrowseMap[listBrowseDescriptor] = listBrowseMap[listBrowseDescriptor]
                ?.let { it + data.copyOfRange(1, data.size) }
                ?: data.copyOfRange(1, data.size)
        }
    }

    private fun handleBrowseList(data: ByteArray, listBrowseDescriptor: ListBrowseDescriptor) {

        val rows = ListBrowseInfo.parseList(data)
        // On the single-part path nothing was buffered, so the remove has no effect there.
        listBrowseMap.remove(listBrowseDescriptor)

        handleListReady(listBrowseDescriptor, rows)
    }

    /**
     * Converts parsed items to row entities under the full address. Favorites are sorted by item
     * number before emitting, while station rows keep their parse order.
     */
    private fun handleListReady(
        brs: ListBrowseDescriptor,
        rows: List<ListBrowseItem>
    ) {

        val dataEntity = DeviceBrowseListEntity(
            brs.getFullAddress(),
            rows.map { DeviceBrowseRowEntity(it.itemNo, it.presetNo, it.name) })

        when (brs.informationType) {
            InformationType.STATION_LIST -> {
                listBrowseSubject.onNext(dataEntity)
            }
            InformationType.FAV_LIST -> {
                favoriteListBrowseSubject
                    .onNext(dataEntity.copy(rowList = dataEntity.rowList.sortedBy { it.itemNo }))
            }
            else -> {

                Timber.e("Unknown BrowseList type ${brs.informationType}")
            }
        }
    }

    /**
     * Parses the joined menu bytes into settings, maps each one to an entity and emits them all
     * together with the source address.
     */
    private fun handleConfigurationMenu(data: ByteArray, source: Int) {

        Timber.v("handleConfigurationMenu deviceSettingsRepo source = ${source.hex()}")
        val settings = ConfigurationMenuInfo.parseMenu(data, source)

        Timber.d("handleConfigurationMenu: settings " + settings.joinToString(prefix = "\nsettings: ", separator = "\nsettings: "))

        val entity: SettingEntity = SettingsFromTunnelMapper.mapToEntity(settings[0])
        System.out.println(entity)

        settingsSubject.onNext(
            SettingsListEntity(
                source,
                settings.map { SettingsFromTunnelMapper.mapToEntity(it) }
            )
        )
    }

    /**
     * Parses setting updates from menu data and emits them mapped, tagged with the source address;
     * open so subclasses can replace it.
     */
    protected open fun handleMenuData(data: ByteArray, source: Int) {

        Timber.v("handleMenuData deviceSettingsRepo source = $source")
        val updates = ConfigurationMenuInfo.parseMenuData(data, source)

        Timber.d("handleMenuData: settings " + updates.joinToString(prefix = "\nsettings: ", separator = "\nsettings: "))

        settingsUpdateSubject.onNext(
            SettingsUpdatesListEntity(
                source,
                updates.map { SettingUpdateFromTunnelMapper.mapFromTunnel(it) })
        )
    }

    /**
     * Settings types, as judged by InformationType.isSettings, use the ConfigurationMenuInfo
     * terminator check and all others use the ListBrowseInfo check; the raw part, including its
     * type byte, is what gets checked.
     */
    protected open fun hasEndSequence(data: ByteArray, informationType: InformationType) =
        when {
            InformationType.isSettings(informationType) -> ConfigurationMenuInfo.checkEndSequence(data)
            else -> ListBrowseInfo.checkEndSequence(data)
        }

}
