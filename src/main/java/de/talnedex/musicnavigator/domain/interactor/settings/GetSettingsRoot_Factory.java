/*
 * Creates GetSettingsRoot instances for Dagger from three held providers: the settings-browse
 * repository, the thread executor and the post-execution thread. The constructor and create() only
 * store the providers. Nothing is resolved until get() runs, and each get() builds a fresh
 * GetSettingsRoot. newInstance() builds one directly from objects the caller already has.
 */
package de.talnedex.musicnavigator.domain.interactor.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;

import javax.inject.Provider;

public final class GetSettingsRoot_Factory implements Factory<GetSettingsRoot> {
    private final Provider<SettingsBrowseRepository> repositoryProvider;

    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    public GetSettingsRoot_Factory(Provider<SettingsBrowseRepository> repositoryProvider,
                                        Provider<ThreadExecutor> executorProvider,
                                        Provider<PostExecutionThread> threadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
    }

    @Override public GetSettingsRoot get() {
        // Calls all three providers each time, so a provider that returns new objects per call
        // gives each GetSettingsRoot its own repository, executor and thread.
        return new GetSettingsRoot(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    }

    public static GetSettingsRoot_Factory create(Provider<SettingsBrowseRepository> repositoryProvider,
                                                     Provider<ThreadExecutor> executorProvider,
                                                     Provider<PostExecutionThread> threadProvider) {
        return new GetSettingsRoot_Factory(repositoryProvider, executorProvider, threadProvider);
    }

    /**
     * Skips the providers entirely, so the caller must supply all three collaborators in
     * constructor order.
     */
    public static GetSettingsRoot newInstance(SettingsBrowseRepository repository, ThreadExecutor executor,
                                              PostExecutionThread thread) {
        return new GetSettingsRoot(repository, executor, thread);
    }
}
