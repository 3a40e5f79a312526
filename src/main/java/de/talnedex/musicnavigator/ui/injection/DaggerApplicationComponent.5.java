package de.talnedex.musicnavigator.ui.injection;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.internal.Preconditions;
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlayQueue;
import de.talnedex.musicnavigator.domain.interactor.device.GetAvailableNetworks;
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkChange;
import de.talnedex.musicnavigator.domain.interactor.device.SaveNetworkConfiguration;
import de.talnedex.musicnavigator.domain.interactor.device.StartWlanWizard;
import de.talnedex.musicnavigator.domain.interactor.device.VolumeDown;
import de.talnedex.musicnavigator.domain.interactor.device.VolumeUp;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayState;
import de.talnedex.musicnavigator.domain.interactor.queue.GetLocalQueueCurrentRow;
import de.talnedex.musicnavigator.domain.interactor.queue.HasAvailableSkips;
import de.talnedex.musicnavigator.domain.interactor.queue.InvokeLocalQueueAction;
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager;
import de.talnedex.musicnavigator.presentation.ApplicationViewModel;
import de.talnedex.musicnavigator.presentation.startup.WlanWizardViewModelFactory;
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication;
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication_MembersInjector;
import de.talnedex.musicnavigator.ui.UINavigator;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindWlanWizardActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ServicesBindingModule_ContributePlaybackControlService;
import de.talnedex.musicnavigator.ui.injection.ui.main.CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindAboutFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindBrowseAlbumFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindBrowseFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindCloseConfirmationFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindConfiguredDevicesDialog;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindFavoritesFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindPlayFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindPlaylistsFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindPowerOffWarningFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindSearchFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindSendLogsFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindSettingsFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindSourcesFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindSpotifyConnectFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule;
import de.talnedex.musicnavigator.ui.injection.ui.startup.WlanWizardActivityModule;
import de.talnedex.musicnavigator.ui.injection.ui.startup.WlanWizardActivityModule_ProvideWlanWizardViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.main.MainActivity;
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService;
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService_MembersInjector;
import de.talnedex.musicnavigator.ui.wlanwizard.WlanWizardActivity;
import de.talnedex.musicnavigator.ui.wlanwizard.WlanWizardActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Root injector for the application. The nested subcomponents for the wizard activity, the
 * playback service and the main activity are inner classes, so they read the same provider fields
 * held here rather than getting their own copies.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These providers are read with get() at every injection point below. Whether a call returns a
   * shared or a new object depends on how each provider is bound, not on this class.
   */
  private Provider<ApplicationViewModel> provideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<BrowseQueueRepository> provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<DiscoveryRepository> provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<PlayRepository> providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<ThreadExecutor> provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<UINavigator> provideUiNavigatorProvider;
  private Provider<WifiConnectionManager> provideWifiConnectionManagerProvider;
  private Provider<LocalPlayer> providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Java picks this overload only when the static type is plain DaggerApplication. It then sets
   * the Android injector alone, and none of the MusicNavigatorApplication members are filled.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * Chosen over the DaggerApplication overload whenever the argument's static type is
   * MusicNavigatorApplication, so all of its members get injected.
   */
  @Override
  public void inject(MusicNavigatorApplication application) {
    injectMusicNavigatorApplication(application);
  }

  private DaggerApplication injectDaggerApplication(DaggerApplication application) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        application, getDispatchingAndroidInjectorOfObject());
    return application;
  }

  private MusicNavigatorApplication injectMusicNavigatorApplication(
      MusicNavigatorApplication application) {
    // Sets the same base-class injector as injectDaggerApplication before the subclass members.
    // The application can then dispatch injection to activities and services whichever overload
    // was used.
    DaggerApplication_MembersInjector.injectAndroidInjector(
        application, getDispatchingAndroidInjectorOfObject());
    // The remaining members are filled in the order listed here, and each value is fetched at this
    // moment rather than kept in this class.
    MusicNavigatorApplication_MembersInjector.injectApplicationViewModel(
        application, provideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseProvider.get());
    MusicNavigatorApplication_MembersInjector.injectLogEnabled(application, getLogEnabledSetting());
    MusicNavigatorApplication_MembersInjector.injectIsServiceActive(
        application, getGetPlayerServiceActive());
    return application;
  }

  /**
   * One instance is made per WlanWizardActivity injection. The activity argument is not stored;
   * only the module is kept, because the view-model factory method needs it.
   */
  private final class WlanWizardActivitySubcomponentImpl
      implements ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent {
    private final WlanWizardActivityModule wlanWizardActivityModule;

    private WlanWizardActivitySubcomponentImpl(
        WlanWizardActivityModule wlanWizardActivityModule, WlanWizardActivity activity) {

      this.wlanWizardActivityModule = wlanWizardActivityModule;
    }

    /**
     * Each call builds a new use case. Every use case in this class takes its repository or
     * repositories first, then the ThreadExecutor and the PostExecutionThread.
     */
    private GetAvailableNetworks getGetAvailableNetworks() {
      return new GetAvailableNetworks(
          provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * This is the only wizard use case that needs both the device and the discovery repository.
     */
    private StartWlanWizard getStartWlanWizard() {
      return new StartWlanWizard(
          provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private SaveNetworkConfiguration getSaveNetworkConfiguration() {
      return new SaveNetworkConfiguration(
          provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private ListenNetworkChange getListenNetworkChange() {
      return new ListenNetworkChange(
          provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Every call builds four new use cases, evaluated left to right as arguments. Calling this
     * twice gives two factories that share no use-case instances.
     */
    private WlanWizardViewModelFactory getWlanWizardViewModelFactory() {
      return WlanWizardActivityModule_ProvideWlanWizardViewModelFactoryFactory.provideWlanWizardViewModelFactory(
          wlanWizardActivityModule,
          getGetAvailableNetworks(),
          getStartWlanWizard(),
          getSaveNetworkConfiguration(),
          getListenNetworkChange(),
          provideWifiConnectionManagerProvider.get());
    }

    @Override
    public void inject(WlanWizardActivity activity) {
      injectWlanWizardActivity(activity);
    }

    /**
     * The injector is set first, then the view-model factory, then the navigator. The same
     * activity is returned so the call can be chained.
     */
    private WlanWizardActivity injectWlanWizardActivity(WlanWizardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      WlanWizardActivity_MembersInjector.injectWizardViewModelFactory(
          instance, getWlanWizardViewModelFactory());
      WlanWizardActivity_MembersInjector.injectUiNavigator(
          instance, provideUiNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Creates a WlanWizardActivitySubcomponentImpl with a new WlanWizardActivityModule each time, so
   * no module state carries over between activity instances.
   */
  private final class WlanWizardActivitySubcomponentFactory
      implements ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent create(
        WlanWizardActivity activity) {
      // A null activity fails here with NullPointerException, before any module or subcomponent is
      // created.
      Preconditions.checkNotNull(activity);
      return new WlanWizardActivitySubcomponentImpl(new WlanWizardActivityModule(), activity);
    }
  }

  /**
   * The service argument is accepted but not kept. Every dependency comes from the outer
   * component's providers.
   */
  private final class PlaybackControlServiceSubcomponentImpl
      implements ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent {
    private PlaybackControlServiceSubcomponentImpl(PlaybackControlService service) {}

    private GetLocalQueueCurrentRow getGetLocalQueueCurrentRow() {
      return new GetLocalQueueCurrentRow(
          providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private InvokeLocalQueueAction getInvokeLocalQueueAction() {
      return new InvokeLocalQueueAction(
          providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetPlayState getGetPlayState() {
      return new GetPlayState(
          providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private HasAvailableSkips getHasAvailableSkips() {
      return new HasAvailableSkips(
          providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private BrowsePlayQueue getBrowsePlayQueue() {
      return new BrowsePlayQueue(
          provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private VolumeUp getVolumeUp() {
      return new VolumeUp(
          provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private VolumeDown getVolumeDown() {
      return new VolumeDown(
          provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    @Override
    public void inject(PlaybackControlService service) {
      injectPlaybackControlService(service);
    }

    /**
     * Injects ten members. Each use case is newly built for this service instance.
     * getGetPlayerServiceActive and getGetVolume belong to the outer component, and
     * isServiceActive comes from the same method used for the application.
     */
    private PlaybackControlService injectPlaybackControlService(PlaybackControlService instance) {
      PlaybackControlService_MembersInjector.injectGetLocalQueueCurrentRow(
          instance, getGetLocalQueueCurrentRow());
      PlaybackControlService_MembersInjector.injectInvokeLocalQueueAction(
          instance, getInvokeLocalQueueAction());
      PlaybackControlService_MembersInjector.injectGetPlayState(instance, getGetPlayState());
      PlaybackControlService_MembersInjector.injectHasAvailableSkips(
          instance, getHasAvailableSkips());
      PlaybackControlService_MembersInjector.injectBrowsePlayQueue(
          instance, getBrowsePlayQueue());
      // This uses the same getter as MusicNavigatorApplication's isServiceActive member, so both
      // read their value from that one source.
      PlaybackControlService_MembersInjector.injectIsServiceActive(
          instance, getGetPlayerServiceActive());
      PlaybackControlService_MembersInjector.injectGetVolume(
          instance, getGetVolume());
      PlaybackControlService_MembersInjector.injectVolumeUp(
          instance, getVolumeUp());
      PlaybackControlService_MembersInjector.injectVolumeDown(
          instance, getVolumeDown());
      PlaybackControlService_MembersInjector.injectApplicationViewModel(
          instance, provideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Creates a PlaybackControlServiceSubcomponentImpl per service injection.
   */
  private final class PlaybackControlServiceSubcomponentFactory
      implements ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory {
    @Override
    public ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent create(
        PlaybackControlService service) {
      // A null service fails here with NullPointerException, before the subcomponent is built.
      Preconditions.checkNotNull(service);
      return new PlaybackControlServiceSubcomponentImpl(service);
    }
  }

  /**
   * Subcomponent for MainActivity. It holds one provider per fragment subcomponent factory, so
   * each fragment listed below can get its own injector.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * These factory providers are not final. They are assigned in initialize, which the
     * constructor calls, so they are set before this subcomponent is used.
     */
    private Provider<MainActivityFragmentBindingModule_BindAboutFragment.AboutFragmentSubcomponent.Factory>
        aboutFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent.Factory>
        closeConfirmationFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent.Factory>
        powerOffWarningFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>
        settingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent.Factory>
        playFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent.Factory>
        sourcesFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory>
        favoritesFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent.Factory>
        configuredDevicesDialogSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent.Factory>
        containerBrowseFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent.Factory>
        playlistsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent.Factory>
        albumBrowseFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory>
        searchFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent.Factory>
        spotifyConnectPopupSubcomponentFactoryProvider;

    private Provider<CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent.Factory>
        mainUIExtensionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent.Factory>
            sendLogsFragmentSubcomponentFactoryProvider;

    /**
     * Kept for bindings that need MainActivityModule after the constructor returns.
     */
    private final MainActivityModule mainActivityModule;

    private MainActivitySubcomponentImpl(
        MainActivityModule mainActivityModule, MainActivity activity) {
      this.mainActivityModule = mainActivityModule;
      // Runs last in the constructor, after mainActivityModule has been assigned. It also receives
      // the module and the activity directly as arguments.
      initialize(mainActivityModule, activity);
    }
  }
}
