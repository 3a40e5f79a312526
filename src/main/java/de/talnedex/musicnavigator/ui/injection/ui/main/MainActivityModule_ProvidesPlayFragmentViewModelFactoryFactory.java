/*
 * Supplies the PlayViewModelFactory for Dagger through
 * MainActivityModule.providesPlayFragmentViewModelFactory. It gathers seven playback interactors:
 * play info, play state, invoke action, available controls, track time, stopped state and seek. It
 * also takes one queue interactor, GetQueueErrors. The constructor and create just keep the module
 * and eight providers. Each get() resolves all eight in parameter order and passes them through
 * the static helper, which forwards them to the module and throws on a null result.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.play.GetAvailableControls;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayInfo;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayState;
import de.talnedex.musicnavigator.domain.interactor.play.GetStoppedState;
import de.talnedex.musicnavigator.domain.interactor.play.GetTrackTime;
import de.talnedex.musicnavigator.domain.interactor.play.InvokePlayAction;
import de.talnedex.musicnavigator.domain.interactor.play.SeekToTime;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueErrors;
import de.talnedex.musicnavigator.presentation.play.PlayViewModelFactory;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesPlayFragmentViewModelFactoryFactory implements Factory<PlayViewModelFactory> {
  /**
   * The module instance is reused across every get(). It is not null-checked here, so a null
   * module fails at the first get().
   */
  private final MainActivityModule module;

  private final Provider<GetPlayInfo> getPlayInfoProvider;

  private final Provider<GetPlayState> getPlayStateProvider;

  private final Provider<InvokePlayAction> invokePlayActionProvider;

  private final Provider<GetAvailableControls> getAvailableControlsProvider;

  private final Provider<GetTrackTime> getTrackTimeProvider;

  private final Provider<GetStoppedState> getStoppedStateProvider;

  private final Provider<SeekToTime> seekToTimeProvider;

  /**
   * The one dependency from the queue interactor package. All the others come from the play
   * package. It is passed last to the module.
   */
  private final Provider<GetQueueErrors> getQueueErrorsProvider;

  public MainActivityModule_ProvidesPlayFragmentViewModelFactoryFactory(MainActivityModule module,
      Provider<GetPlayInfo> getPlayInfoProvider, Provider<GetPlayState> getPlayStateProvider,
      Provider<InvokePlayAction> invokePlayActionProvider,
      Provider<GetAvailableControls> getAvailableControlsProvider,
      Provider<GetTrackTime> getTrackTimeProvider,
      Provider<GetStoppedState> getStoppedStateProvider,
      Provider<SeekToTime> seekToTimeProvider,
      Provider<GetQueueErrors> getQueueErrorsProvider) {
    this.module = module;
    this.getPlayInfoProvider = getPlayInfoProvider;
    this.getPlayStateProvider = getPlayStateProvider;
    this.invokePlayActionProvider = invokePlayActionProvider;
    this.getAvailableControlsProvider = getAvailableControlsProvider;
    this.getTrackTimeProvider = getTrackTimeProvider;
    this.getStoppedStateProvider = getStoppedStateProvider;
    this.seekToTimeProvider = seekToTimeProvider;
    this.getQueueErrorsProvider = getQueueErrorsProvider;
  }

  @Override
  public PlayViewModelFactory get() {
    // The eight providers are invoked left to right in this order, every time get() runs. Nothing
    // is cached in this class, so repeated calls repeat all eight lookups and the module call.
    return providesPlayFragmentViewModelFactory(module, getPlayInfoProvider.get(), getPlayStateProvider.get(), invokePlayActionProvider.get(), getAvailableControlsProvider.get(), getTrackTimeProvider.get(), getStoppedStateProvider.get(), seekToTimeProvider.get(), getQueueErrorsProvider.get());
  }

  public static MainActivityModule_ProvidesPlayFragmentViewModelFactoryFactory create(
      MainActivityModule module, Provider<GetPlayInfo> getPlayInfoProvider,
      Provider<GetPlayState> getPlayStateProvider,
      Provider<InvokePlayAction> invokePlayActionProvider,
      Provider<GetAvailableControls> getAvailableControlsProvider,
      Provider<GetTrackTime> getTrackTimeProvider,
      Provider<GetStoppedState> getStoppedStateProvider,
      Provider<SeekToTime> seekToTimeProvider,
      Provider<GetQueueErrors> getQueueErrorsProvider) {
    // The constructor and create share one argument order. Each provider's type argument differs,
    // so swapping two of them is a compile error.
    return new MainActivityModule_ProvidesPlayFragmentViewModelFactoryFactory(module, getPlayInfoProvider, getPlayStateProvider, invokePlayActionProvider, getAvailableControlsProvider, getTrackTimeProvider, getStoppedStateProvider, seekToTimeProvider, getQueueErrorsProvider);
  }

  /**
   * Public static so callers holding concrete instances can reach the module method with the same
   * null check, bypassing the providers.
   */
  public static PlayViewModelFactory providesPlayFragmentViewModelFactory(MainActivityModule instance,
      GetPlayInfo getPlayInfo, GetPlayState getPlayState, InvokePlayAction invokePlayAction,
      GetAvailableControls getAvailableControls, GetTrackTime getTrackTime,
      GetStoppedState getStoppedState, SeekToTime seekToTime, GetQueueErrors getQueueErrors) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message. A
    // non-null value is returned as is.
    return Preconditions.checkNotNull(instance.providesPlayFragmentViewModelFactory(getPlayInfo, getPlayState, invokePlayAction, getAvailableControls, getTrackTime, getStoppedState, seekToTime, getQueueErrors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
