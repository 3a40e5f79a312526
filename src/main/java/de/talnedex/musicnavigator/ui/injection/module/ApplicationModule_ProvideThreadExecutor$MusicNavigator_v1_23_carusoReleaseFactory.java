/*
 * Exposes a ThreadExecutor to Dagger by passing a JobExecutor, obtained through a Provider, to
 * ApplicationModule's provideThreadExecutor$MusicNavigator_v1_23_carusoRelease. The module method
 * decides which ThreadExecutor comes back for that JobExecutor. This class only supplies the
 * argument and rejects a null result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.executor.JobExecutor;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThreadExecutor$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;

  private final Provider<JobExecutor> jobExecutorProvider;

  public ApplicationModule_ProvideThreadExecutor$MusicNavigator_v1_23_carusoReleaseFactory(
      ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // The JobExecutor is requested on each get() call, so this class keeps no executor of its own.
    return provideThreadExecutor$MusicNavigator_v1_23_carusoRelease(module, jobExecutorProvider.get());
  }

  public static ApplicationModule_ProvideThreadExecutor$MusicNavigator_v1_23_carusoReleaseFactory create(
      ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvideThreadExecutor$MusicNavigator_v1_23_carusoReleaseFactory(module, jobExecutorProvider);
  }

  public static ThreadExecutor provideThreadExecutor$MusicNavigator_v1_23_carusoRelease(
      ApplicationModule instance, JobExecutor jobExecutor) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideThreadExecutor$MusicNavigator_v1_23_carusoRelease(jobExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
