package de.talnedex.musicnavigator.ui.injection;
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.browse.ClearAirableCache;
import de.talnedex.musicnavigator.domain.interactor.device.ChangeAnalogVolume;
import de.talnedex.musicnavigator.domain.interactor.device.GetDeviceStatus;
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleMute;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpA;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpB;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOff;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOn;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOff;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOn;
import de.talnedex.musicnavigator.domain.interactor.device.VolumeDown;
import de.talnedex.musicnavigator.domain.interactor.device.VolumeUp;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.presentation.main.CloseConfirmationVieModelFactory;
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModelFactory;
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModelFactory;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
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
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesCloseConfirmationViewModelFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesPlayQueueViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesPlayVolumeViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.main.MainActivity;

import javax.inject.Provider;

/**
 * Root implementation of ApplicationComponent. It holds the application-level providers and
 * creates the per-activity subcomponent that builds use cases and view-model factories for
 * MainActivity.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Application-level providers shared by every MainActivity subcomponent. They are not final, so
   * they must be assigned before any subcomponent calls get() on them. Otherwise the use-case
   * builders below fail with a NullPointerException.
   */
  private Provider<ThreadExecutor> provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<BrowseRepository> provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * SetVolume is the only use case taken from an application-level provider. Every other device
   * use case is constructed directly in the subcomponent.
   */
  private Provider<SetVolume> provideSetVolume$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Inner, non-static class: it reads the outer component's providers and methods through
   * DaggerApplicationComponent.this. So it cannot exist without an enclosing
   * DaggerApplicationComponent instance.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * The module every Provides method in this subcomponent is called on. It is passed in
     * explicitly rather than created per call, so all view-model factories here share this one
     * module instance.
     */
    private final MainActivityModule mainActivityModule;

    /**
     * One provider per fragment, dialog or popup bound for MainActivity. Adding a screen means
     * adding a field here and assigning it in initialize.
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

    private PlayQueueViewModelFactory getPlayQueueViewModelFactory() {
      // Each call produces a new PlayQueueViewModelFactory with freshly obtained use cases.
      // Calling it twice yields two independent factories.
      return MainActivityModule_ProvidesPlayQueueViewModelFactoryFactory.providesPlayQueueViewModelFactory(mainActivityModule, getGetCurrentPlayQueueIndex(), getBrowsePlayQueue(), getGetQueueBrowseRows(), getGetNewQueueEvent(), getGetPlayInfo(), getGetPlayMetadata(), getGetQueueDuration(), getSelectQueueRow(), getMoveQueueRow(), getRemoveQueueRows());
    }

    private GetDeviceStatus getGetDeviceStatus() {
      // Every device use case takes the device repository, thread executor and post-execution
      // thread in this order. A new instance is made on each call with no caching here, so two
      // callers never receive the same use case object. Whether the three dependencies are shared
      // depends on how the outer providers are scoped.
      return new GetDeviceStatus(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private ToggleMute getToggleMute() {
      return new ToggleMute(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private ChangeAnalogVolume getChangeAnalogVolume() {
      return new ChangeAnalogVolume(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private VolumeUp getVolumeUp() {
      return new VolumeUp(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private VolumeDown getVolumeDown() {
      return new VolumeDown(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private ToggleSpA getToggleSpA() {
      return new ToggleSpA(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private ToggleSpB getToggleSpB() {
      return new ToggleSpB(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private TurnSpAOn getTurnSpAOn() {
      return new TurnSpAOn(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private TurnSpAOff getTurnSpAOff() {
      return new TurnSpAOff(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private TurnSpBOn getTurnSpBOn() {
      return new TurnSpBOn(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private TurnSpBOff getTurnSpBOff() {
      return new TurnSpBOff(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private PlayVolumeViewModelFactory getPlayVolumeViewModelFactory() {
      // Argument order must match the parameter order of providesPlayVolumeViewModelFactory
      // exactly, since the call is positional. GetVolume comes from the outer component and
      // SetVolume from an application-level provider. The other twelve use cases are built fresh
      // by this subcomponent on each call.
      return MainActivityModule_ProvidesPlayVolumeViewModelFactoryFactory.providesPlayVolumeViewModelFactory(mainActivityModule, DaggerApplicationComponent.this.getGetVolume(), provideSetVolume$MusicNavigator_v1_23_carusoReleaseProvider.get(), getGetDeviceStatus(), getToggleMute(), getChangeAnalogVolume(), getVolumeUp(), getVolumeDown(), getToggleSpA(), getToggleSpB(), getTurnSpAOn(), getTurnSpAOff(), getTurnSpBOn(), getTurnSpBOff());
    }

    private ClearAirableCache getClearAirableCache() {
      // Uses the browse repository rather than the device repository. This is the only use case
      // built here that does so.
      return new ClearAirableCache(provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private CloseConfirmationVieModelFactory getCloseConfirmationVieModelFactory() {
      // Mixes the outer component's GetQueueActive and ClearQueue with a ClearAirableCache built
      // here. So this one factory draws on both the application-level and the activity-level
      // bindings.
      return MainActivityModule_ProvidesCloseConfirmationViewModelFactory.providesCloseConfirmationViewModel(mainActivityModule, DaggerApplicationComponent.this.getGetQueueActive(), getClearAirableCache(), DaggerApplicationComponent.this.getClearQueue());
    }

    /**
     * Fills every fragment-factory provider. These fields are not final and stay null until this
     * runs, so it must finish before any fragment of this activity is injected through them. The
     * module and activity parameters are not read here.
     */
    private void initialize(MainActivityModule module, MainActivity activity) {
      // Each provider builds a new factory on every get() rather than keeping one. A factory
      // therefore exists only once a fragment of that kind is injected, and two injections never
      // share one.
      this.sourcesFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent.Factory get(
            ) {
          return new SourcesFragmentSubcomponentFactory();
        }
      };
      this.configuredDevicesDialogSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent.Factory get(
            ) {
          return new ConfiguredDevicesDialogSubcomponentFactory();
        }
      };
      this.containerBrowseFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent.Factory get(
            ) {
          return new ContainerBrowseFragmentSubcomponentFactory();
        }
      };
      this.albumBrowseFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent.Factory get(
            ) {
          return new AlbumBrowseFragmentSubcomponentFactory();
        }
      };
      this.playlistsFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent.Factory get(
            ) {
          return new PlaylistsFragmentSubcomponentFactory();
        }
      };
      this.playFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent.Factory get(
            ) {
          return new PlayFragmentSubcomponentFactory();
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get(
            ) {
          return new SettingsFragmentSubcomponentFactory();
        }
      };
      this.sendLogsFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent.Factory get(
            ) {
          return new SendLogsFragmentSubcomponentFactory();
        }
      };
      this.searchFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory get(
            ) {
          return new SearchFragmentSubcomponentFactory();
        }
      };
      this.powerOffWarningFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent.Factory get(
            ) {
          return new PowerOffWarningFragmentSubcomponentFactory();
        }
      };
      this.aboutFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindAboutFragment.AboutFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindAboutFragment.AboutFragmentSubcomponent.Factory get(
            ) {
          return new AboutFragmentSubcomponentFactory();
        }
      };
      this.favoritesFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory get(
            ) {
          return new FavoritesFragmentSubcomponentFactory();
        }
      };
      this.closeConfirmationFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent.Factory get(
            ) {
          return new CloseConfirmationFragmentSubcomponentFactory();
        }
      };
      this.spotifyConnectPopupSubcomponentFactoryProvider = new Provider<MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent.Factory get(
            ) {
          return new SpotifyConnectPopupSubcomponentFactory();
        }
      };
      this.mainUIExtensionFragmentSubcomponentFactoryProvider = new Provider<CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent.Factory>() {
        @Override
        public CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent.Factory get(
            ) {
          return new MainUIExtensionFragmentSubcomponentFactory();
        }
      };
    }
  }
}
