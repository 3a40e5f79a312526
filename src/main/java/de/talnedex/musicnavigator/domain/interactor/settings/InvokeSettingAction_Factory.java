/*
 * Provides InvokeSettingAction use cases to Dagger. The factory holds three providers
 * (settings-browse repository, thread executor, post-execution thread) and resolves none of them
 * until get(). Each get() call obtains one object from each provider and passes them to a new
 * InvokeSettingAction. create() only wraps the providers, and newInstance() takes already-built
 * objects and bypasses the providers.
 */
package de.talnedex.musicnavigator.domain.interactor.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;

import javax.inject.Provider;

public final class InvokeSettingAction_Factory implements Factory<InvokeSettingAction> {
    /**
     * Its get() runs once per InvokeSettingAction built, not when this factory is created.
     */
    private final Provider<SettingsBrowseRepository> repositoryProvider;

    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    public InvokeSettingAction_Factory(Provider<SettingsBrowseRepository> repositoryProvider,
                                        Provider<ThreadExecutor> executorProvider,
                                        Provider<PostExecutionThread> threadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
    }

    @Override public InvokeSettingAction get() {
        // Arguments go in repository, executor, thread order, which must match
        // InvokeSettingAction's constructor; a new instance is returned on every call.
        return new InvokeSettingAction(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    }

    public static InvokeSettingAction_Factory create(Provider<SettingsBrowseRepository> repositoryProvider,
                                                     Provider<ThreadExecutor> executorProvider,
                                                     Provider<PostExecutionThread> threadProvider) {
        return new InvokeSettingAction_Factory(repositoryProvider, executorProvider, threadProvider);
    }

    /**
     * Builds without any provider lookup, for callers that already have all three objects.
     */
    public static InvokeSettingAction newInstance(SettingsBrowseRepository repository, ThreadExecutor executor,
                                                  PostExecutionThread thread) {
        return new InvokeSettingAction(repository, executor, thread);
    }
}
