/*
 * Keeps app settings in AppSettingsCache and exposes most of them as streams, each backed by a
 * BehaviorSubject so a new subscriber gets the current value at once and then every later change.
 * The init block seeds all six subjects from the cache, and each setter writes to the cache before
 * pushing a value into its subject. Data-layer enums and domain enums are converted by constant
 * name, so the two sides must share names. The permission-requested flag has no subject and is
 * read and written straight through.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.model.AppThemeEntity
import de.talnedex.musicnavigator.data.model.BrowseGridSizeEntity
import de.talnedex.musicnavigator.data.model.BrowseModeEntity
import de.talnedex.musicnavigator.data.repository.AppSettingsCache
import de.talnedex.musicnavigator.domain.model.AppTheme
import de.talnedex.musicnavigator.domain.model.BrowseGridSize
import de.talnedex.musicnavigator.domain.model.BrowseMode
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class AppSettingsRepositoryImpl @Inject constructor(

    private val appSettingsCache: AppSettingsCache

) : AppSettingsRepository {

    private val loggingEnabledSubject = BehaviorSubject.create<Boolean>()

    private val appThemeSubject = BehaviorSubject.create<AppTheme>()

    private val browseModeSubject = BehaviorSubject.create<BrowseMode>()

    private val browseFullscreenSubject = BehaviorSubject.create<Boolean>()

    private val browseGridSizeSubject = BehaviorSubject.create<BrowseGridSize>()

    private val fastConnect = BehaviorSubject.create<Boolean>()

    /**
     * Runs once at construction and reads the cache synchronously; if a stored enum name is
     * missing from the domain enum, valueOf throws and construction fails.
     */
    init {
        loggingEnabledSubject.onNext(appSettingsCache.loggingEnabled)
        appThemeSubject.onNext(
            AppTheme.valueOf(
                appSettingsCache.getAppTheme().name
            )
        )
        browseModeSubject.onNext(
            BrowseMode.valueOf(
                appSettingsCache.getBrowseMode().name
            )
        )
        browseFullscreenSubject.onNext(
            appSettingsCache.getBrowseFullscreen()
        )
        browseGridSizeSubject.onNext(
            BrowseGridSize.valueOf(
                appSettingsCache.getBrowseGridSize().name
            )
        )
        fastConnect.onNext(
            appSettingsCache.isFastConnect()
        )
    }

    override fun getLoggingEnabled(): Flowable<Boolean> {
        // LATEST keeps only the newest value for a slow consumer, so intermediate settings may be
        // skipped.
        return loggingEnabledSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun setLoggingEnabled(enabled: Boolean) {
        appSettingsCache.setLoggingEnabled(enabled)

        // Emits what the cache returns after the write, not the argument, so the stream reflects
        // what was stored.
        loggingEnabledSubject.onNext(appSettingsCache.loggingEnabled)
    }

    /**
     * Plain read with no stream, so no observer is told when this flag changes.
     */
    override fun isPermissionRequested(): Boolean {
        return appSettingsCache.isPermissionRequested()
    }

    override fun setPermissionRequested(requested: Boolean) {
        appSettingsCache.setPermissionRequested(requested)
    }

    override fun getAppTheme(): Flowable<AppTheme> {
        return appThemeSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun setAppTheme(theme: AppTheme) {
        appSettingsCache.setAppTheme(
            AppThemeEntity.valueOf(
                theme.name
            )
        )

        // Like logging, the theme is read back from the cache and mapped by name before it is
        // emitted.
        appThemeSubject.onNext(
            AppTheme.valueOf(
                appSettingsCache.getAppTheme().name
            )
        )
    }

    override fun getBrowserMode(): Flowable<BrowseMode> {
        return browseModeSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun setBrowseMode(mode: BrowseMode) {
        appSettingsCache.setBrowseMode(
            BrowseModeEntity.valueOf(
                mode.name
            )
        )

        // Emits the argument itself; the cache is not re-read here.
        browseModeSubject.onNext(mode)
    }

    override fun getBrowseFullscreen(): Flowable<Boolean> {
        return browseFullscreenSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun setBrowseFullscreen(fullscreen: Boolean) {
        appSettingsCache.setBrowseFullscreen(fullscreen)

        browseFullscreenSubject.onNext(fullscreen)
    }

    override fun getBrowseGridSize(): Flowable<BrowseGridSize> {
        return browseGridSizeSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun setBrowseGridSize(gridSize: BrowseGridSize) {
        appSettingsCache.setBrowseGridSize(
            BrowseGridSizeEntity.valueOf(
                gridSize.name
            )
        )

        browseGridSizeSubject.onNext(gridSize)
    }

    override fun isFastConnect(): Flowable<Boolean> {
        return fastConnect.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun setFastConnect(enabled: Boolean) {
        appSettingsCache.setFastConnect(enabled)

        fastConnect.onNext(enabled)
    }

    override fun resetSettings(): Completable {
        // Nothing resets until the Completable is subscribed; the refresh below runs only on
        // successful completion.
        return appSettingsCache.resetSettings()
            .doOnComplete {
                // Only the logging subject is refreshed, so the other streams keep their pre-reset
                // values until their setters run again.
                loggingEnabledSubject.onNext(appSettingsCache.loggingEnabled)
            }
    }

}
