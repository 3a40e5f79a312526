/*
 * Builds GetSearchForm objects through Dagger's Factory contract. The factory keeps three
 * providers: the BrowseRepository, the ThreadExecutor and the PostExecutionThread. Each get()
 * takes one value from each provider in that order and passes them to newInstance, which runs the
 * GetSearchForm constructor, so every call returns a new instance. create and the public
 * constructor do the same wiring; newInstance is for callers that already hold the three
 * dependencies.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.search;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class GetSearchForm_Factory implements Factory<GetSearchForm> {
  private final Provider<BrowseRepository> browseRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSearchForm_Factory(Provider<BrowseRepository> browseRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.browseRepositoryProvider = browseRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSearchForm get() {
    return newInstance(browseRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetSearchForm_Factory create(
      Provider<BrowseRepository> browseRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSearchForm_Factory(browseRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Parameter order must match the constructor: the repository first, then the ThreadExecutor,
   * then the PostExecutionThread.
   */
  public static GetSearchForm newInstance(BrowseRepository browseRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetSearchForm(browseRepository, threadExecutor, postExecutionThread);
  }
}
