/*
 * Supplies SendEnterCommand use cases to Dagger, which differ from the browse-based settings use
 * cases by taking a DeviceSettingsRepository. The factory stores that repository's provider along
 * with the thread executor and post-execution thread providers. Each get() resolves all three and
 * builds a new SendEnterCommand. create() wraps providers, and newInstance() builds directly from
 * supplied objects.
 */
package de.talnedex.musicnavigator.domain.interactor.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository;

import javax.inject.Provider;

public final class SendEnterCommand_Factory implements Factory<SendEnterCommand> {
    /**
     * Provides the device-settings repository, resolved only when get() runs.
     */
    private final Provider<DeviceSettingsRepository> repositoryProvider;

    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    public SendEnterCommand_Factory(Provider<DeviceSettingsRepository> repositoryProvider,
                                        Provider<ThreadExecutor> executorProvider,
                                        Provider<PostExecutionThread> threadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
    }

    @Override public SendEnterCommand get() {
        // Returns a new SendEnterCommand on every call, passing repository, executor and thread in
        // the constructor's order.
        return new SendEnterCommand(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    }

    public static SendEnterCommand_Factory create(Provider<DeviceSettingsRepository> repositoryProvider,
                                                     Provider<ThreadExecutor> executorProvider,
                                                     Provider<PostExecutionThread> threadProvider) {
        return new SendEnterCommand_Factory(repositoryProvider, executorProvider, threadProvider);
    }

    /**
     * Needs an already-built DeviceSettingsRepository, executor and thread and uses no providers.
     */
    public static SendEnterCommand newInstance(DeviceSettingsRepository repository, ThreadExecutor executor,
                                               PostExecutionThread thread) {
        return new SendEnterCommand(repository, executor, thread);
    }
}
