package de.talnedex.musicnavigator.ui.injection;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import de.talnedex.musicnavigator.data.browse.QueueContextMenu;
import de.talnedex.musicnavigator.data.browse.queue.UpnpQueueBrowseSource;
import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource;
import de.talnedex.musicnavigator.data.browse.upnp.UpnpContextMenu;
import de.talnedex.musicnavigator.data.browse.usb.UsbContextMenu;
import de.talnedex.musicnavigator.data.queue.local_queue.TrackInfoSender;
import de.talnedex.musicnavigator.data.repository.QueueRepository;
import de.talnedex.musicnavigator.data.repository.UpnpBrowse;
import de.talnedex.musicnavigator.data.repository.UpnpDiscovery;
import de.talnedex.musicnavigator.data.settings.SettingsSourceProvider;
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RemoveFromFavorites;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RenamePlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpFilter;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpRescan;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer;
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume;
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume;
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StartApp;
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StopApp;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive;
import de.talnedex.musicnavigator.domain.interactor.play.SetPlayerServiceActive;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.ProgramLoader;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.SendLogs;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.TutorialsSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.LogEnabledSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.SelectAppSettingRow;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.editable.SelectCarusoSettingRow;
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager;
import de.talnedex.musicnavigator.ui.ThemeUtils;
import de.talnedex.musicnavigator.ui.UINavigator;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoApplicationModelModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindStartupActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindWlanWizardActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ServicesBindingModule_ContributePlaybackControlService;
import de.talnedex.musicnavigator.ui.main.MainActivity;
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService;
import de.talnedex.musicnavigator.ui.startup.StartupActivity;
import de.talnedex.musicnavigator.ui.wlanwizard.WlanWizardActivity;
import de.talnedex.musicnavigator.upnp.UpnpServiceConnection;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the app. Its only constructor is private, so instances come from builder();
 * every provider field below stays null until the constructor has run both initialize steps.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<WifiConnectionManager> provideWifiConnectionManagerProvider;

  private Provider<UsbContextMenu> usbContextMenuProvider;

  private Provider<UINavigator> provideUiNavigatorProvider;

  private Provider<UpnpRescan> upnpRescanProvider;

  private Provider<UpnpFilter> upnpFilterProvider;

  private Provider<StringTranslation> provideStringTranslationProvider;

  private Provider<RenamePlaylist> renamePlaylistProvider;

  private Provider<RemoveFromFavorites> removeFromFavoritesProvider;

  private Provider<TutorialsSection> tutorialsSectionProvider;

  private Provider<ThemeUtils> provideThemeUtilsProvider;

  private Provider<SendLogs> sendLogsProvider;

  private Provider<SelectCarusoSettingRow> selectCarusoSettingRowProvider;

  private Provider<SelectAppSettingRow> selectAppSettingRowProvider;

  private Provider<StartApp> startAppProvider;

  private Provider<StopApp> stopAppProvider;

  private Provider<SetVolume> provideSetVolume$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<SetPlayerServiceActive> setPlayerServiceActiveProvider;

  private Provider<ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent.Factory> startupActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent.Factory> wlanWizardActivitySubcomponentFactoryProvider;

  private Provider<ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory> playbackControlServiceSubcomponentFactoryProvider;

  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PlayRepository> providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<LocalPlayer> providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<SettingsSourceProvider> provideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<SettingsBrowseRepository> provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AppSettingsRepository> provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<QueueRepository> provideQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PreloadQueue> providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<ProgramLoader> provideProgramLoader$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<TrackInfoSender> provideTrackSender$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<UpnpServiceConnection> provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<UpnpBrowse> provideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<UpnpBrowseSource> provideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<SourceRepository> provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<UpnpQueueBrowseSource> upnpQueueBrowseSourceProvider;

  private Provider<UpnpDiscovery> provideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<UpnpContextMenu> upnpContextMenuProvider;

  private Provider<QueueContextMenu> queueContextMenuProvider;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      CarusoApplicationModelModule carusoApplicationModelModuleParam,
      CarusoDataModule carusoDataModuleParam, CarusoCacheModule carusoCacheModuleParam,
      CarusoUpnpModule carusoUpnpModuleParam, CarusoTunnelModule carusoTunnelModuleParam,
      RemoteModule remoteModuleParam, Application applicationParam) {
    // Both initialize calls must finish in the constructor, before any getter below runs, because
    // the getters call get() on these fields with no null check.
    initialize(applicationModuleParam, carusoApplicationModelModuleParam, carusoDataModuleParam, carusoCacheModuleParam, carusoUpnpModuleParam, carusoTunnelModuleParam, remoteModuleParam, applicationParam);
    initialize2(applicationModuleParam, carusoApplicationModelModuleParam, carusoDataModuleParam, carusoCacheModuleParam, carusoUpnpModuleParam, carusoTunnelModuleParam, remoteModuleParam, applicationParam);

  }

  /**
   * Only way to create the component; the private constructor takes the modules and the
   * Application.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each injectable Android class to the provider of its subcomponent factory. The raw
   * (Provider) casts are needed because a Provider of a specific subcomponent factory is not a
   * Provider<AndroidInjector.Factory<?>> under Java's invariant generics. The 4 passed to
   * newMapBuilder matches the four put calls. A new activity or service that needs injection needs
   * both a field above and an entry here.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4).put(StartupActivity.class, (Provider) startupActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(WlanWizardActivity.class, (Provider) wlanWizardActivitySubcomponentFactoryProvider).put(PlaybackControlService.class, (Provider) playbackControlServiceSubcomponentFactoryProvider).build();
  }

  /**
   * Builds a new dispatcher on every call. Lookups go by the exact runtime class in the map above.
   * The empty second map means nothing is keyed by class name, so a class missing from the first
   * map cannot be injected through this dispatcher.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Returns a new instance on each call. Whether the translation and settings objects are shared
   * between calls depends on how their providers are scoped.
   */
  private LogEnabledSetting getLogEnabledSetting() {
    return new LogEnabledSetting(provideStringTranslationProvider.get(), provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Use cases built here all take a repository first, then the thread executor, then the
   * post-execution thread. The argument order must match each constructor.
   */
  private GetPlayerServiceActive getGetPlayerServiceActive() {
    return new GetPlayerServiceActive(providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Reads from the device repository, the same source GetVolume uses.
   */
  private GetCurrentPlayer getGetCurrentPlayer() {
    return new GetCurrentPlayer(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Uses the local player, not the device repository, so clearing acts on the queue that
   * LocalPlayer holds.
   */
  private ClearQueue getClearQueue() {
    return new ClearQueue(providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Uses the same local player source as ClearQueue, so both act on the same queue.
   */
  private GetQueueActive getGetQueueActive() {
    return new GetQueueActive(providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Takes the same two dependencies in the same order as LogEnabledSetting. The result is a new
   * instance on each call.
   */
  private AppThemeSection getAppThemeSection() {
    return new AppThemeSection(provideStringTranslationProvider.get(), provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Reads from the device repository, like GetCurrentPlayer. The matching SetVolume comes from its
   * own provider field instead of being built here.
   */
  private GetVolume getGetVolume() {
    return new GetVolume(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

}
