/*
 * Supplies BrowseSettingRow objects to Dagger's dependency graph from three providers: the
 * settings-browse repository, the thread executor and the post-execution thread. The factory only
 * stores the providers. get() resolves all three on each call and builds a new BrowseSettingRow
 * from them. create() wraps providers without resolving them, and newInstance() skips providers
 * for callers that already hold the three objects.
 */
package de.talnedex.musicnavigator.domain.interactor.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;

import javax.inject.Provider;

public final class BrowseSettingRow_Factory implements Factory<BrowseSettingRow> {
    /**
     * Read only inside get(), so building this factory does not create the repository.
     */
    private final Provider<SettingsBrowseRepository> repositoryProvider;

    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    public BrowseSettingRow_Factory(Provider<SettingsBrowseRepository> repositoryProvider,
                                        Provider<ThreadExecutor> executorProvider,
                                        Provider<PostExecutionThread> threadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
    }

    @Override public BrowseSettingRow get() {
        // The providers are called in repository, executor, thread order to match the
        // constructor's parameters; whether the returned objects are shared depends on each
        // provider's binding.
        return new BrowseSettingRow(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    }

    public static BrowseSettingRow_Factory create(Provider<SettingsBrowseRepository> repositoryProvider,
                                                     Provider<ThreadExecutor> executorProvider,
                                                     Provider<PostExecutionThread> threadProvider) {
        return new BrowseSettingRow_Factory(repositoryProvider, executorProvider, threadProvider);
    }

    public static BrowseSettingRow newInstance(SettingsBrowseRepository repository, ThreadExecutor executor,
                                               PostExecutionThread thread) {
        return new BrowseSettingRow(repository, executor, thread);
    }
}
