/*
 * Supplies GetDeviceCurrentSelectedIndex through the dagger.internal.Factory contract. It keeps
 * providers for a PlayRepository rather than a BrowseRepository, plus a ThreadExecutor and a
 * PostExecutionThread. On get(), all three providers are queried and their values are passed
 * positionally to the GetDeviceCurrentSelectedIndex constructor. If that constructor's parameter
 * order changes, this call must change with it.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class GetDeviceCurrentSelectedIndex_Factory implements Factory<GetDeviceCurrentSelectedIndex> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public GetDeviceCurrentSelectedIndex_Factory(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  /**
   * Constructs a new GetDeviceCurrentSelectedIndex per call. Each dependency comes from its
   * provider at that moment.
   */
  @Override
  public GetDeviceCurrentSelectedIndex get() {
    return new GetDeviceCurrentSelectedIndex(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  /**
   * Only wraps the given providers; none of them is called here.
   */
  public static GetDeviceCurrentSelectedIndex_Factory create(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new GetDeviceCurrentSelectedIndex_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Takes resolved values, so no provider lookup happens.
   */
  public static GetDeviceCurrentSelectedIndex newInstance(PlayRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetDeviceCurrentSelectedIndex(repository, executor, thread);
  }
}
