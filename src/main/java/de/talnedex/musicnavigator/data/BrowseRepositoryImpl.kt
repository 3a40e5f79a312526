/*
 * Implements the browse repository by mapping domain models to entities, asking the
 * BrowseSourceProvider for the browse source that owns a path or play source, and mapping the
 * entity results back to domain models. Browse configuration is cached in a BehaviorSubject fed
 * from three combined app-setting streams. Reads come from that subject, while writes go to app
 * settings and come back through the same streams. Some operations cast a fixed source type to a
 * concrete class to reach methods only that class offers.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource
import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource
import de.talnedex.musicnavigator.data.browse.usb.CarusoUsbBrowseSource
import de.talnedex.musicnavigator.data.mapper.BrowseConfigurationMapper
import de.talnedex.musicnavigator.data.mapper.BrowseListMapper
import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.data.mapper.BrowseSelectionMapper
import de.talnedex.musicnavigator.data.mapper.ContextMenuMapper
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.mapper.SearchTermEntityMapper
import de.talnedex.musicnavigator.data.model.BrowseConfigurationEntity
import de.talnedex.musicnavigator.data.model.BrowseGridSizeEntity
import de.talnedex.musicnavigator.data.model.BrowseModeEntity
import de.talnedex.musicnavigator.data.repository.BrowseSourceProvider
import de.talnedex.musicnavigator.data.repository.BrowseSourceType
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadProgram
import de.talnedex.musicnavigator.domain.model.BrowseConfiguration
import de.talnedex.musicnavigator.domain.model.BrowseConfigurationTarget
import de.talnedex.musicnavigator.domain.model.BrowseGridSize
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseMode
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.BrowseSelection
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextMenu
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.SearchForm
import de.talnedex.musicnavigator.domain.model.SearchTerm
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The configuration subscription below runs as soon as the instance is constructed, so the subject
 * can fill before anyone reads it.
 */
class BrowseRepositoryImpl @Inject constructor(
    private val browseSourceProvider: BrowseSourceProvider,
    private val appSettings: AppSettingsRepository,
    private val preloadProgram: PreloadProgram
) : BrowseRepository {

    //region configuration
    private val configurationSubject = BehaviorSubject.create<BrowseConfigurationEntity>()
    /**
     * combineLatest emits only after each of the three settings has emitted at least once, then
     * again on every change of any of them. Mode and grid size are converted between enums by
     * constant name with valueOf, which throws IllegalArgumentException if the entity enum has no
     * constant of that name. distinctUntilChanged drops a combination equal to the previous one.
     */
    private val disposable: Disposable = Flowable.combineLatest(
        appSettings.getBrowserMode().map { BrowseModeEntity.valueOf(it.name) },
        appSettings.getBrowseFullscreen(),
        appSettings.getBrowseGridSize().map { BrowseGridSizeEntity.valueOf(it.name) },
        Function3<BrowseModeEntity, Boolean, BrowseGridSizeEntity, BrowseConfigurationEntity> {
            mode: BrowseModeEntity, fullscreen: Boolean, gridSize: BrowseGridSizeEntity ->
            BrowseConfigurationEntity(mode, fullscreen, gridSize)
        }
    )
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged()
        .doOnNext { println("BrowseRepo: onBrowseConfigurationChanged $it") }
        .subscribe { configurationSubject.onNext(it) }

    /**
     * The target is ignored, so every target sees the same global configuration. A new subscriber
     * first receives the latest stored value, if one exists. LATEST keeps only the newest value
     * when the consumer falls behind.
     */
    override fun getConfiguration(target: BrowseConfigurationTarget): Flowable<BrowseConfiguration> =
        configurationSubject.map(BrowseConfigurationMapper::mapFromEntity)
            .toFlowable(BackpressureStrategy.LATEST)

    /**
     * The target is ignored here as well, and the configuration is saved globally.
     */
    override fun setConfiguration(
        configuration: BrowseConfiguration,
        target: BrowseConfigurationTarget
    ): Completable =
        saveGlobalBrowseConfig(BrowseConfigurationMapper.mapToEntity(configuration))

    /**
     * The three settings are written one after another when the Completable is subscribed. Nothing
     * is pushed to the subject directly. The new value returns through the combineLatest stream,
     * which may emit intermediate combinations as each setting changes.
     */
    private fun saveGlobalBrowseConfig(configuration: BrowseConfigurationEntity): Completable =
        Completable.fromAction {
            appSettings.setBrowseMode(BrowseMode.valueOf(configuration.mode.name))
            appSettings.setBrowseFullscreen(configuration.fullScreen)
            appSettings.setBrowseGridSize(BrowseGridSize.valueOf(configuration.gridSize.name))
        }
    //endregion

    //region browser methods
    override fun browseSource(source: PlaySource): Single<BrowseRow> {
        // The source is mapped once and used both to pick the browse source and to request its
        // root.
        val sourceEntity = source.let(PlaySourceMapper::mapToEntity)
        return browseSourceProvider.getBrowse(sourceEntity)
            .flatMap { it.getRoot(sourceEntity) }
            .map(BrowseRowMapper::mapFromEntity)
    }

    override fun browsePlaylist(): Single<BrowseRow> {
        // The cast runs when this method is called, not inside the Single. If the provider returns
        // another class for this type, a ClassCastException is thrown to the caller.
        return (browseSourceProvider.getSource(BrowseSourceType.PLAYLIST) as PlaylistBrowseSource)
            .root
            .map(BrowseRowMapper::mapFromEntity)
    }

    override fun browseFavorites(source: PlaySource): Single<BrowseRow> {
        // The favorites root comes from the device source, whatever play source is passed in.
        return (browseSourceProvider.getSource(BrowseSourceType.DEVICE) as DeviceBrowseSource)
            .getFavoritesRoot(source.let(PlaySourceMapper::mapToEntity))
            .map(BrowseRowMapper::mapFromEntity)
    }

    /**
     * The parent's path selects the source, and cached is passed through unchanged. The list is a
     * Flowable, so it may emit more than once.
     */
    override fun getBrowseList(parent: BrowseRow, cached: Boolean): Flowable<BrowseList> {
        return browseSourceProvider.getBrowse(parent.path).toFlowable()
            .flatMap{ s ->
                s.getList(parent.let(BrowseRowMapper::mapToEntity), cached)
            }.map(BrowseListMapper::mapFromEntity)
    }

    override fun getBrowseRows(list: BrowseList, from: Int, to: Int): Single<List<BrowseRow>> {
        // from and to are handed to the source unchanged, and each returned row entity is mapped
        // individually.
        return browseSourceProvider.getBrowse(list.path)
            .flatMap {  s->
                s.getRows(list.let(BrowseListMapper::mapToEntity), from, to)
            }.map {  rows ->
                rows.map { row ->
                    row.let(BrowseRowMapper::mapFromEntity)
                }
            }
    }

    override fun getContextMenu(row: BrowseRow): Single<ContextMenu> {
        // Row menus and list menus are resolved by the path of the row or list.
        return browseSourceProvider.getBrowse(row.path)
            .flatMap { it.getContextMenu(row.let(BrowseRowMapper::mapToEntity)) }
            .map(ContextMenuMapper::mapFromEntity)
    }

    override fun getListContextMenu(list: BrowseList): Single<ContextMenu> {
        return browseSourceProvider.getBrowse(list.path)
            .flatMap { it.getListContextMenu(list.let(BrowseListMapper::mapToEntity)) }
            .map(ContextMenuMapper::mapFromEntity)
    }

    override fun invokeContextAction(action: ContextAction): Single<ContextActionReply> {
        // The action's own path decides which source performs it.
        return browseSourceProvider.getBrowse(action.path)
            .flatMap { it.invokeContextAction(action.let(ContextMenuMapper::mapToActionEntity)) }
            .map(ContextMenuMapper::mapFromActionReply)
    }

    override fun clearMediaDatabase(): Completable{
        // Only the UPnP source's media database is cleared.
        return (browseSourceProvider.getSource(BrowseSourceType.UPNP) as UpnpBrowseSource)
            .clearDatabase()
    }

    override fun selectRow(selection: BrowseSelection): Completable {
        return browseSourceProvider.getBrowse(selection.row.path)
            .flatMapCompletable {
                // The preload program is stopped inside flatMapCompletable. This happens only on
                // subscription and after the source is resolved, before the selection reaches the
                // source.
                if(preloadProgram.isExecuting()) preloadProgram.stop()
                it.selectRow(selection.let(BrowseSelectionMapper::mapToEntity))
            }
    }

    /**
     * rootRow is not used, and back navigation always goes to the USB source.
     */
    override fun navigateBack(rootRow: BrowseRow): Completable {
        return (browseSourceProvider.getSource(BrowseSourceType.USB) as CarusoUsbBrowseSource)
            .navigateBack()
    }

    override fun getSearchForm(): Single<SearchForm> {
        // Search forms, search rows and cache clearing always go through the Airable source.
        return (browseSourceProvider.getSource(BrowseSourceType.AIRABLE) as AirableBrowseSource)
            .getSearchForm()
    }

    override fun getSearchRow(searchTerm: SearchTerm): Single<BrowseRow> {
        return (browseSourceProvider.getSource(BrowseSourceType.AIRABLE) as AirableBrowseSource)
            .getSearchRow(searchTerm.let(SearchTermEntityMapper::mapToEntity))
            .map(BrowseRowMapper::mapFromEntity)
    }

    override fun clearAirableCache(): Completable {
        return (browseSourceProvider.getSource(BrowseSourceType.AIRABLE) as AirableBrowseSource)
            .clearCache()
    }
    //endregion browser methods
}
