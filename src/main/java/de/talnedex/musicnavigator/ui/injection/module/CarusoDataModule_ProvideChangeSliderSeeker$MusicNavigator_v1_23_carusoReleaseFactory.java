/*
 * Produces a ChangeSeekerSetting from a SettingsBrowseRepository, a ThreadExecutor and a
 * PostExecutionThread, delegating construction to CarusoDataModule's provideChangeSliderSeeker
 * method. The three providers are only stored at construction, and each is queried when get()
 * runs. The static provide method is the single path to the module and turns a null result into a
 * NullPointerException.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSeekerSetting;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;

import javax.inject.Provider;

/**
 * Callers looking for a ChangeSeekerSetting find it under the provideChangeSliderSeeker name.
 * Nothing is cached here, so each get() call builds through the module again.
 */
public final class CarusoDataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<ChangeSeekerSetting> {
    private final CarusoDataModule module;

    private final Provider<SettingsBrowseRepository> settingsBrowseRepositoryProvider;

    /**
     * Executor handed to the module method alongside the post-execution thread.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public CarusoDataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory(
            CarusoDataModule module,
            Provider<SettingsBrowseRepository> settingsBrowseRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.settingsBrowseRepositoryProvider = settingsBrowseRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public ChangeSeekerSetting get() {
        // Providers are queried left to right: repository, executor, then post-execution thread. A
        // failure in any of them prevents the module call.
        return
                provideChangeSliderSeeker$MusicNavigator_v1_23_carusoRelease(
                        module, settingsBrowseRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Static equivalent of the constructor with the same argument order.
     */
    public static CarusoDataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory create(
            CarusoDataModule module,
            Provider<SettingsBrowseRepository> settingsBrowseRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new CarusoDataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory(
                module, settingsBrowseRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Lets callers that already hold the three dependencies skip the providers; they are forwarded
     * in the module method's parameter order.
     */
    public static ChangeSeekerSetting provideChangeSliderSeeker$MusicNavigator_v1_23_carusoRelease(
            CarusoDataModule instance,
            SettingsBrowseRepository settingsBrowseRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                instance.provideChangeSliderSeeker$MusicNavigator_v1_23_carusoRelease(
                        settingsBrowseRepository, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
