/*
 * Supplies an AirableBrowseSource by feeding six dependencies into a CarusoDataModule provides
 * method. Those dependencies are a SourceRepository, AirableResourceManager, AirableCache,
 * AirableContextMenu, PreloadQueue and PreloadProgram. The constructor and create() only store the
 * module and six providers. Nothing is resolved until get(), which asks every provider for an
 * instance and passes the results to the static method. The static method calls the module and
 * rejects null. The factory holds no built object, so each get() repeats all six lookups and one
 * module call.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource;
import de.talnedex.musicnavigator.data.browse.airable.AirableContextMenu;
import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager;
import de.talnedex.musicnavigator.data.repository.AirableCache;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadProgram;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<AirableBrowseSource> {
    /**
     * Target of every build. Its provides method receives the six resolved dependencies in the
     * order of the static method's parameters.
     */
    private final CarusoDataModule module;

    /**
     * One of six providers stored untouched; none is called before get().
     */
    private final Provider<SourceRepository> sourceRepositoryProvider;

    private final Provider<AirableResourceManager> airableManagerProvider;

    private final Provider<AirableCache> airableCacheProvider;

    private final Provider<AirableContextMenu> contextMenuProvider;

    private final Provider<PreloadQueue> preloadQueueProvider;

    private final Provider<PreloadProgram> preloadProgramProvider;

    public CarusoDataModule_ProvideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(CarusoDataModule module,
            Provider<SourceRepository> sourceRepositoryProvider,
            Provider<AirableResourceManager> airableManagerProvider,
            Provider<AirableCache> airableCacheProvider,
            Provider<AirableContextMenu> contextMenuProvider,
            Provider<PreloadQueue> preloadQueueProvider,
            Provider<PreloadProgram> preloadProgramProvider) {
        this.module = module;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
        this.airableManagerProvider = airableManagerProvider;
        this.airableCacheProvider = airableCacheProvider;
        this.contextMenuProvider = contextMenuProvider;
        this.preloadQueueProvider = preloadQueueProvider;
        this.preloadProgramProvider = preloadProgramProvider;
    }

    @Override
    public AirableBrowseSource get() {
        // Java evaluates arguments left to right, so the lookups run in this order: source
        // repository, resource manager, cache, context menu, preload queue, preload program. For
        // example, if the cache provider throws, the source repository and resource manager have
        // already been resolved, while the remaining three and the module are never reached.
        return provideAirableBrowseSource$MusicNavigator_v1_23_carusoRelease(module, sourceRepositoryProvider.get(), airableManagerProvider.get(), airableCacheProvider.get(), contextMenuProvider.get(), preloadQueueProvider.get(), preloadProgramProvider.get());
    }

    /**
     * Equivalent to the constructor. The argument order here must match the field order, because
     * the providers share no types that the compiler could use to catch a swap.
     */
    public static CarusoDataModule_ProvideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory create(CarusoDataModule module,
            Provider<SourceRepository> sourceRepositoryProvider,
            Provider<AirableResourceManager> airableManagerProvider,
            Provider<AirableCache> airableCacheProvider,
            Provider<AirableContextMenu> contextMenuProvider,
            Provider<PreloadQueue> preloadQueueProvider,
            Provider<PreloadProgram> preloadProgramProvider) {
        return new CarusoDataModule_ProvideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(module, sourceRepositoryProvider, airableManagerProvider, airableCacheProvider, contextMenuProvider, preloadQueueProvider, preloadProgramProvider);
    }

    public static AirableBrowseSource provideAirableBrowseSource$MusicNavigator_v1_23_carusoRelease(CarusoDataModule instance,
            SourceRepository sourceRepository, AirableResourceManager airableManager,
            AirableCache airableCache, AirableContextMenu contextMenu, PreloadQueue preloadQueue,
            PreloadProgram preloadProgram) {
        // Argument order here must match the module's method signature. A null result throws a
        // NullPointerException with the message below instead of handing null to the class being
        // injected.
        return Preconditions.checkNotNull(instance.provideAirableBrowseSource$MusicNavigator_v1_23_carusoRelease(sourceRepository, airableManager, airableCache, contextMenu, preloadQueue, preloadProgram), "Cannot return null from a non-@Nullable @Provides method");
    }
}
