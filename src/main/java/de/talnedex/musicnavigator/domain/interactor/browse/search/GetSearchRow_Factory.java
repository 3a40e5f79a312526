/*
 * Supplies GetSearchRow instances via Dagger's Factory interface. It stores providers for
 * BrowseRepository, ThreadExecutor and PostExecutionThread, fixed at construction. On each get()
 * it queries each of them once, left to right, and passes the three values to newInstance, which
 * calls the GetSearchRow constructor, giving a new object per call. The same dependency set and
 * wiring appear in the GetSearchForm factory in this package.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.search;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class GetSearchRow_Factory implements Factory<GetSearchRow> {
  private final Provider<BrowseRepository> browseRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSearchRow_Factory(Provider<BrowseRepository> browseRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.browseRepositoryProvider = browseRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSearchRow get() {
    // A provider that throws here aborts the call before the later providers are queried and
    // before any GetSearchRow is built.
    return newInstance(browseRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetSearchRow_Factory create(
      Provider<BrowseRepository> browseRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSearchRow_Factory(browseRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetSearchRow newInstance(BrowseRepository browseRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetSearchRow(browseRepository, threadExecutor, postExecutionThread);
  }
}
