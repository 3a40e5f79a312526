/*
 * Builds the PlayQueueViewModelFactory for Dagger by calling
 * MainActivityModule.providesPlayQueueViewModelFactory with ten dependencies. Four come from the
 * browse and play packages: BrowsePlayQueue, GetQueueBrowseRows, GetCurrentPlayQueueIndex,
 * GetPlayInfo and GetPlayMetadata. The rest are queue interactors for new-queue events, duration,
 * row selection, moving and removal. The constructor and create only store the module and
 * providers. Each get() resolves all ten in parameter order, hands them to the static helper, and
 * rejects a null result from the module.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlayQueue;
import de.talnedex.musicnavigator.domain.interactor.browse.GetQueueBrowseRows;
import de.talnedex.musicnavigator.domain.interactor.play.GetCurrentPlayQueueIndex;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayInfo;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayMetadata;
import de.talnedex.musicnavigator.domain.interactor.queue.GetNewQueueEvent;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueDuration;
import de.talnedex.musicnavigator.domain.interactor.queue.MoveQueueRow;
import de.talnedex.musicnavigator.domain.interactor.queue.RemoveQueueRows;
import de.talnedex.musicnavigator.domain.interactor.queue.SelectQueueRow;
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModelFactory;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesPlayQueueViewModelFactoryFactory implements Factory<PlayQueueViewModelFactory> {
  /**
   * Module object shared by every get(). It is stored without a null check, so a null here
   * surfaces only when get() runs.
   */
  private final MainActivityModule module;

  private final Provider<GetCurrentPlayQueueIndex> getCurrentPlayQueueIndexProvider;

  private final Provider<BrowsePlayQueue> browsePlayQueueProvider;

  private final Provider<GetQueueBrowseRows> getQueueBrowseRowsProvider;

  /**
   * The field and parameter are called newQueueEvent rather than getNewQueueEvent, but they carry
   * a GetNewQueueEvent. The name differs only in this class.
   */
  private final Provider<GetNewQueueEvent> newQueueEventProvider;

  /**
   * GetPlayInfo is also an input of the PlayViewModelFactory built in
   * MainActivityModule_ProvidesPlayFragmentViewModelFactoryFactory. Whether both receive the same
   * object depends on how its provider is bound, not on this class.
   */
  private final Provider<GetPlayInfo> getPlayInfoProvider;

  private final Provider<GetPlayMetadata> getPlayMetadataProvider;

  private final Provider<GetQueueDuration> getQueueDurationProvider;

  /**
   * The three providers from here on, for select, move and remove, feed the row-editing use cases.
   * They are passed last, in this order, to the module method.
   */
  private final Provider<SelectQueueRow> selectQueueRowProvider;

  private final Provider<MoveQueueRow> moveQueueRowProvider;

  private final Provider<RemoveQueueRows> removeQueueRowsProvider;

  public MainActivityModule_ProvidesPlayQueueViewModelFactoryFactory(MainActivityModule module,
      Provider<GetCurrentPlayQueueIndex> getCurrentPlayQueueIndexProvider,
      Provider<BrowsePlayQueue> browsePlayQueueProvider,
      Provider<GetQueueBrowseRows> getQueueBrowseRowsProvider,
      Provider<GetNewQueueEvent> newQueueEventProvider,
      Provider<GetPlayInfo> getPlayInfoProvider,
      Provider<GetPlayMetadata> getPlayMetadataProvider,
      Provider<GetQueueDuration> getQueueDurationProvider,
      Provider<SelectQueueRow> selectQueueRowProvider,
      Provider<MoveQueueRow> moveQueueRowProvider,
      Provider<RemoveQueueRows> removeQueueRowsProvider) {
    this.module = module;
    this.getCurrentPlayQueueIndexProvider = getCurrentPlayQueueIndexProvider;
    this.browsePlayQueueProvider = browsePlayQueueProvider;
    this.getQueueBrowseRowsProvider = getQueueBrowseRowsProvider;
    this.newQueueEventProvider = newQueueEventProvider;
    this.getPlayInfoProvider = getPlayInfoProvider;
    this.getPlayMetadataProvider = getPlayMetadataProvider;
    this.getQueueDurationProvider = getQueueDurationProvider;
    this.selectQueueRowProvider = selectQueueRowProvider;
    this.moveQueueRowProvider = moveQueueRowProvider;
    this.removeQueueRowsProvider = removeQueueRowsProvider;
  }

  @Override
  public PlayQueueViewModelFactory get() {
    // Java evaluates these ten arguments left to right. If any provider throws, the later
    // providers are not asked and the module method is not called. Nothing is cached, so each
    // get() repeats every lookup.
    return providesPlayQueueViewModelFactory(module, getCurrentPlayQueueIndexProvider.get(), browsePlayQueueProvider.get(), getQueueBrowseRowsProvider.get(), newQueueEventProvider.get(), getPlayInfoProvider.get(), getPlayMetadataProvider.get(), getQueueDurationProvider.get(), selectQueueRowProvider.get(), moveQueueRowProvider.get(), removeQueueRowsProvider.get());
  }

  public static MainActivityModule_ProvidesPlayQueueViewModelFactoryFactory create(
      MainActivityModule module,
      Provider<GetCurrentPlayQueueIndex> getCurrentPlayQueueIndexProvider,
      Provider<BrowsePlayQueue> browsePlayQueueProvider,
      Provider<GetQueueBrowseRows> getQueueBrowseRowsProvider,
      Provider<GetNewQueueEvent> newQueueEventProvider,
      Provider<GetPlayInfo> getPlayInfoProvider,
      Provider<GetPlayMetadata> getPlayMetadataProvider,
      Provider<GetQueueDuration> getQueueDurationProvider,
      Provider<SelectQueueRow> selectQueueRowProvider,
      Provider<MoveQueueRow> moveQueueRowProvider,
      Provider<RemoveQueueRows> removeQueueRowsProvider) {
    // create forwards its arguments to the constructor in the same order. Each provider has a
    // distinct type argument, so an ordering mistake does not compile.
    return new MainActivityModule_ProvidesPlayQueueViewModelFactoryFactory(module, getCurrentPlayQueueIndexProvider, browsePlayQueueProvider, getQueueBrowseRowsProvider, newQueueEventProvider, getPlayInfoProvider, getPlayMetadataProvider, getQueueDurationProvider, selectQueueRowProvider, moveQueueRowProvider, removeQueueRowsProvider);
  }

  /**
   * Public static helper taking plain instances. It lets code without providers build the same
   * factory with the same null check.
   */
  public static PlayQueueViewModelFactory providesPlayQueueViewModelFactory(MainActivityModule instance,
      GetCurrentPlayQueueIndex getCurrentPlayQueueIndex, BrowsePlayQueue browsePlayQueue,
      GetQueueBrowseRows getQueueBrowseRows, GetNewQueueEvent newQueueEvent,
      GetPlayInfo getPlayInfo, GetPlayMetadata getPlayMetadata, GetQueueDuration getQueueDuration,
      SelectQueueRow selectQueueRow, MoveQueueRow moveQueueRow, RemoveQueueRows removeQueueRows) {
    // A null from the module method is turned into a NullPointerException with this message. Any
    // non-null value passes through unchanged.
    return Preconditions.checkNotNull(instance.providesPlayQueueViewModelFactory(getCurrentPlayQueueIndex, browsePlayQueue, getQueueBrowseRows, newQueueEvent, getPlayInfo, getPlayMetadata, getQueueDuration, selectQueueRow, moveQueueRow, removeQueueRows), "Cannot return null from a non-@Nullable @Provides method");
  }
}
