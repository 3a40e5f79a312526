package de.talnedex.musicnavigator.ui.injection;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseFavorites;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlaylists;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseSource;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseConfiguration;
import de.talnedex.musicnavigator.domain.interactor.device.AddNewDevice;
import de.talnedex.musicnavigator.domain.interactor.device.GetConnectionError;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentDeviceRemoved;
import de.talnedex.musicnavigator.domain.interactor.device.GetDevicePoweredOff;
import de.talnedex.musicnavigator.domain.interactor.device.GetHideBrowse;
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange;
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDevicePoweredOn;
import de.talnedex.musicnavigator.domain.interactor.source.GetActiveBrowseSource;
import de.talnedex.musicnavigator.domain.interactor.source.ResetActiveBrowseSource;
import de.talnedex.musicnavigator.domain.interactor.source.SetAcceptBrowseSourceChange;
import de.talnedex.musicnavigator.domain.interactor.source.SetActiveBrowseSource;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;
import de.talnedex.musicnavigator.ui.browse.AlbumBrowseFragment;
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseFragment;
import de.talnedex.musicnavigator.ui.browse.search.SearchFragment;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindStartupActivity;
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
import de.talnedex.musicnavigator.ui.main.CloseConfirmationFragment;
import de.talnedex.musicnavigator.ui.main.MainActivity;
import de.talnedex.musicnavigator.ui.main.SpotifyConnectPopup;
import de.talnedex.musicnavigator.ui.main.extensions.MainUIExtensionFragment;
import de.talnedex.musicnavigator.ui.main.favorites.FavoritesFragment;
import de.talnedex.musicnavigator.ui.main.playlists.PlaylistsFragment;
import de.talnedex.musicnavigator.ui.main.sources.PowerOffWarningFragment;
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment;
import de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog.ConfiguredDevicesDialog;
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService;
import de.talnedex.musicnavigator.ui.play.PlayFragment;
import de.talnedex.musicnavigator.ui.settings.AboutFragment;
import de.talnedex.musicnavigator.ui.settings.SendLogsFragment;
import de.talnedex.musicnavigator.ui.settings.SettingsFragment;
import de.talnedex.musicnavigator.ui.startup.StartupActivity;
import de.talnedex.musicnavigator.ui.wlanwizard.WlanWizardActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component holding providers for the four repositories, the two executors, and
 * the factories of the activity and service subcomponents. These fields are not final. Each must
 * be assigned before any subcomponent calls get() on it, or that call throws NullPointerException.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<BrowseRepository> provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DiscoveryRepository> provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<SourceRepository> provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Factory providers for the service and activity subcomponents. They are read from inside
   * MainActivitySubcomponentImpl as well, which puts them into its dispatch map.
   */
  private Provider<ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory> playbackControlServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent.Factory> startupActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent.Factory> wlanWizardActivitySubcomponentFactoryProvider;

  /**
   * An inner, non-static class, so it can reach the application-level providers through
   * DaggerApplicationComponent.this. Its own fields hold only the fragment and dialog factory
   * providers that belong under the main activity.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * Each field below backs exactly one fragment or dialog entry in the dispatch map. Adding a
     * fragment means adding a field here, an entry in the map, and a new size hint.
     */
    private Provider<MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent.Factory> sourcesFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent.Factory> configuredDevicesDialogSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent.Factory> containerBrowseFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent.Factory> albumBrowseFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent.Factory> playlistsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent.Factory> playFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent.Factory> sendLogsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent.Factory> powerOffWarningFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindAboutFragment.AboutFragmentSubcomponent.Factory> aboutFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent.Factory> closeConfirmationFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent.Factory> spotifyConnectPopupSubcomponentFactoryProvider;

    private Provider<CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent.Factory> mainUIExtensionFragmentSubcomponentFactoryProvider;

    /**
     * Builds the class-keyed lookup table for this subcomponent's dispatcher. The activities and
     * the service are listed again beside this subcomponent's fragments, so the dispatcher can
     * find every injectable type reachable from here. A type left out of this map cannot be
     * injected through this dispatcher; DispatchingAndroidInjector.inject throws
     * IllegalArgumentException for a class with no factory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each entry pairs a class with the provider of its injector factory. The raw (Provider)
      // casts are needed because Provider<X.Factory> is not a Provider<AndroidInjector.Factory<?>>
      // under Java's invariant generics. The compiler therefore does not check that a factory
      // matches its key class, so a mismatched pair would only fail when that class is injected.
      // The size hint 19 is 4 entries from the enclosing component plus 15 fragment entries. Keep
      // it in step when adding or removing a binding.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(19).put(StartupActivity.class, (Provider) DaggerApplicationComponent.this.startupActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerApplicationComponent.this.mainActivitySubcomponentFactoryProvider).put(WlanWizardActivity.class, (Provider) DaggerApplicationComponent.this.wlanWizardActivitySubcomponentFactoryProvider).put(PlaybackControlService.class, (Provider) DaggerApplicationComponent.this.playbackControlServiceSubcomponentFactoryProvider).put(SourcesFragment.class, (Provider) sourcesFragmentSubcomponentFactoryProvider).put(ConfiguredDevicesDialog.class, (Provider) configuredDevicesDialogSubcomponentFactoryProvider).put(ContainerBrowseFragment.class, (Provider) containerBrowseFragmentSubcomponentFactoryProvider).put(AlbumBrowseFragment.class, (Provider) albumBrowseFragmentSubcomponentFactoryProvider).put(PlaylistsFragment.class, (Provider) playlistsFragmentSubcomponentFactoryProvider).put(PlayFragment.class, (Provider) playFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(SendLogsFragment.class, (Provider) sendLogsFragmentSubcomponentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider).put(PowerOffWarningFragment.class, (Provider) powerOffWarningFragmentSubcomponentFactoryProvider).put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider).put(FavoritesFragment.class, (Provider) favoritesFragmentSubcomponentFactoryProvider).put(CloseConfirmationFragment.class, (Provider) closeConfirmationFragmentSubcomponentFactoryProvider).put(SpotifyConnectPopup.class, (Provider) spotifyConnectPopupSubcomponentFactoryProvider).put(MainUIExtensionFragment.class, (Provider) mainUIExtensionFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Creates a new dispatcher on every call and rebuilds the map each time. Nothing here caches
     * either one.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name, is always empty here, so lookups rely on the
      // class-keyed map alone.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Every use-case getter below builds a new instance on each call. Each one calls get() on its
     * providers at that moment, so whether repositories and executors are shared between use cases
     * depends on how those providers are scoped. Every use case takes the thread executor and the
     * post-execution thread as its last two arguments.
     */
    private GetCurrentDeviceRemoved getGetCurrentDeviceRemoved() {
      return new GetCurrentDeviceRemoved(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetConnectionError getGetConnectionError() {
      return new GetConnectionError(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetActiveBrowseSource getGetActiveBrowseSource() {
      return new GetActiveBrowseSource(DaggerApplicationComponent.this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private SetActiveBrowseSource getSetActiveBrowseSource() {
      // Takes both the source repository and the device repository. Unlike the other source use
      // cases, setting the active source draws on device state as well.
      return new SetActiveBrowseSource(DaggerApplicationComponent.this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private SetAcceptBrowseSourceChange getSetAcceptBrowseSourceChange() {
      return new SetAcceptBrowseSourceChange(DaggerApplicationComponent.this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private ResetActiveBrowseSource getResetActiveBrowseSource() {
      return new ResetActiveBrowseSource(DaggerApplicationComponent.this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetHideBrowse getGetHideBrowse() {
      // Combines device and source repositories, device first. It is the only getter here that
      // mixes those two.
      return new GetHideBrowse(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private BrowseSource getBrowseSource() {
      return new BrowseSource(DaggerApplicationComponent.this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private BrowsePlaylists getBrowsePlaylists() {
      return new BrowsePlaylists(DaggerApplicationComponent.this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private BrowseFavorites getBrowseFavorites() {
      return new BrowseFavorites(DaggerApplicationComponent.this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetBrowseConfiguration getGetBrowseConfiguration() {
      return new GetBrowseConfiguration(DaggerApplicationComponent.this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private AddNewDevice getAddNewDevice() {
      // Needs the discovery repository as well as the device repository, in that order after the
      // device one.
      return new AddNewDevice(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetDevicePoweredOff getGetDevicePoweredOff() {
      return new GetDevicePoweredOff(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private MonitorDevicePoweredOn getMonitorDevicePoweredOn() {
      // The discovery repository is passed before the device repository here, the reverse of
      // AddNewDevice. The constructor's parameter order decides this. Because the two types
      // differ, swapping them would not compile.
      return new MonitorDevicePoweredOn(DaggerApplicationComponent.this.provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private ListenNetworkTypeChange getListenNetworkTypeChange() {
      // Uses only the discovery repository, not the device repository.
      return new ListenNetworkTypeChange(DaggerApplicationComponent.this.provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }
  }
}
