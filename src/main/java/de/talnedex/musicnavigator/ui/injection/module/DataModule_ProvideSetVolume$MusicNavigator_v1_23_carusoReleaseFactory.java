/*
 * Builds a SetVolume use case for Dagger by asking DataModule for it. get() draws a
 * DeviceRepository, a ThreadExecutor and a PostExecutionThread from three providers, in that
 * order, and passes them with the module to the static helper. The helper calls the module method
 * and turns a null result into an exception. Nothing is cached in this class, so every get()
 * repeats the whole chain, including one get() on each provider.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class DataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory
    implements Factory<SetVolume> {
  /**
   * The module whose method does the actual construction; set once in the constructor and held for
   * the factory's lifetime.
   */
  private final DataModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SetVolume get() {
    // If a provider given to the constructor was null, this line throws NullPointerException at
    // that provider's get(), before the module is reached.
    return provideSetVolume$MusicNavigator_v1_23_carusoRelease(
        module,
        deviceRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static DataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory(
        module, deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Callable without providers, for example by code that already holds the three dependencies. The
   * text below becomes the message of the NullPointerException raised when the module method
   * returns null.
   */
  public static SetVolume provideSetVolume$MusicNavigator_v1_23_carusoRelease(
      DataModule instance,
      DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(
        instance.provideSetVolume$MusicNavigator_v1_23_carusoRelease(
            deviceRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
