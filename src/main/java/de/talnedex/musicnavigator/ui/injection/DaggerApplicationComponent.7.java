package de.talnedex.musicnavigator.ui.injection;
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlayQueue;
import de.talnedex.musicnavigator.domain.interactor.browse.GetContextMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.GetListContextMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.GetQueueBrowseRows;
import de.talnedex.musicnavigator.domain.interactor.browse.InvokeContextMenuAction;
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled;
import de.talnedex.musicnavigator.domain.interactor.play.GetAvailableControls;
import de.talnedex.musicnavigator.domain.interactor.play.GetCurrentPlayQueueIndex;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayInfo;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayMetadata;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayState;
import de.talnedex.musicnavigator.domain.interactor.play.GetStoppedState;
import de.talnedex.musicnavigator.domain.interactor.play.GetTrackTime;
import de.talnedex.musicnavigator.domain.interactor.play.InvokePlayAction;
import de.talnedex.musicnavigator.domain.interactor.play.SeekToTime;
import de.talnedex.musicnavigator.domain.interactor.queue.GetNewQueueEvent;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueContextMenu;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueDuration;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueErrors;
import de.talnedex.musicnavigator.domain.interactor.queue.InvokeQueueContextAction;
import de.talnedex.musicnavigator.domain.interactor.queue.MoveQueueRow;
import de.talnedex.musicnavigator.domain.interactor.queue.RemoveQueueRows;
import de.talnedex.musicnavigator.domain.interactor.queue.SelectQueueRow;
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSeekerSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingAction;
import de.talnedex.musicnavigator.domain.interactor.settings.SelectSetting;
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;
import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModelFactory;
import de.talnedex.musicnavigator.presentation.play.PlayViewModelFactory;
import de.talnedex.musicnavigator.presentation.settings.MainSettingsViewModelFactory;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesContextMenuViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesMainSettingsViewModelFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesPlayFragmentViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesViewModelFactoryFactory;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider is read through DaggerApplicationComponent.this at every construction. The
   * getters below call get() again each time and never keep the result in a field.
   */
  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<LocalPlayer> providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PlayRepository> providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<SettingsBrowseRepository> provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<ChangeSeekerSetting> provideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<BrowseRepository> provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<BrowseQueueRepository> provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<StringTranslation> provideStringTranslationProvider;

  /**
   * Builds the interactors and view model factories for the main activity and its screens.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * Passed as the first argument to every module provides call below, so each factory is built
     * by this one module instance.
     */
    private final MainActivityModule mainActivityModule;

    /**
     * Every getter in this class returns a new interactor on each call. Two factories built from
     * separate calls therefore never share an interactor object, even when they wrap the same
     * repository.
     */
    private SetAutoConnectEnabled getSetAutoConnectEnabled() {
      // Interactors take their arguments in the order repository, thread executor, post-execution
      // thread. Swapping the two executor arguments is a type error, so this order cannot drift
      // silently.
      return new SetAutoConnectEnabled(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Builds a new MainActivityViewModelFactory on each call.
     */
    private MainActivityViewModelFactory getMainActivityViewModelFactory() {
      // Arguments are positional and must follow the parameter order of providesViewModelFactory.
      // The current player, clear-queue, queue-active and string translation values come from the
      // enclosing component rather than this subcomponent.
      return MainActivityModule_ProvidesViewModelFactoryFactory.providesViewModelFactory(mainActivityModule, DaggerApplicationComponent.this.getGetCurrentPlayer(), getGetCurrentDeviceRemoved(), getGetConnectionError(), getGetActiveBrowseSource(), getSetActiveBrowseSource(), getSetAcceptBrowseSourceChange(), getResetActiveBrowseSource(), getGetHideBrowse(), getBrowseSource(), getBrowsePlaylists(), getBrowseFavorites(), getGetBrowseConfiguration(), getAddNewDevice(), DaggerApplicationComponent.this.getClearQueue(), getGetDevicePoweredOff(), getMonitorDevicePoweredOn(), getListenNetworkTypeChange(), getSetAutoConnectEnabled(), DaggerApplicationComponent.this.getGetQueueActive(), DaggerApplicationComponent.this.provideStringTranslationProvider.get());
    }

    /**
     * Browse context-menu interactors read from the browse repository. The queue variants below
     * read from the browse queue repository instead.
     */
    private GetContextMenu getGetContextMenu() {
      return new GetContextMenu(DaggerApplicationComponent.this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetListContextMenu getGetListContextMenu() {
      return new GetListContextMenu(DaggerApplicationComponent.this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private InvokeContextMenuAction getInvokeContextMenuAction() {
      return new InvokeContextMenuAction(DaggerApplicationComponent.this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetQueueContextMenu getGetQueueContextMenu() {
      return new GetQueueContextMenu(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private InvokeQueueContextAction getInvokeQueueContextAction() {
      return new InvokeQueueContextAction(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Combines the browse and queue context-menu interactors into one factory. The order of the
     * five interactors must match providesContextMenuViewModelFactory.
     */
    private ContextMenuViewModelFactory getContextMenuViewModelFactory() {
      return MainActivityModule_ProvidesContextMenuViewModelFactoryFactory.providesContextMenuViewModelFactory(mainActivityModule, getGetContextMenu(), getGetListContextMenu(), getInvokeContextMenuAction(), getGetQueueContextMenu(), getInvokeQueueContextAction(), DaggerApplicationComponent.this.provideStringTranslationProvider.get());
    }

    /**
     * The three settings interactors below all wrap the settings browse repository.
     */
    private InvokeSettingAction getInvokeSettingAction() {
      return new InvokeSettingAction(DaggerApplicationComponent.this.provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private ChangeSetting getChangeSetting() {
      return new ChangeSetting(DaggerApplicationComponent.this.provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private SelectSetting getSelectSetting() {
      return new SelectSetting(DaggerApplicationComponent.this.provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * ChangeSeekerSetting is taken directly from the enclosing component's provider and is not
     * constructed here, unlike the other three setting interactors. The app theme section also
     * comes from the enclosing component.
     */
    private MainSettingsViewModelFactory getMainSettingsViewModelFactory() {
      return MainActivityModule_ProvidesMainSettingsViewModelFactory.providesMainSettingsViewModel(mainActivityModule, getInvokeSettingAction(), getChangeSetting(), getSelectSetting(), DaggerApplicationComponent.this.provideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.getAppThemeSection());
    }

    /**
     * The play-screen interactors read from the play repository. The one exception is
     * GetQueueErrors, which reads from the local player.
     */
    private GetPlayInfo getGetPlayInfo() {
      return new GetPlayInfo(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetPlayState getGetPlayState() {
      return new GetPlayState(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private InvokePlayAction getInvokePlayAction() {
      return new InvokePlayAction(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetAvailableControls getGetAvailableControls() {
      return new GetAvailableControls(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetTrackTime getGetTrackTime() {
      return new GetTrackTime(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetStoppedState getGetStoppedState() {
      return new GetStoppedState(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private SeekToTime getSeekToTime() {
      return new SeekToTime(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Built on the local player rather than the play repository.
     */
    private GetQueueErrors getGetQueueErrors() {
      return new GetQueueErrors(DaggerApplicationComponent.this.providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Eight interactors go to the play fragment factory in a fixed order. Each one is constructed
     * anew here, so this factory does not share instances with any other factory.
     */
    private PlayViewModelFactory getPlayViewModelFactory() {
      return MainActivityModule_ProvidesPlayFragmentViewModelFactoryFactory.providesPlayFragmentViewModelFactory(mainActivityModule, getGetPlayInfo(), getGetPlayState(), getInvokePlayAction(), getGetAvailableControls(), getGetTrackTime(), getGetStoppedState(), getSeekToTime(), getGetQueueErrors());
    }

    /**
     * The current queue index is read from the play repository, not from the browse queue
     * repository.
     */
    private GetCurrentPlayQueueIndex getGetCurrentPlayQueueIndex() {
      return new GetCurrentPlayQueueIndex(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Queue browsing, row listing, selecting, moving and removing all go through the browse queue
     * repository.
     */
    private BrowsePlayQueue getBrowsePlayQueue() {
      return new BrowsePlayQueue(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetQueueBrowseRows getGetQueueBrowseRows() {
      return new GetQueueBrowseRows(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Built on the local player, the same source as GetQueueErrors.
     */
    private GetNewQueueEvent getGetNewQueueEvent() {
      return new GetNewQueueEvent(DaggerApplicationComponent.this.providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetPlayMetadata getGetPlayMetadata() {
      return new GetPlayMetadata(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * The queue duration comes from the play repository, not from the browse queue repository.
     */
    private GetQueueDuration getGetQueueDuration() {
      return new GetQueueDuration(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private SelectQueueRow getSelectQueueRow() {
      return new SelectQueueRow(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private MoveQueueRow getMoveQueueRow() {
      return new MoveQueueRow(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * RemoveQueueRows wraps the same repository as MoveQueueRow and SelectQueueRow. Each call
     * still yields a separate interactor object.
     */
    private RemoveQueueRows getRemoveQueueRows() {
      return new RemoveQueueRows(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

  }
}
