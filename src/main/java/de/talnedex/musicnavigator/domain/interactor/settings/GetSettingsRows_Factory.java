/*
 * Builds GetSettingsRows use cases through Dagger. It holds providers for the settings-browse
 * repository, the thread executor and the post-execution thread. get() combines one value from
 * each provider into a new GetSettingsRows. The static create() makes the factory from providers,
 * and newInstance() constructs the use case straight from supplied objects.
 */
package de.talnedex.musicnavigator.domain.interactor.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;

import javax.inject.Provider;

public final class GetSettingsRows_Factory implements Factory<GetSettingsRows> {
    /**
     * Held without being called, so the repository is only obtained when get() runs.
     */
    private final Provider<SettingsBrowseRepository> repositoryProvider;

    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    public GetSettingsRows_Factory(Provider<SettingsBrowseRepository> repositoryProvider,
                                        Provider<ThreadExecutor> executorProvider,
                                        Provider<PostExecutionThread> threadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
    }

    @Override public GetSettingsRows get() {
        // No instance is cached: two get() calls give two distinct GetSettingsRows, though they
        // may share collaborators if the providers return the same objects.
        return new GetSettingsRows(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    }

    public static GetSettingsRows_Factory create(Provider<SettingsBrowseRepository> repositoryProvider,
                                                     Provider<ThreadExecutor> executorProvider,
                                                     Provider<PostExecutionThread> threadProvider) {
        return new GetSettingsRows_Factory(repositoryProvider, executorProvider, threadProvider);
    }

    /**
     * Useful when the three collaborators are already resolved, since it avoids wrapping them in
     * providers.
     */
    public static GetSettingsRows newInstance(SettingsBrowseRepository repository, ThreadExecutor executor,
                                              PostExecutionThread thread) {
        return new GetSettingsRows(repository, executor, thread);
    }
}
