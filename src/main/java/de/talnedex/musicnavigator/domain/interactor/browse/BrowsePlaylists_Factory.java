/*
 * Builds BrowsePlaylists interactors for Dagger from a BrowseRepository, a ThreadExecutor and a
 * PostExecutionThread. The constructor stores the providers and get() alone consults them, so
 * creating the factory does not yet build any dependency.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

/**
 * Its state is limited to three final provider references.
 */
public final class BrowsePlaylists_Factory implements Factory<BrowsePlaylists> {
  private final Provider<BrowseRepository> browseRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public BrowsePlaylists_Factory(Provider<BrowseRepository> browseRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.browseRepositoryProvider = browseRepositoryProvider;
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BrowsePlaylists get() {
    // Returns a new BrowsePlaylists on each call, passing the freshly resolved values to
    // newInstance in constructor order.
    return newInstance(browseRepositoryProvider.get(), executorProvider.get(), postExecutionThreadProvider.get());
  }

  public static BrowsePlaylists_Factory create(
      Provider<BrowseRepository> browseRepositoryProvider, Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BrowsePlaylists_Factory(browseRepositoryProvider, executorProvider, postExecutionThreadProvider);
  }

  /**
   * Usable without Dagger when the three dependencies are already at hand; get() also goes through
   * this method.
   */
  public static BrowsePlaylists newInstance(BrowseRepository browseRepository,
      ThreadExecutor executor, PostExecutionThread postExecutionThread) {
    return new BrowsePlaylists(browseRepository, executor, postExecutionThread);
  }
}
