/*
 * Builds a ChangeSeekerSetting from a SettingsBrowseRepository, a ThreadExecutor and a
 * PostExecutionThread. It fetches each of these from its provider when get is called and passes
 * them to the DataModule's provide method. The factory stores only the module and the three
 * providers. Nothing is built or cached until get runs, and each get builds anew through the
 * module.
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
 * Produces ChangeSeekerSetting although the methods carry a different name; the returned type is
 * what the graph binds.
 */
public final class DataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<ChangeSeekerSetting> {
  private final DataModule module;

  private final Provider<SettingsBrowseRepository> settingsBrowseRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module,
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
    return provideChangeSliderSeeker$MusicNavigator_v1_23_carusoRelease(module, settingsBrowseRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Stores the providers without asking them for anything, the same as the constructor.
   */
  public static DataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module,
      Provider<SettingsBrowseRepository> settingsBrowseRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory(module, settingsBrowseRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the module directly with ready values. If the module returns null,
   * Preconditions.checkNotNull throws a NullPointerException with the message below instead of
   * returning it.
   */
  public static ChangeSeekerSetting provideChangeSliderSeeker$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, SettingsBrowseRepository settingsBrowseRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(instance.provideChangeSliderSeeker$MusicNavigator_v1_23_carusoRelease(settingsBrowseRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
