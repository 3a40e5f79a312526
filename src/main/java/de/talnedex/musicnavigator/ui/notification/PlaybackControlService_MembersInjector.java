/*
 * Sets the ten dependencies of a PlaybackControlService: queue, play state, skip, browse,
 * service-active and volume interactors and the application view model. The constructor or
 * create() stores one Provider for each; injectMembers asks each Provider once, in field order,
 * and writes the result through the matching static inject method. Unlike the fragment injectors,
 * it sets no Android injector, so the service gets no base-class field here. Each static method
 * assigns a single field, so the service's fields must be visible from this package. Whether the
 * service shares interactor instances with other classes depends only on the Provider bindings.
 */
package de.talnedex.musicnavigator.ui.notification;

import dagger.MembersInjector;

import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlayQueue;
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume;
import de.talnedex.musicnavigator.domain.interactor.device.VolumeDown;
import de.talnedex.musicnavigator.domain.interactor.device.VolumeUp;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayState;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive;
import de.talnedex.musicnavigator.domain.interactor.queue.GetLocalQueueCurrentRow;
import de.talnedex.musicnavigator.domain.interactor.queue.HasAvailableSkips;
import de.talnedex.musicnavigator.domain.interactor.queue.InvokeLocalQueueAction;
import de.talnedex.musicnavigator.presentation.ApplicationViewModel;

import javax.inject.Provider;

public final class PlaybackControlService_MembersInjector implements MembersInjector<PlaybackControlService> {
  private final Provider<GetLocalQueueCurrentRow> getLocalQueueCurrentRowProvider;

  private final Provider<InvokeLocalQueueAction> invokeLocalQueueActionProvider;

  private final Provider<GetPlayState> getPlayStateProvider;

  private final Provider<HasAvailableSkips> hasAvailableSkipsProvider;

  private final Provider<BrowsePlayQueue> browsePlayQueueProvider;

  /**
   * Typed GetPlayerServiceActive but named after the service field isServiceActive; renaming that
   * field means renaming this provider, its inject method and its call in injectMembers together.
   */
  private final Provider<GetPlayerServiceActive> isServiceActiveProvider;

  private final Provider<GetVolume> getVolumeProvider;

  private final Provider<VolumeUp> volumeUpProvider;

  private final Provider<VolumeDown> volumeDownProvider;

  /**
   * Injected last, after all interactors are set.
   */
  private final Provider<ApplicationViewModel> applicationViewModelProvider;

  /**
   * Stores the ten providers without calling them; nothing is created until injectMembers runs.
   */
  public PlaybackControlService_MembersInjector(
      Provider<GetLocalQueueCurrentRow> getLocalQueueCurrentRowProvider,
      Provider<InvokeLocalQueueAction> invokeLocalQueueActionProvider,
      Provider<GetPlayState> getPlayStateProvider,
      Provider<HasAvailableSkips> hasAvailableSkipsProvider,
      Provider<BrowsePlayQueue> browsePlayQueueProvider,
      Provider<GetPlayerServiceActive> isServiceActiveProvider,
      Provider<GetVolume> getVolumeProvider, Provider<VolumeUp> volumeUpProvider,
      Provider<VolumeDown> volumeDownProvider,
      Provider<ApplicationViewModel> applicationViewModelProvider) {
    this.getLocalQueueCurrentRowProvider = getLocalQueueCurrentRowProvider;
    this.invokeLocalQueueActionProvider = invokeLocalQueueActionProvider;
    this.getPlayStateProvider = getPlayStateProvider;
    this.hasAvailableSkipsProvider = hasAvailableSkipsProvider;
    this.browsePlayQueueProvider = browsePlayQueueProvider;
    this.isServiceActiveProvider = isServiceActiveProvider;
    this.getVolumeProvider = getVolumeProvider;
    this.volumeUpProvider = volumeUpProvider;
    this.volumeDownProvider = volumeDownProvider;
    this.applicationViewModelProvider = applicationViewModelProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface; argument order must match
   * the constructor's, since several parameters would otherwise be mixed up only by name.
   */
  public static MembersInjector<PlaybackControlService> create(
      Provider<GetLocalQueueCurrentRow> getLocalQueueCurrentRowProvider,
      Provider<InvokeLocalQueueAction> invokeLocalQueueActionProvider,
      Provider<GetPlayState> getPlayStateProvider,
      Provider<HasAvailableSkips> hasAvailableSkipsProvider,
      Provider<BrowsePlayQueue> browsePlayQueueProvider,
      Provider<GetPlayerServiceActive> isServiceActiveProvider,
      Provider<GetVolume> getVolumeProvider, Provider<VolumeUp> volumeUpProvider,
      Provider<VolumeDown> volumeDownProvider,
      Provider<ApplicationViewModel> applicationViewModelProvider) {
    return new PlaybackControlService_MembersInjector(getLocalQueueCurrentRowProvider, invokeLocalQueueActionProvider, getPlayStateProvider, hasAvailableSkipsProvider, browsePlayQueueProvider, isServiceActiveProvider, getVolumeProvider, volumeUpProvider, volumeDownProvider, applicationViewModelProvider);
  }

  @Override
  public void injectMembers(PlaybackControlService instance) {
    // Runs in field order with one get() per provider per call. If a get() throws, the fields
    // before it stay set and the later ones stay unset.
    injectGetLocalQueueCurrentRow(instance, getLocalQueueCurrentRowProvider.get());
    injectInvokeLocalQueueAction(instance, invokeLocalQueueActionProvider.get());
    injectGetPlayState(instance, getPlayStateProvider.get());
    injectHasAvailableSkips(instance, hasAvailableSkipsProvider.get());
    injectBrowsePlayQueue(instance, browsePlayQueueProvider.get());
    // The value comes from a GetPlayerServiceActive provider but lands in the field named
    // isServiceActive.
    injectIsServiceActive(instance, isServiceActiveProvider.get());
    injectGetVolume(instance, getVolumeProvider.get());
    injectVolumeUp(instance, volumeUpProvider.get());
    injectVolumeDown(instance, volumeDownProvider.get());
    injectApplicationViewModel(instance, applicationViewModelProvider.get());
  }

  /**
   * Each static inject method writes one field with no null check and no return value.
   */
  public static void injectGetLocalQueueCurrentRow(
      PlaybackControlService instance, GetLocalQueueCurrentRow getLocalQueueCurrentRow) {
    instance.getLocalQueueCurrentRow = getLocalQueueCurrentRow;
  }

  public static void injectInvokeLocalQueueAction(
      PlaybackControlService instance, InvokeLocalQueueAction invokeLocalQueueAction) {
    instance.invokeLocalQueueAction = invokeLocalQueueAction;
  }

  public static void injectGetPlayState(
      PlaybackControlService instance, GetPlayState getPlayState) {
    instance.getPlayState = getPlayState;
  }

  public static void injectHasAvailableSkips(
      PlaybackControlService instance, HasAvailableSkips hasAvailableSkips) {
    instance.hasAvailableSkips = hasAvailableSkips;
  }

  public static void injectBrowsePlayQueue(
      PlaybackControlService instance, BrowsePlayQueue browsePlayQueue) {
    instance.browsePlayQueue = browsePlayQueue;
  }

  /**
   * Field and parameter are named isServiceActive although the type is GetPlayerServiceActive.
   */
  public static void injectIsServiceActive(
      PlaybackControlService instance, GetPlayerServiceActive isServiceActive) {
    instance.isServiceActive = isServiceActive;
  }

  /**
   * The three volume interactors are injected separately, so each can be bound to its own
   * Provider.
   */
  public static void injectGetVolume(PlaybackControlService instance, GetVolume getVolume) {
    instance.getVolume = getVolume;
  }

  public static void injectVolumeUp(PlaybackControlService instance, VolumeUp volumeUp) {
    instance.volumeUp = volumeUp;
  }

  public static void injectVolumeDown(PlaybackControlService instance, VolumeDown volumeDown) {
    instance.volumeDown = volumeDown;
  }

  /**
   * Writes the view model straight into the service field; its scope comes from the Provider
   * binding alone.
   */
  public static void injectApplicationViewModel(
      PlaybackControlService instance, ApplicationViewModel applicationViewModel) {
    instance.applicationViewModel = applicationViewModel;
  }
}
