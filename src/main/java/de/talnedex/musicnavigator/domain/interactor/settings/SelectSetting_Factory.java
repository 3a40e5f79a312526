/*
 * Builds SelectSetting use cases for Dagger. The factory stores providers for the settings-browse
 * repository, the thread executor and the post-execution thread. get() resolves each provider and
 * builds a new SelectSetting from the three results, so separate calls never share a SelectSetting
 * instance. create() wraps providers, and newInstance() constructs one from existing objects.
 */
package de.talnedex.musicnavigator.domain.interactor.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;

import javax.inject.Provider;

public final class SelectSetting_Factory implements Factory<SelectSetting> {
    /**
     * Held unresolved; only get() pulls a repository out of it.
     */
    private final Provider<SettingsBrowseRepository> repositoryProvider;

    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    public SelectSetting_Factory(Provider<SettingsBrowseRepository> repositoryProvider,
                                        Provider<ThreadExecutor> executorProvider,
                                        Provider<PostExecutionThread> threadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
    }

    @Override public SelectSetting get() {
        // The three providers are queried in constructor order, repository first, then executor,
        // then post-execution thread.
        return new SelectSetting(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    }

    public static SelectSetting_Factory create(Provider<SettingsBrowseRepository> repositoryProvider,
                                                     Provider<ThreadExecutor> executorProvider,
                                                     Provider<PostExecutionThread> threadProvider) {
        return new SelectSetting_Factory(repositoryProvider, executorProvider, threadProvider);
    }

    /**
     * Skips the providers, so any resolution logic they carry is not applied here.
     */
    public static SelectSetting newInstance(SettingsBrowseRepository repository, ThreadExecutor executor,
                                            PostExecutionThread thread) {
        return new SelectSetting(repository, executor, thread);
    }
}
