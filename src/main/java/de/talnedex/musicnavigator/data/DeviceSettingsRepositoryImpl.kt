/*
 * Keeps a local cache of one player device's settings in step with what the microcontroller tunnel
 * sends, and serves settings rows from that cache. The constructor watches the current device and
 * tunnel configuration changes, and each trigger resets state and re-subscribes to two tunnel
 * streams: full settings structures per source, and value updates per source. Updates that arrive
 * before their source's structure is stored are buffered in a map and merged right after the
 * structure is saved; the set of known sources and that buffer are both guarded by the set's
 * monitor. Read methods map cache entities to domain rows, while enter, leave and update calls are
 * forwarded to the tunnel. Most methods dereference currentDevice with !!, so a device must have
 * been emitted first.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.data.mapper.SettingRowMapper
import de.talnedex.musicnavigator.data.mapper.SettingsToRowMapper
import de.talnedex.musicnavigator.data.mapper.SettingsToUpdateMapper
import de.talnedex.musicnavigator.data.model.ConnectionStateEntity
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingFieldDataType
import de.talnedex.musicnavigator.data.model.tunnel.SettingType
import de.talnedex.musicnavigator.data.model.tunnel.SettingUpdateEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingVisibility
import de.talnedex.musicnavigator.data.model.tunnel.SettingsUpdatesListEntity
import de.talnedex.musicnavigator.data.repository.DeviceSettingsCache
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowConfirmedAction
import de.talnedex.musicnavigator.domain.model.SettingUpdate
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DeviceSettingsRepositoryImpl @Inject constructor(
    deviceRepository: DeviceRepository,
    private val deviceSettingsCache: DeviceSettingsCache,
    private val tunnel: MicrocontrollerTunnel
) : DeviceSettingsRepository {

    /**
     * Last device accepted by the filter in init; its uuid tags every saved setting and scopes
     * every cache query and clear.
     */
    private var currentDevice: PlayerDeviceEntity? = null
    /**
     * A source is added only after its structure is saved and its buffered updates are all merged,
     * so membership means later updates can be merged directly.
     */
    private val structures: MutableSet<Int> = mutableSetOf() //save received structures sources
    /**
     * Holds at most one pending update per source: a newer update for a source that is still
     * unknown overwrites the older one.
     */
    private val updates: MutableMap<Int, SettingsUpdatesListEntity> = mutableMapOf() //save updates for arrived strucutres
    /**
     * A var because a disposed CompositeDisposable disposes anything added to it afterwards, so
     * each reset must swap in a fresh instance.
     */
    private var settingsDisposable : CompositeDisposable = CompositeDisposable()

    init {
        // The filter passes the first device, any change of the setup flag, and every CONNECTED
        // emission. Example: a re-emission with the same setup flag and a non-CONNECTED state is
        // dropped, while a reconnect always reloads the settings.
        deviceRepository.getCurrentDevice().map { PlayerDeviceMapper.mapToEntity(it) }
            .doOnNext { println("deviceSettingsRepo: device = $it") }
            //update repo if there is no device yet, its setup state changed or connection state become 'CONNECTED'
            .filter { currentDevice == null || currentDevice!!.setup != it.setup || it.connectionState == ConnectionStateEntity.CONNECTED }
            .doOnNext { println("deviceSettingsRepo: currentDevice = $it") }
            .doOnNext { currentDevice = it }
            .doOnNext {
                // Reset runs before re-subscribing so sources and buffered updates of the previous
                // device or session are not reused; a device that is not set up is left with no
                // settings subscriptions at all.
                resetSubscription()
                if (it.setup) { //load settings from device if it was setup
                    subscribeToSettings()
                }
            }.subscribe()

        // A configuration change always reloads, without checking the setup flag.
        tunnel.deviceConfigurationChanged()
            .doOnNext {
                resetSubscription()
                subscribeToSettings()
            }.subscribe()

    }

    private fun resetSubscription() {
        println("deviceSettingsRepo: resetSubscription")
        structures.clear()
        updates.clear()
        // Disposing stops both tunnel streams, so no emission from the old subscriptions can
        // refill the sets just cleared.
        settingsDisposable.dispose() //dispose all subs
        settingsDisposable = CompositeDisposable() //and create new one
    }

    private fun subscribeToSettings() {
        println("deviceSettingsRepo: subscribeToSettings")
        // Each emission is the full structure of one source: rows get the current device uuid, old
        // rows of that device and source are cleared, the new ones are saved, and then any
        // buffered update for the source is merged.
        settingsDisposable.add(tunnel.settings
            .observeOn(Schedulers.io())
            .map {
                //add player UUID to settings
                it.copy(list = it.list.map { setting -> setting.copy(deviceId = currentDevice!!.uuid) })
            }
            .flatMapCompletable { settings ->
                println("deviceSettingsRepo: saveSettings ${settings.source}")
                //refresh all settings for saved source
                deviceSettingsCache.clearDeviceSourceSettings(currentDevice!!.uuid, settings.source)
                    .andThen(deviceSettingsCache.saveSettings(settings.list))
                    .andThen(Completable.defer {
                        //if we have update for just saved structures - apply it
                        // Applies the buffered update for this source right after its
                        // structure was stored. Without it, updates that came before the
                        // structure would be lost.
                        applyBufferedUpdates(settings.source)
                    })
                    .doOnComplete {
                        println("deviceSettingsRepo: settings list saved!!")
                    }
            }
            .subscribe(
                {},
                { println("getSettings: error!!\n$it") }
            )
        )

        // Updates for a known source are merged at once; updates for an unknown source are only
        // buffered and produce no cache write here.
        settingsDisposable.add(tunnel.settingUpdates
            .observeOn(Schedulers.io())
            .flatMapCompletable { update ->
                println("deviceSettingsRepo: received settingsUpdates ${update.source}, structures = $structures")
                // The check and the buffering share one lock with applyBufferedUpdates, so an
                // update cannot fall between the buffer drain and the source being marked known.
                val known = synchronized(structures) {
                    structures.contains(update.source).also { known ->
                        //we still don't have structures for this update - save it for future merge
                        if (!known) updates[update.source] = update
                    }
                }
                if (known) {
                    //we already have this structures - apply update
                    mergeSettingsUpdates(update.list, update.source)
                } else {
                    // The buffered update is merged later by applyBufferedUpdates once the
                    // structure for this source is saved.
                    Completable.complete()
                }
            }.subscribe(
                {},
                { println("getSettingsUpdate: error!!\n$it") }
            )
        )
    }

    /*
    Applies buffered updates of the source. The source is marked known, under the same lock the
    update stream uses, only once no buffered update is left, so later updates are applied directly.
     */
    private fun applyBufferedUpdates(source: Int): Completable = Completable.defer {
        // Removes the pending update; only when none is left does the source become known, in the
        // same critical section.
        val pending = synchronized(structures) {
            updates.remove(source).also { if (it == null) structures.add(source) }
        }
        // Recurses after each merge. Example: an update for source 3 is buffered while the first
        // merge runs, so the second pass merges it and the third pass finds null and adds 3 to
        // structures.
        if (pending != null) mergeSettingsUpdates(pending.list, source).andThen(applyBufferedUpdates(source))
        else Completable.complete()
    }

    /**
     * Returns the cached children of rowId in source; parent is only logged. switchMap replaces
     * the inner stream on every cache emission, so an empty child list switches to reading the row
     * itself.
     */
    override fun getSettings(source: Int, parent: Int, rowId: Int): Flowable<List<SettingRow>> {
        println("getSettings: ($source, $parent, $rowId)")
        return deviceSettingsCache.getSettings(currentDevice!!.uuid, rowId, source)
            .switchMap { settings ->
                if (settings.isNotEmpty()) {
                    Flowable.just(settings)
                        .map { list -> list.map { SettingsToRowMapper.mapToEntity(it) } }
                } else {
                    println("getSettings: no rows for parent $rowId")
                    // A row without children is turned into its own rows: a CONFIRMED_ACTION row
                    // becomes a single row at index 0, any other type is expanded by
                    // mapToSelectRows.
                    deviceSettingsCache.getSettingRow(currentDevice!!.uuid, rowId, source)
                        .map { row ->
                            when {
                                //row is confirmed action and need to be processed as row
                                row.type == SettingType.CONFIRMED_ACTION -> {
                                    listOf(SettingsToRowMapper.mapConfirmedAction(row, 0))
                                }
                                else -> SettingsToRowMapper.mapToSelectRows(row)
                            }
                        }
                }
            }.map { list -> list.map { SettingRowMapper.mapFromEntity(it) } }
    }

    override fun getSettingsForSection(
        parent: Int,
        from: Int,
        to: Int
    ): Flowable<List<SettingRow>> {
        // Passes parent and the from/to bounds straight to the cache and maps each entity through
        // both mappers, as getSettings does for child rows.
        return deviceSettingsCache.getSettingsForSection(currentDevice!!.uuid, parent, from, to)
            .map { list -> list.map { SettingsToRowMapper.mapToEntity(it) } }
            .map { list -> list.map { SettingRowMapper.mapFromEntity(it) } }
    }

    override fun getSettingsValues(): Flowable<List<SettingUpdate>> {
        // Never emits and never completes, so subscribers wait indefinitely.
        return Flowable.never()
    }

    override fun clearDatabase(): Completable {
        return deviceSettingsCache.clearDatabase()
    }

    /*
    Applies the updates to the cached settings of the source and saves the changed ones
     */
    private fun mergeSettingsUpdates(
        settingUpdates: List<SettingUpdateEntity>,
        source: Int
    ): Completable {
        // Emits the whole id list once, so a single cache query fetches every targeted setting of
        // this device and source.
        return Observable.just(settingUpdates.map { it.id })
            .flatMapSingle { settingsId ->
                deviceSettingsCache.getSettingsByIds(currentDevice!!.uuid, source, settingsId)
            }
            .map { settingsList ->
                println("deviceSettingsRepo: mergeUpdates: updates - ${settingUpdates.size}: $settingUpdates")
                val changedList: ArrayList<SettingEntity> = ArrayList()
                for (setting in settingsList) {
                    // find takes the first update with a matching id; settings with no update are
                    // skipped, and an empty changed list is still passed to saveSettings.
                    settingUpdates.find { it.id == setting.id }?.let { update ->
                        changedList.addAll(setting.updateSetting(update))
                    }
                }
                println("deviceSettingsRepo: mergeUpdates: changed - ${changedList.size}: $changedList")
                changedList
            }.flatMapCompletable { settingsList ->
                deviceSettingsCache.saveSettings(settingsList)
            }
    }

    override fun sendEnterSection(path: String?): Completable {
        println("deviceSettingsRepo: sendEnterSection = $path")
        // A null path means all sources; a path not starting with "device" sends nothing and
        // completes.
        return when {
            //enter all available sources
            path == null -> {
                sendEnterAllSettingsSources()
            }
            !path.startsWith("device") -> {
                Completable.complete()
            }
            else -> {
                // parseItemPath returns a triple; only its first element (source) and third
                // (rowId) are used, the middle one is ignored.
                val (source, rowId) = SettingsToRowMapper.parseItemPath(path).let {
                    Pair(it.first, it.third)
                }
                tunnel.sendEnterMenu(rowId, source)
            }
        }
    }

    /**
     * Mirrors sendEnterSection, sending leave commands instead of enter commands.
     */
    override fun sendLeaveSection(path: String?): Completable {
        return if (path == null) {
            sendLeaveAllSettingsSources()
        } else {
            if (!path.startsWith("device")) {
                Completable.complete()
            } else {
                val (source, rowId) = SettingsToRowMapper.parseItemPath(path).let {
                    Pair(it.first, it.third)
                }
                tunnel.sendLeaveMenu(rowId, source)
            }
        }
    }

    override fun invokeConfirmedAction(action: SettingRowConfirmedAction): Flowable<SettingRow> {
        println("deviceSettingsRepo: invokeConfirmedAction: $action")
        // The triple is read as source, parent row id and item index; the row looked up is the one
        // whose id is parent.
        val (source, parent, itemIndex) = SettingsToRowMapper.parseItemPath(action.path)
        return deviceSettingsCache.getSettingRow(currentDevice!!.uuid, parent, source).map { settingEntity ->
            if (settingEntity.type != SettingType.CONFIRMED_ACTION) throw IllegalArgumentException("Founded row is not CONFIRMED_ACTION: $settingEntity")
            // The next step index is itemIndex+1 and must be below the itemValues size. Example:
            // itemIndex 0 with 3 values maps step 1; with 1 value, 1 <= 1 throws. A missing
            // itemValues counts as size 0, and a throw inside map ends the Flowable with an error.
            if ( (settingEntity.itemValues?.size ?: 0) <= itemIndex+1) throw IllegalArgumentException("Can't map row to confirmed action with index = ${itemIndex+1}, $settingEntity")
            SettingsToRowMapper.mapConfirmedAction(settingEntity, itemIndex+1)
        }.doOnNext { println("deviceSettingsRepo: invokeConfirmedAction getSetting = $it") }
            .map { SettingRowMapper.mapFromEntity(it) }
    }

    override fun sendSettingUpdate(settingRow: SettingRow): Completable {
        println("deviceSettingsRepo: sendSettingUpdate: $settingRow")
        // The row is converted to a tunnel update and sent; the cache is not changed here, only by
        // a later update from the tunnel.
        return tunnel.sendUpdateMenu(SettingsToUpdateMapper.mapToUpdate(settingRow))
    }

    override fun checkDeviceSettings(sources: Set<Int>): Completable {
        // Removes cached settings of the current device whose source is not in sources.
        return deviceSettingsCache.clearSettingsWithoutSource(currentDevice!!.uuid, sources)
    }

    /*
    Start update mechanism (on firmware side) for all received settings structures
     */
    private fun sendEnterAllSettingsSources(): Completable {
        println("deviceSettingsRepo: sendEnterForAllSources: $structures")
        //send for root device -1 rowId
        return Flowable.fromIterable(structures + 8448)
            .map { source -> tunnel.sendEnterMenu(-1, source) }
            .toList()
            .flatMapCompletable { Completable.concat(it) }
    }

    /**
     * Mirrors sendEnterAllSettingsSources with leave commands for the same snapshot of sources
     * plus 8448.
     */
    private fun sendLeaveAllSettingsSources(): Completable {
        println("deviceSettingsRepo: sendLeaveForAllSources: $structures")
        //send for root device -1 rowId
        return Flowable.fromIterable(structures + 8448)
            .map { source -> tunnel.sendLeaveMenu(-1, source) }
            .toList()
            .flatMapCompletable { Completable.concat(it) }
    }

    /*
    Returns the setting with the update applied, or an empty list if nothing changed
     */
    private fun SettingEntity.updateSetting(update: SettingUpdateEntity): List<SettingEntity> {
        // Folds every field of the update into a copy and flags a change only when a value
        // differs; keys not matched by any branch are ignored. Numeric fields use toInt, so
        // non-numeric text throws NumberFormatException, and TYPE or SHOW names not in the enum
        // make valueOf throw.
        val changedList = mutableListOf<SettingEntity>()
        var isChanged = false
        var updatedSetting = copy()
        update.fields.forEach { (key, value) ->
            when (key) {
                SettingFieldDataType.INFO_SIZE -> {
                    if ( (updatedSetting.infoSize == null) || (updatedSetting.infoSize != value.toInt()) ) {
                        updatedSetting = updatedSetting.copy(infoSize = value.toInt())
                        isChanged = true
                    }
                }
                SettingFieldDataType.ITEM_NAME -> {
                    if (updatedSetting.itemName != value) {
                        updatedSetting = updatedSetting.copy(itemName = value)
                        isChanged = true
                    }
                }
                SettingFieldDataType.TYPE -> {
                    val type = SettingType.valueOf(value)
                    if (updatedSetting.type != type) {
                        updatedSetting = updatedSetting.copy(type = type)
                        isChanged = true
                    }
                }
                SettingFieldDataType.SHOW -> {
                    val show = SettingVisibility.valueOf(value)
                    if (updatedSetting.show != show) {
                        updatedSetting = updatedSetting.copy(show = show)
                        isChanged = true
                    }
                }
                // The 8 and 16 variants write the same Int field, so the wire width does not
                // change how the value is stored.
                SettingFieldDataType.DEFAULT_VALUE_8, SettingFieldDataType.DEFAULT_VALUE_16 -> {
                    if ( (updatedSetting.defaultValueInt == null) || (updatedSetting.defaultValueInt != value.toInt()) ) {
                        updatedSetting = updatedSetting.copy(defaultValueInt = value.toInt())
                        isChanged = true
                    }
                }
                SettingFieldDataType.DEFAULT_VALUE_TEXT -> {
                    if (updatedSetting.defaultValueString != value) {
                        updatedSetting = updatedSetting.copy(defaultValueString = value)
                        isChanged = true
                    }
                }
                // Example: with currentValueInt 5, an update "5" leaves isChanged false, while "7"
                // produces a copy holding 7.
                SettingFieldDataType.CURRENT_VALUE_8, SettingFieldDataType.CURRENT_VALUE_16 -> {
                    if ( (updatedSetting.currentValueInt == null) || (updatedSetting.currentValueInt != value.toInt()) ) {
                        updatedSetting = updatedSetting.copy(currentValueInt = value.toInt())
                        isChanged = true
                    }
                }
                SettingFieldDataType.CURRENT_VALUE_TEXT -> {
                    if (updatedSetting.currentValueString != value) {
                        updatedSetting = updatedSetting.copy(currentValueString = value)
                        isChanged = true
                    }
                }
                else -> {
                }
            }
        }

        // Returns a list of zero or one setting so mergeSettingsUpdates can addAll the result
        // without a null check.
        if (isChanged) changedList.add(updatedSetting)
        return changedList
    }
}
