/*
 * Supplies SelectFilteredRow through the dagger.internal.Factory contract. It holds providers for
 * a LocalPlayer instead of a repository, plus a ThreadExecutor and a PostExecutionThread. The
 * providers are only stored at construction. Each get() resolves all three and passes them, player
 * first, to the SelectFilteredRow constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;

import javax.inject.Provider;

public final class SelectFilteredRow_Factory implements Factory<SelectFilteredRow> {
  private final Provider<LocalPlayer> playerProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public SelectFilteredRow_Factory(Provider<LocalPlayer> playerProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.playerProvider = playerProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  /**
   * Returns a new SelectFilteredRow every call. Whether the LocalPlayer is the same object each
   * time depends on how its provider is bound.
   */
  @Override
  public SelectFilteredRow get() {
    return new SelectFilteredRow(playerProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static SelectFilteredRow_Factory create(Provider<LocalPlayer> playerProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new SelectFilteredRow_Factory(playerProvider, executorProvider, threadProvider);
  }

  /**
   * Builds from ready values without touching the providers.
   */
  public static SelectFilteredRow newInstance(LocalPlayer player, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new SelectFilteredRow(player, executor, thread);
  }
}
