/*
 * Produces a SetVolume from a DeviceRepository, a ThreadExecutor and a PostExecutionThread, each
 * taken from its own provider and handed to CarusoDataModule. The constructor and create() only
 * store the module and the three providers, so nothing is resolved until get(). get() fetches all
 * three and delegates to the static provide method, where the module builds the object and a null
 * result is rejected.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<SetVolume> {
  private final CarusoDataModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * No argument is checked here, so a null provider surfaces only later, as a NullPointerException
   * when get() calls it.
   */
  public CarusoDataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SetVolume get() {
    // Arguments resolve left to right: device repository, thread executor, then post-execution
    // thread. An exception from one leaves the later providers untouched and the module uncalled.
    return provideSetVolume$MusicNavigator_v1_23_carusoRelease(module, deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CarusoDataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CarusoDataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SetVolume provideSetVolume$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, DeviceRepository deviceRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // checkNotNull returns the module's value unchanged when it is non-null and otherwise throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideSetVolume$MusicNavigator_v1_23_carusoRelease(deviceRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
