/*
 * Creates BrowseSource interactors for Dagger. It keeps providers for a BrowseRepository, a
 * ThreadExecutor and a PostExecutionThread, resolves them in that order inside get(), and forwards
 * the results through newInstance to the constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class BrowseSource_Factory implements Factory<BrowseSource> {
  private final Provider<BrowseRepository> browseRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers without checking or invoking them, leaving resolution to get().
   */
  public BrowseSource_Factory(Provider<BrowseRepository> browseRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.browseRepositoryProvider = browseRepositoryProvider;
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BrowseSource get() {
    // Each call constructs a separate BrowseSource. Whether the repository or threads are shared
    // depends on what the providers return.
    return newInstance(browseRepositoryProvider.get(), executorProvider.get(), postExecutionThreadProvider.get());
  }

  public static BrowseSource_Factory create(Provider<BrowseRepository> browseRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BrowseSource_Factory(browseRepositoryProvider, executorProvider, postExecutionThreadProvider);
  }

  /**
   * Shortcut to the constructor, taking resolved values in the same order get() uses.
   */
  public static BrowseSource newInstance(BrowseRepository browseRepository, ThreadExecutor executor,
      PostExecutionThread postExecutionThread) {
    return new BrowseSource(browseRepository, executor, postExecutionThread);
  }
}
