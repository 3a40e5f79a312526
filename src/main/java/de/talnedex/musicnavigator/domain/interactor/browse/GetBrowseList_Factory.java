/*
 * Creates GetBrowseList interactors for Dagger. Besides the BrowseRepository, ThreadExecutor and
 * PostExecutionThread used by the other browse interactors, it needs a DeviceRepository, placed
 * second in both the constructor and newInstance. All four are held as providers and resolved only
 * when get() is called.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

/**
 * The four final providers are its only state, so one factory can serve repeated requests.
 */
public final class GetBrowseList_Factory implements Factory<GetBrowseList> {
  private final Provider<BrowseRepository> browseRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetBrowseList_Factory(Provider<BrowseRepository> browseRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.browseRepositoryProvider = browseRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetBrowseList get() {
    // Resolves the browse repository, device repository, executor and post-execution thread in
    // that order and builds a fresh GetBrowseList each time. Nothing is cached here.
    return newInstance(browseRepositoryProvider.get(), deviceRepositoryProvider.get(), executorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetBrowseList_Factory create(Provider<BrowseRepository> browseRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetBrowseList_Factory(browseRepositoryProvider, deviceRepositoryProvider, executorProvider, postExecutionThreadProvider);
  }

  /**
   * The parameter order must stay aligned with the GetBrowseList constructor and with the call in
   * get().
   */
  public static GetBrowseList newInstance(BrowseRepository browseRepository,
      DeviceRepository deviceRepository, ThreadExecutor executor,
      PostExecutionThread postExecutionThread) {
    return new GetBrowseList(browseRepository, deviceRepository, executor, postExecutionThread);
  }
}
