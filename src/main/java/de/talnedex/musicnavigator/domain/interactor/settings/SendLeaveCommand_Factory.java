/*
 * Builds SendLeaveCommand use cases for Dagger from three stored providers: the device-settings
 * repository, the thread executor and the post-execution thread. Nothing is resolved when the
 * factory is built. Each get() takes one value from every provider and constructs a fresh
 * SendLeaveCommand. create() is the static way to wrap providers, and newInstance() builds the use
 * case from objects the caller supplies.
 */
package de.talnedex.musicnavigator.domain.interactor.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository;

import javax.inject.Provider;

public final class SendLeaveCommand_Factory implements Factory<SendLeaveCommand> {
    /**
     * Holds a DeviceSettingsRepository provider, not a SettingsBrowseRepository one, so this use
     * case draws on the device-settings binding.
     */
    private final Provider<DeviceSettingsRepository> repositoryProvider;

    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    public SendLeaveCommand_Factory(Provider<DeviceSettingsRepository> repositoryProvider,
                                        Provider<ThreadExecutor> executorProvider,
                                        Provider<PostExecutionThread> threadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
    }

    @Override public SendLeaveCommand get() {
        // No caching: every call goes through all three providers and allocates a new
        // SendLeaveCommand.
        return new SendLeaveCommand(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
    }

    public static SendLeaveCommand_Factory create(Provider<DeviceSettingsRepository> repositoryProvider,
                                                     Provider<ThreadExecutor> executorProvider,
                                                     Provider<PostExecutionThread> threadProvider) {
        return new SendLeaveCommand_Factory(repositoryProvider, executorProvider, threadProvider);
    }

    /**
     * Builds straight from the given repository, executor and thread, with no provider lookup.
     */
    public static SendLeaveCommand newInstance(DeviceSettingsRepository repository, ThreadExecutor executor,
                                               PostExecutionThread thread) {
        return new SendLeaveCommand(repository, executor, thread);
    }
}
