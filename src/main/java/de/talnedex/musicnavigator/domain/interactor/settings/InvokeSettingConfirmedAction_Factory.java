/*
 * Lets Dagger create InvokeSettingConfirmedAction use cases from three stored providers: the
 * settings-browse repository, the thread executor and the post-execution thread. Storing them
 * resolves nothing. Each get() then asks every provider for a value and wires the three into a new
 * InvokeSettingConfirmedAction. create() builds the factory from providers, while newInstance()
 * builds the use case directly from supplied objects.
 */
package de.talnedex.musicnavigator.domain.interactor.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;

import javax.inject.Provider;

public final class InvokeSettingConfirmedAction_Factory implements Factory<InvokeSettingConfirmedAction> {
    /**
     * Called lazily from get(), so a failure while building the repository shows up when a use
     * case is requested, not when the factory is made.
     */
    private final Provider<SettingsBrowseRepository> repositoryProvider;

    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    public InvokeSettingConfirmedAction_Factory(Provider<SettingsBrowseRepository> repositoryProvider,
                                        Provider<ThreadExecutor> executorProvider,
                                        Provider<PostExecutionThread> threadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
    }

    @Override public InvokeSettingConfirmedAction get() {
        // Each call yields a separate InvokeSettingConfirmedAction; whether its collaborators are
        // shared with earlier ones depends on how the providers are bound.
        return new InvokeSettingConfirmedAction(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    }

    public static InvokeSettingConfirmedAction_Factory create(Provider<SettingsBrowseRepository> repositoryProvider,
                                                     Provider<ThreadExecutor> executorProvider,
                                                     Provider<PostExecutionThread> threadProvider) {
        return new InvokeSettingConfirmedAction_Factory(repositoryProvider, executorProvider, threadProvider);
    }

    /**
     * Takes the collaborators in constructor order and consults no provider.
     */
    public static InvokeSettingConfirmedAction newInstance(SettingsBrowseRepository repository, ThreadExecutor executor,
                                                  PostExecutionThread thread) {
        return new InvokeSettingConfirmedAction(repository, executor, thread);
    }
}
