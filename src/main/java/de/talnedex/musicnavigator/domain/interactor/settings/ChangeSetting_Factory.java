/*
 * Lets Dagger build ChangeSetting use cases on demand. It keeps providers for the settings-browse
 * repository, the thread executor and the post-execution thread. Each get() call pulls a value
 * from every provider and passes all three to a new ChangeSetting. create() builds the factory
 * from providers, and newInstance() bypasses them and takes ready-made objects instead.
 */
package de.talnedex.musicnavigator.domain.interactor.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;

import javax.inject.Provider;

public final class ChangeSetting_Factory implements Factory<ChangeSetting> {
    /**
     * Not resolved at construction; get() asks it for a repository each time a ChangeSetting is
     * built.
     */
    private final Provider<SettingsBrowseRepository> repositoryProvider;

    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    public ChangeSetting_Factory(Provider<SettingsBrowseRepository> repositoryProvider,
                                        Provider<ThreadExecutor> executorProvider,
                                        Provider<PostExecutionThread> threadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
    }

    @Override public ChangeSetting get() {
        // Returns a different ChangeSetting on every call, because no instance is cached here.
        return new ChangeSetting(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    }

    public static ChangeSetting_Factory create(Provider<SettingsBrowseRepository> repositoryProvider,
                                                     Provider<ThreadExecutor> executorProvider,
                                                     Provider<PostExecutionThread> threadProvider) {
        return new ChangeSetting_Factory(repositoryProvider, executorProvider, threadProvider);
    }

    public static ChangeSetting newInstance(SettingsBrowseRepository repository, ThreadExecutor executor,
                                            PostExecutionThread thread) {
        return new ChangeSetting(repository, executor, thread);
    }
}
