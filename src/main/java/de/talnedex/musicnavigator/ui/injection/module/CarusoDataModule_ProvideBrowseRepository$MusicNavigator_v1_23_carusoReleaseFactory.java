/*
 * Builds a BrowseRepository on request by taking one instance from each of five dependency
 * providers and passing them, with the shared CarusoDataModule, to the module's
 * provideBrowseRepository method. The providers are stored at construction and are only queried
 * inside get(), so nothing is resolved until a BrowseRepository is actually asked for. Both get()
 * and any direct caller go through the static provide method, the one place that calls the module
 * and rejects a null result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.BrowseSourceProvider;
import de.talnedex.musicnavigator.domain.interactor.browse.PreloadPlaylist;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadProgram;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can be used wherever a Provider of BrowseRepository is
 * expected. It keeps no built instance, so each get() call queries every provider again and runs
 * the module method again.
 */
public final class CarusoDataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<BrowseRepository> {
    /**
     * Module whose method does the real construction; a null module fails only later, with a
     * NullPointerException when get() dereferences it.
     */
    private final CarusoDataModule module;

    /**
     * BrowseSourceProvider is the type the provideBrowseSourceProvider factory in this package
     * builds.
     */
    private final Provider<BrowseSourceProvider> browseSourceProvider;

    private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private final Provider<PreloadQueue> preloadQueueProvider;

    private final Provider<PreloadPlaylist> preloadPlaylistProvider;

    private final Provider<PreloadProgram> preloadProgramProvider;

    public CarusoDataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory(
            CarusoDataModule module,
            Provider<BrowseSourceProvider> browseSourceProvider,
            Provider<AppSettingsRepository> appSettingsRepositoryProvider,
            Provider<PreloadQueue> preloadQueueProvider,
            Provider<PreloadPlaylist> preloadPlaylistProvider,
            Provider<PreloadProgram> preloadProgramProvider) {
        this.module = module;
        this.browseSourceProvider = browseSourceProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.preloadQueueProvider = preloadQueueProvider;
        this.preloadPlaylistProvider = preloadPlaylistProvider;
        this.preloadProgramProvider = preloadProgramProvider;
    }

    @Override
    public BrowseRepository get() {
        // Java evaluates the arguments left to right, so the five providers are queried in
        // parameter order before the module runs; if any of them throws, the module method is
        // never reached.
        return
                provideBrowseRepository$MusicNavigator_v1_23_carusoRelease(
                        module, browseSourceProvider.get(), appSettingsRepositoryProvider.get(), preloadQueueProvider.get(), preloadPlaylistProvider.get(), preloadProgramProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static CarusoDataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
            CarusoDataModule module,
            Provider<BrowseSourceProvider> browseSourceProvider,
            Provider<AppSettingsRepository> appSettingsRepositoryProvider,
            Provider<PreloadQueue> preloadQueueProvider,
            Provider<PreloadPlaylist> preloadPlaylistProvider,
            Provider<PreloadProgram> preloadProgramProvider) {
        return new CarusoDataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory(
                module, browseSourceProvider, appSettingsRepositoryProvider, preloadQueueProvider, preloadPlaylistProvider, preloadProgramProvider);
    }

    /**
     * Can be called with ready instances to skip the providers; the arguments are forwarded in
     * exactly the module method's parameter order.
     */
    public static BrowseRepository provideBrowseRepository$MusicNavigator_v1_23_carusoRelease(
            CarusoDataModule instance,
            BrowseSourceProvider browseSourceProvider,
            AppSettingsRepository appSettingsRepository,
            PreloadQueue preloadQueue,
            PreloadPlaylist preloadPlaylist,
            PreloadProgram preloadProgram) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message, so get() never hands out null.
        return Preconditions.checkNotNull(
                instance.provideBrowseRepository$MusicNavigator_v1_23_carusoRelease(
                        browseSourceProvider, appSettingsRepository, preloadQueue, preloadPlaylist, preloadProgram),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
