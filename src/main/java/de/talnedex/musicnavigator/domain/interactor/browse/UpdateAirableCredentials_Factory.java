/*
 * Supplies UpdateAirableCredentials through the dagger.internal.Factory contract. Its repository
 * provider yields a CarusoSettingsRepository, and it also holds providers for a ThreadExecutor and
 * a PostExecutionThread. The providers are stored at construction and called only in get(). There
 * the three results are passed, repository first, to the UpdateAirableCredentials constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository;

import javax.inject.Provider;

public final class UpdateAirableCredentials_Factory implements Factory<UpdateAirableCredentials> {
  private final Provider<CarusoSettingsRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public UpdateAirableCredentials_Factory(Provider<CarusoSettingsRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  /**
   * Each call resolves all three providers and returns a new UpdateAirableCredentials. Whether the
   * settings repository is shared across calls depends on its binding.
   */
  @Override
  public UpdateAirableCredentials get() {
    return new UpdateAirableCredentials(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static UpdateAirableCredentials_Factory create(
      Provider<CarusoSettingsRepository> repositoryProvider, Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new UpdateAirableCredentials_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Builds from resolved values, skipping the providers.
   */
  public static UpdateAirableCredentials newInstance(CarusoSettingsRepository repository,
      ThreadExecutor executor, PostExecutionThread thread) {
    return new UpdateAirableCredentials(repository, executor, thread);
  }
}
