/*
 * Builds the app's object graph from Provider fields. The private constructor runs initialize and
 * then initialize2, which assign one Provider per application binding in dependency order.
 * Long-lived services are wrapped in DoubleCheck, so each is created once, on its first get().
 * Android objects are injected through DispatchingAndroidInjector instances whose class-keyed maps
 * point at subcomponent factories. StartupActivity, MainActivity, WlanWizardActivity and
 * PlaybackControlService each get a subcomponent, and the first two add fragment subcomponents
 * that read the root fields directly. A Builder holding the Application is the only way to obtain
 * an instance.
 */
package de.talnedex.musicnavigator.ui.injection;

import android.app.Application;
import android.content.Context;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import de.talnedex.musicnavigator.cache.PreferencesHelper;
import de.talnedex.musicnavigator.cache.db.AirableCacheDatabase;
import de.talnedex.musicnavigator.cache.db.DevicesDatabase;
import de.talnedex.musicnavigator.cache.db.MediaDatabase;
import de.talnedex.musicnavigator.cache.db.PlaylistDatabase;
import de.talnedex.musicnavigator.data.browse.GenericContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler;
import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler_Factory;
import de.talnedex.musicnavigator.data.browse.QueueContextMenu;
import de.talnedex.musicnavigator.data.browse.QueueContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource;
import de.talnedex.musicnavigator.data.browse.airable.AirableContextMenu;
import de.talnedex.musicnavigator.data.browse.airable.AirableContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseContextMenu;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource_Factory;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistContextMenu;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource;
import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource_Factory;
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource;
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource_Factory;
import de.talnedex.musicnavigator.data.browse.queue.UpnpQueueBrowseSource;
import de.talnedex.musicnavigator.data.browse.queue.UpnpQueueBrowseSource_Factory;
import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource;
import de.talnedex.musicnavigator.data.browse.upnp.UpnpContextMenu;
import de.talnedex.musicnavigator.data.browse.upnp.UpnpContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.usb.CarusoUsbBrowseSource;
import de.talnedex.musicnavigator.data.browse.usb.CarusoUsbBrowseSource_Factory;
import de.talnedex.musicnavigator.data.browse.usb.UsbContextMenu;
import de.talnedex.musicnavigator.data.browse.usb.UsbContextMenu_Factory;
import de.talnedex.musicnavigator.data.executor.JobExecutor_Factory;
import de.talnedex.musicnavigator.data.play.PlaybackSourceProvider;
import de.talnedex.musicnavigator.data.play.factory.PlaybackSourceFactory;
import de.talnedex.musicnavigator.data.queue.local_queue.LocalPlaybackManager;
import de.talnedex.musicnavigator.data.queue.local_queue.LocalPlaybackManager_Factory;
import de.talnedex.musicnavigator.data.queue.local_queue.TrackInfoSender;
import de.talnedex.musicnavigator.data.repository.Airable;
import de.talnedex.musicnavigator.data.repository.AirableAuthenticator;
import de.talnedex.musicnavigator.data.repository.AirableCache;
import de.talnedex.musicnavigator.data.repository.AppSettingsCache;
import de.talnedex.musicnavigator.data.repository.BrowseCache;
import de.talnedex.musicnavigator.data.repository.BrowseSourceProvider;
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.repository.DeviceCache;
import de.talnedex.musicnavigator.data.repository.DeviceRestApi;
import de.talnedex.musicnavigator.data.repository.LS9Tunnel;
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.repository.PlaylistCache;
import de.talnedex.musicnavigator.data.repository.QueueRepository;
import de.talnedex.musicnavigator.data.repository.SourceCache;
import de.talnedex.musicnavigator.data.repository.UpnpBrowse;
import de.talnedex.musicnavigator.data.repository.UpnpDiscovery;
import de.talnedex.musicnavigator.data.repository.logs.AppLogsManager;
import de.talnedex.musicnavigator.data.repository.logs.ArchiveManager;
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager;
import de.talnedex.musicnavigator.data.settings.AppSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.AppSettingsBrowse_Factory;
import de.talnedex.musicnavigator.data.settings.CarusoAudioSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.CarusoAudioSettingsBrowse_Factory;
import de.talnedex.musicnavigator.data.settings.CarusoSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.CarusoSettingsBrowse_Factory;
import de.talnedex.musicnavigator.data.settings.SettingsSourceProvider;
import de.talnedex.musicnavigator.data.sources.CarusoSourceRepositoryImpl;
import de.talnedex.musicnavigator.data.sources.CarusoSourceRepositoryImpl_Factory;
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseFavorites;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseNavigateBack;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlayQueue;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlaylists;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseSource;
import de.talnedex.musicnavigator.domain.interactor.browse.ClearAirableCache;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseConfiguration;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseList;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseRows;
import de.talnedex.musicnavigator.domain.interactor.browse.GetContextMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.GetDeviceCurrentSelectedIndex;
import de.talnedex.musicnavigator.domain.interactor.browse.GetFilteredBrowseRows;
import de.talnedex.musicnavigator.domain.interactor.browse.GetListContextMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.GetQueueBrowseRows;
import de.talnedex.musicnavigator.domain.interactor.browse.InvokeContextMenuAction;
import de.talnedex.musicnavigator.domain.interactor.browse.PreloadPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.SelectFilteredRow;
import de.talnedex.musicnavigator.domain.interactor.browse.SelectRow;
import de.talnedex.musicnavigator.domain.interactor.browse.SetBrowseConfiguration;
import de.talnedex.musicnavigator.domain.interactor.browse.UpdateAirableCredentials;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToPlaylist_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueue;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueueNext;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueueNext_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueue_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.CreateNewPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.CreateNewPlaylist_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylistTrack;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylistTrack_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylist_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RemoveFromFavorites;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RemoveFromFavorites_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RenamePlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RenamePlaylist_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpFilter;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpFilter_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpRescan;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpRescan_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetFavoriteMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetFavoriteMenu_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistMenu_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistTrackMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistTrackMenu_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetSelectPlaylistMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetSelectPlaylistMenu_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetUpnpMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetUpnpMenu_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage;
import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchForm;
import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchRow;
import de.talnedex.musicnavigator.domain.interactor.device.AddNewDevice;
import de.talnedex.musicnavigator.domain.interactor.device.AutoConnect;
import de.talnedex.musicnavigator.domain.interactor.device.AutoConnect_Factory;
import de.talnedex.musicnavigator.domain.interactor.device.CancelDeviceSetup;
import de.talnedex.musicnavigator.domain.interactor.device.ChangeAnalogVolume;
import de.talnedex.musicnavigator.domain.interactor.device.FinishDeviceSetup;
import de.talnedex.musicnavigator.domain.interactor.device.GetAvailableNetworks;
import de.talnedex.musicnavigator.domain.interactor.device.GetConfiguredPlayers;
import de.talnedex.musicnavigator.domain.interactor.device.GetConnectionError;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentDeviceRemoved;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer_Factory;
import de.talnedex.musicnavigator.domain.interactor.device.GetDevicePoweredOff;
import de.talnedex.musicnavigator.domain.interactor.device.GetDeviceStatus;
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveredPlayers;
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveryMode;
import de.talnedex.musicnavigator.domain.interactor.device.GetHideBrowse;
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume;
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume_Factory;
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkChange;
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange;
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDevicePoweredOn;
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDeviceRename;
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDeviceRename_Factory;
import de.talnedex.musicnavigator.domain.interactor.device.RestartDiscovery;
import de.talnedex.musicnavigator.domain.interactor.device.SaveNetworkConfiguration;
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled;
import de.talnedex.musicnavigator.domain.interactor.device.SetCurrentPlayer;
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume;
import de.talnedex.musicnavigator.domain.interactor.device.StartDeviceSetup;
import de.talnedex.musicnavigator.domain.interactor.device.StartWlanWizard;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleDevicePower;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleMute;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpA;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpB;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOff;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOn;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOff;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOn;
import de.talnedex.musicnavigator.domain.interactor.device.VolumeDown;
import de.talnedex.musicnavigator.domain.interactor.device.VolumeUp;
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StartApp;
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StartApp_Factory;
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StopApp;
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StopApp_Factory;
import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs;
import de.talnedex.musicnavigator.domain.interactor.logs.CollectLogs;
import de.talnedex.musicnavigator.domain.interactor.play.GetAvailableControls;
import de.talnedex.musicnavigator.domain.interactor.play.GetCurrentPlayQueueIndex;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayInfo;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayMetadata;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayState;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive_Factory;
import de.talnedex.musicnavigator.domain.interactor.play.GetStoppedState;
import de.talnedex.musicnavigator.domain.interactor.play.GetTrackTime;
import de.talnedex.musicnavigator.domain.interactor.play.InvokePlayAction;
import de.talnedex.musicnavigator.domain.interactor.play.SeekToTime;
import de.talnedex.musicnavigator.domain.interactor.play.SetPlayerServiceActive;
import de.talnedex.musicnavigator.domain.interactor.play.SetPlayerServiceActive_Factory;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue_Factory;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearSourceQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.GetLocalQueueCurrentRow;
import de.talnedex.musicnavigator.domain.interactor.queue.GetNewQueueEvent;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive_Factory;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueContextMenu;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueDuration;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueErrors;
import de.talnedex.musicnavigator.domain.interactor.queue.HasAvailableSkips;
import de.talnedex.musicnavigator.domain.interactor.queue.InvokeLocalQueueAction;
import de.talnedex.musicnavigator.domain.interactor.queue.InvokeQueueContextAction;
import de.talnedex.musicnavigator.domain.interactor.queue.MoveQueueRow;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadProgram;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.ProgramLoader;
import de.talnedex.musicnavigator.domain.interactor.queue.RemoveQueueRows;
import de.talnedex.musicnavigator.domain.interactor.queue.SelectQueueRow;
import de.talnedex.musicnavigator.domain.interactor.settings.BrowseSettingRow;
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSeekerSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRoot;
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingAction;
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingConfirmedAction;
import de.talnedex.musicnavigator.domain.interactor.settings.SelectSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.SendEnterCommand;
import de.talnedex.musicnavigator.domain.interactor.settings.SendLeaveCommand;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteDB;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteDB_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteLogs;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteLogs_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.InvokeAppSettingAction;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.InvokeAppSettingAction_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.SendLogs;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.SendLogs_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowseAppRow;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowseAppRow_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserFullscreenSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserFullscreenSetting_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSetting_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSizeSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSizeSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DeviceManualSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DeviceManualSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DevicesDatabaseSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DevicesDatabaseSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectDescription;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectDescription_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSetting_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FeedbackSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FeedbackSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAboutSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAboutSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAppSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAppSettingsRows_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetBrowseConfigurationSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetBrowseConfigurationSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetDatabaseSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetDatabaseSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetLogSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetLogSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetRootSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetRootSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.SupportSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.TutorialsSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.TutorialsSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.ChangeEditableAppSettings;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.ChangeEditableAppSettings_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.LogEnabledSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.LogEnabledSetting_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.PermissionRequestedSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.SelectAppSettingRow;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.SelectAppSettingRow_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.BrowseCarusoRow;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.BrowseCarusoRow_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoDeviceLanguageSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoDeviceLanguageSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoStreamingQualitySection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoStreamingQualitySection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSettingsRows_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.editable.SelectCarusoSettingRow;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.editable.SelectCarusoSettingRow_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.BrowseCarusoAudioRow;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.BrowseCarusoAudioRow_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSettingsSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSettingsSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSubwooferCrossoverSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSubwooferCrossoverSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.GetCarusoAudioSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.GetCarusoAudioSettingsRows_Factory;
import de.talnedex.musicnavigator.domain.interactor.source.GetActiveBrowseSource;
import de.talnedex.musicnavigator.domain.interactor.source.GetActivePlaySource;
import de.talnedex.musicnavigator.domain.interactor.source.GetPlaySources;
import de.talnedex.musicnavigator.domain.interactor.source.ResetActiveBrowseSource;
import de.talnedex.musicnavigator.domain.interactor.source.SetAcceptBrowseSourceChange;
import de.talnedex.musicnavigator.domain.interactor.source.SetActiveBrowseSource;
import de.talnedex.musicnavigator.domain.interactor.source.SetPlaySources;
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;
import de.talnedex.musicnavigator.domain.repository.LocaleManager;
import de.talnedex.musicnavigator.domain.repository.LogsRepository;
import de.talnedex.musicnavigator.domain.repository.PlatformRepository;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager;
import de.talnedex.musicnavigator.presentation.ApplicationViewModel;
import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory;
import de.talnedex.musicnavigator.presentation.browse.SearchViewModelFactory;
import de.talnedex.musicnavigator.presentation.device.SelectDeviceViewModelFactory;
import de.talnedex.musicnavigator.presentation.device.SetupDeviceViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.CloseConfirmationVieModelFactory;
import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.extensions.AirableCredentialsViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentDevicesViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentViewModelFactory;
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModelFactory;
import de.talnedex.musicnavigator.presentation.play.PlayViewModelFactory;
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModelFactory;
import de.talnedex.musicnavigator.presentation.settings.MainSettingsViewModelFactory;
import de.talnedex.musicnavigator.presentation.settings.SendLogsViewModelFactory;
import de.talnedex.musicnavigator.presentation.settings.SettingsViewModelFactory;
import de.talnedex.musicnavigator.presentation.startup.StartupViewModelFactory;
import de.talnedex.musicnavigator.presentation.startup.WelcomeFragmentViewModelFactory;
import de.talnedex.musicnavigator.presentation.startup.WlanWizardViewModelFactory;
import de.talnedex.musicnavigator.remote.airable.AirableService;
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.BrowseInfoHandler_Factory;
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoDisplayInfoHandler;
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoInfoHandler_Factory;
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo.CarusoUrlInfoHandler_Factory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandFactory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory_Factory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReplyHandler_Factory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.AppendCommandHandler_Factory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ListBrowseHandler;
import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestApiService;
import de.talnedex.musicnavigator.ui.ExternalAppUtils;
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication;
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication_MembersInjector;
import de.talnedex.musicnavigator.ui.ThemeUtils;
import de.talnedex.musicnavigator.ui.UINavigator;
import de.talnedex.musicnavigator.ui.UiThread_Factory;
import de.talnedex.musicnavigator.ui.browse.AlbumBrowseAdapter;
import de.talnedex.musicnavigator.ui.browse.AlbumBrowseFragment;
import de.talnedex.musicnavigator.ui.browse.AlbumBrowseFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.browse.BaseBrowseFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseAdapter;
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseFragment;
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.browse.search.SearchFragment;
import de.talnedex.musicnavigator.ui.browse.search.SearchFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment;
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.device.SetupDeviceFragment;
import de.talnedex.musicnavigator.ui.device.SetupDeviceFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.device.SetupDeviceSourcesAdapter;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideAppLogsManagerFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideArchiveManagerFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideContextFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvidePlatformRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvidePostExecutionThread$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideStringTranslationFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideThemeUtilsFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideThreadExecutor$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideUiNavigatorFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideWifiConnectionManagerFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoApplicationModelModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoApplicationModelModule_ProvideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideAirableCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideBrowseCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideMediaDatabase$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvidePlaySourceCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvidePlaylistCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvidePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvidePreferencesHelper$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideAppSupportSection$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideLocaleManagerFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidesLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule_ProvideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule_ProvideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule_ProvideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule_ProvideAirable$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule_ProvideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule_ProvideOkHttpClient$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindStartupActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindWlanWizardActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ServicesBindingModule_ContributePlaybackControlService;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.browse.SearchFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.browse.SearchFragmentModule_ProvidesSearchViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.device.SelectDeviceFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.device.SelectDeviceFragmentModule_ProvideSelectDeviceViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.device.SetupDeviceFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.device.SetupDeviceFragmentModule_ProvideSetupDeviceViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.CarusoMainActivityExtensionsModule;
import de.talnedex.musicnavigator.ui.injection.ui.main.CarusoMainActivityExtensionsModule_ProvideAirableCredentialsViewModelFactoryFactory;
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
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesContextMenuViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesMainSettingsViewModelFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesPlayFragmentViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesPlayQueueViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesPlayVolumeViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule_ProvidesViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.SourcesFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.SourcesFragmentModule_ProvidesSourcesFragmentDeviceViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.SourcesFragmentModule_ProvidesSourcesFragmentViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.settings.SendLogsFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.settings.SendLogsFragmentModule_ProvidesSendLogsViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.settings.SettingsFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.settings.SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupActivityModule;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupActivityModule_ProvideStartupViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupFragmentBindingModule_BindSelectDeviceFragment;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupFragmentBindingModule_BindSetupDeviceFragment;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupFragmentBindingModule_BindWelcomeFragment;
import de.talnedex.musicnavigator.ui.injection.ui.startup.WelcomeFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.startup.WelcomeFragmentModule_ProvideWelcomeFragmentViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.startup.WlanWizardActivityModule;
import de.talnedex.musicnavigator.ui.injection.ui.startup.WlanWizardActivityModule_ProvideWlanWizardViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.main.CloseConfirmationFragment;
import de.talnedex.musicnavigator.ui.main.CloseConfirmationFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.main.MainActivity;
import de.talnedex.musicnavigator.ui.main.MainActivity_MembersInjector;
import de.talnedex.musicnavigator.ui.main.SpotifyConnectPopup;
import de.talnedex.musicnavigator.ui.main.SpotifyConnectPopup_MembersInjector;
import de.talnedex.musicnavigator.ui.main.extensions.MainUIExtensionFragment;
import de.talnedex.musicnavigator.ui.main.extensions.MainUIExtensionFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.main.favorites.FavoritesBrowseAdapter;
import de.talnedex.musicnavigator.ui.main.favorites.FavoritesFragment;
import de.talnedex.musicnavigator.ui.main.favorites.FavoritesFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.main.playlists.PlaylistBrowseAdapter;
import de.talnedex.musicnavigator.ui.main.playlists.PlaylistsFragment;
import de.talnedex.musicnavigator.ui.main.playlists.PlaylistsFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.main.sources.PowerOffWarningFragment;
import de.talnedex.musicnavigator.ui.main.sources.SourcesAdapter;
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment;
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog.ConfiguredDevicesDialog;
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService;
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService_MembersInjector;
import de.talnedex.musicnavigator.ui.play.PlayControlsControllerProvider;
import de.talnedex.musicnavigator.ui.play.PlayFragment;
import de.talnedex.musicnavigator.ui.play.PlayFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.play.PlayQueueAdapter;
import de.talnedex.musicnavigator.ui.play.PlayQueueControllerProvider;
import de.talnedex.musicnavigator.ui.play.PlayTimeControllerProvider;
import de.talnedex.musicnavigator.ui.play.VolumeControllerProvider;
import de.talnedex.musicnavigator.ui.settings.AboutFragment;
import de.talnedex.musicnavigator.ui.settings.SendLogsFragment;
import de.talnedex.musicnavigator.ui.settings.SendLogsFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.settings.SettingsFragment;
import de.talnedex.musicnavigator.ui.settings.SettingsFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.startup.StartupActivity;
import de.talnedex.musicnavigator.ui.startup.StartupActivity_MembersInjector;
import de.talnedex.musicnavigator.ui.startup.WelcomeFragment;
import de.talnedex.musicnavigator.ui.startup.WelcomeFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.wlanwizard.WlanWizardActivity;
import de.talnedex.musicnavigator.ui.wlanwizard.WlanWizardActivity_MembersInjector;
import de.talnedex.musicnavigator.upnp.UpnpServiceConnection;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Application component holding the providers that supply the app's injected
 * dependencies.
 *
 * Root component for the app. Its only constructor is private, so instances come from builder();
 * every provider field below stays null until the constructor has run both initialize steps.
 *
 * Application-wide component. Every provider field is assigned once, in initialize, and is not
 * reassigned anywhere in this class. Nothing is constructed while the wiring runs: module methods
 * and constructors run only on the first get() that reaches them.
 *
 * Application-wide component: every binding is held as a Provider field, and dependants are handed
 * that Provider rather than an instance, so nothing is built until get() is called. A factory
 * keeps the Provider reference it receives at create time. If a field is still null at that
 * moment, it stays null inside that factory, so the order of assignments across the initialize
 * methods is what keeps the graph complete.
 *
 * Root injector for the application. The nested subcomponents for the wizard activity, the
 * playback service and the main activity are inner classes, so they read the same provider fields
 * held here rather than getting their own copies.
 *
 * Application-level component holding providers for the four repositories, the two executors, and
 * the factories of the activity and service subcomponents. These fields are not final. Each must
 * be assigned before any subcomponent calls get() on it, or that call throws NullPointerException.
 *
 * Root implementation of ApplicationComponent. It holds the application-level providers and
 * creates the per-activity subcomponent that builds use cases and view-model factories for
 * MainActivity.
 *
 * Root of the object graph. The inner activity and fragment subcomponents reach these providers
 * through the enclosing instance, so every binding used below is resolved from these fields.
 *
 * Holds the app-wide providers for repositories, executors and theme utilities. The subcomponents
 * below are inner, non-static classes, so every fragment graph reads these same provider fields
 * through the outer instance.
 *
 * Implements ApplicationComponent by holding one Provider per application-level binding. The
 * nested subcomponents below read these fields directly instead of receiving copies, so each must
 * be assigned before any nested subcomponent is created.
 *
 * Unchecked warnings are silenced because the injector map below stores each typed subcomponent
 * factory provider through a raw Provider cast.
 *
 * Application-wide component. Every activity and fragment subcomponent below is an inner class, so
 * it reads these providers directly instead of receiving them as arguments.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wraps the Application handed to the Builder in an InstanceFactory, so every get() returns that
   * same object. The Context binding reads it, and so do the four database providers: devices,
   * media, playlist and airable cache.
   */
  private Provider<Application> applicationProvider;

  /**
   * Unscoped: every get() calls the RemoteModule method again and builds a new interceptor. The
   * OkHttpClient provider is its only reader.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped, so every get() builds a new client. It has two readers, the DeviceRestApiService
   * provider and the RemoteModule AirableService provider. Both are DoubleCheck wrapped, so each
   * asks for a client once and keeps its own, each with its own logging interceptor.
   */
  private Provider<OkHttpClient> provideOkHttpClient$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped through DoubleCheck and built from the DeviceRestApiService provider declared just
   * below. The DeviceRepository binding is its only reader, so the REST path reaches the rest of
   * the app through that repository.
   */
  private Provider<DeviceRestApi> provideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Despite its name, this field supplies a DeviceRestApiService, not an AirableService. The
   * AirableService provider is the field ending in "2"; swapping the two would not compile,
   * because the Provider types differ.
   *
   * Despite its name, this field holds the DeviceRestApiService from CarusoTunnelModule. The
   * AirableService from RemoteModule is in the field ending in 2. Keep the two apart when
   * rewiring.
   */
  private Provider<DeviceRestApiService> provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped database built from the Application. Only the AirableCache provider reads it, so every
   * component that needs cached airable data goes through that cache and never touches this
   * database directly.
   */
  private Provider<AirableCacheDatabase> provideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped database built from the Application. Its only reader is the PlaylistCache provider,
   * which in turn is the only input of PlaylistRepository.
   */
  private Provider<PlaylistDatabase> providePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped database with two readers, the DeviceCache provider and the SourceCache provider.
   * Because of the DoubleCheck wrapper, both caches sit on the same database object.
   */
  private Provider<DevicesDatabase> provideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped database built from the Application. Its only reader is the BrowseCache provider.
   */
  private Provider<MediaDatabase> provideMediaDatabase$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped cache over the media database. Its only reader is the UpnpBrowseSource binding, so no
   * other browse source writes through it.
   */
  private Provider<BrowseCache> provideBrowseCache$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped cache over the airable database. Three bindings read it: AirableContextMenu,
   * ProgramLoader and AirableBrowseSource. Because it is scoped, all three see one cache object.
   */
  private Provider<AirableCache> provideAirableCache$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped cache over the playlist database. It is the sole input of PlaylistRepository.
   */
  private Provider<PlaylistCache> providePlaylistCache$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from five inputs: Airable, AirableAuthenticator, DeviceRepository,
   * StringTranslation and LocaleManager. Five bindings read it: QueueRepository, TrackInfoSender,
   * AirableContextMenu, ProgramLoader and AirableBrowseSource. Its inputs must all be assigned
   * before it in initialize.
   */
  private Provider<AirableResourceManager> provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from the RemoteModule AirableService (the field ending in 2) plus Context.
   * AirableResourceManager is its only reader.
   */
  private Provider<Airable> provideAirable$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * This is the real AirableService provider. The trailing "2" only keeps its name distinct from
   * the DeviceRestApiService field above.
   *
   * Holds the AirableService built by RemoteModule, which is what Airable (364) consumes. The
   * unsuffixed field above holds a different type.
   */
  private Provider<AirableService> provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider2;

  /**
   * Scoped browse source. It is read by the BrowseSourceProvider and by the
   * AirableQueueBrowseSource factory, so both use one AirableBrowseSource object.
   */
  private Provider<AirableBrowseSource> provideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped wrapper around the ApplicationModule method that adapts a UiThread. Every use case in
   * this component takes it, so all of them post results through one object.
   */
  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped repository over the playlist cache. Nine bindings read it, among them the playlist
   * menus, the add, rename and delete actions, PreloadPlaylist, PlaylistBrowseSource and DeleteDB.
   */
  private Provider<PlaylistRepository> providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped AutoConnect factory built from DeviceRepository, DiscoveryRepository and both
   * executors. Its only reader is the ApplicationViewModel binding.
   */
  private Provider<AutoConnect> autoConnectProvider;

  /**
   * Unscoped MonitorDeviceRename factory with the same four inputs as AutoConnect. It is likewise
   * read only by the ApplicationViewModel binding.
   */
  private Provider<MonitorDeviceRename> monitorDeviceRenameProvider;

  /**
   * Scoped Context derived from the Application by ApplicationModule. Eleven bindings read it,
   * covering the UPnP connection, wifi, LS9 tunnel, preferences, Airable, translations, the log
   * managers, ThemeUtils and PlatformRepository.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Scoped, and built from CarusoSettingsRepository. It is read by AirableResourceManager and by
   * the ApplicationViewModel binding.
   */
  private Provider<LocaleManager> provideLocaleManagerProvider;

  /**
   * Scoped, and built from Context. Its only reader is AppSettingsCache.
   */
  private Provider<PreferencesHelper> providePreferencesHelper$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and the most widely read binding here. It is built from MicrocontrollerTunnel,
   * LS9Tunnel, DeviceRestApi, DeviceCache and AppSettingsRepository, which is why those chains
   * come first in initialize.
   */
  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped settings browser assembled from the Caruso section, rows, browse row and select row
   * factories. It is one of the three inputs of SettingsSourceProvider.
   */
  private Provider<CarusoSettingsBrowse> carusoSettingsBrowseProvider;

  /**
   * Unscoped audio settings browser. Besides its section and row factories it takes
   * DeviceSettingsRepository and the Caruso microcontroller tunnel. SettingsSourceProvider is its
   * only reader.
   */
  private Provider<CarusoAudioSettingsBrowse> carusoAudioSettingsBrowseProvider;

  /**
   * Unscoped section built from the grid, fullscreen and grid-size settings plus
   * PlatformRepository. GetRootSection, BrowseAppRow and GetAppSettingsRows each receive this
   * provider.
   */
  private Provider<GetBrowseConfigurationSection> getBrowseConfigurationSectionProvider;

  /**
   * Unscoped root settings section. Its readers are GetAppSettingsRows and AppSettingsBrowse, and
   * each gets a new object per get().
   */
  private Provider<GetRootSection> getRootSectionProvider;

  /**
   * BrowseRepository and BrowseQueueRepository are distinct bindings. Queue browsing resolves
   * through the field for BrowseQueueRepository, not through this one.
   *
   * None of the provider fields are final or null-checked before .get(). Each must be assigned
   * before any fragment subcomponent is used, or the first getter that reads it throws a
   * NullPointerException.
   */
  private Provider<BrowseRepository> provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped, and depends only on StringTranslation. Three actions ask it for a name prompt:
   * AddToPlaylist, RenamePlaylist and CreateNewPlaylist.
   */
  private Provider<GetEnterNameMessage> getEnterNameMessageProvider;

  /**
   * Unscoped menu composed of the AddToPlaylist, UpnpFilter and UpnpRescan factories.
   * UpnpContextMenu is its only reader.
   */
  private Provider<GetUpnpMenu> getUpnpMenuProvider;

  /**
   * Unscoped menu built from the RenamePlaylist and DeletePlaylist factories. PlaylistContextMenu
   * is its only reader.
   */
  private Provider<GetPlaylistMenu> getPlaylistMenuProvider;

  /**
   * Factory provider passed only to the ApplicationViewModel binding. The application and
   * PlaybackControlService get their GetPlayerServiceActive from getGetPlayerServiceActive
   * instead, so those are separate objects.
   */
  private Provider<GetPlayerServiceActive> getPlayerServiceActiveProvider;

  /**
   * Scoped, and built from LocalPlayer plus the device, airable and UPnP queue browse sources. All
   * queue row, queue menu and play-queue use cases in the subcomponents read it, as does
   * SelectRow.
   */
  private Provider<BrowseQueueRepository> provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped action built from StringTranslation and PreloadQueue. QueueContextMenu is its only
   * reader.
   */
  private Provider<AddToQueueNext> addToQueueNextProvider;

  /**
   * Unscoped action with five inputs: StringTranslation, GetSelectPlaylistMenu,
   * GetEnterNameMessage, PlaylistRepository and PreloadPlaylist. It is read by GetUpnpMenu and by
   * UpnpContextMenu.
   */
  private Provider<AddToPlaylist> addToPlaylistProvider;

  /**
   * Unscoped menu wrapping RemoveFromFavorites. DeviceBrowseContextMenu is its only reader.
   */
  private Provider<GetFavoriteMenu> getFavoriteMenuProvider;

  /**
   * Unscoped, and built from the favorite menu, RemoveFromFavorites and a GenericContextMenu
   * factory. The scoped DeviceBrowseSource is its only reader, so in practice one instance is
   * created when that source is first built.
   */
  private Provider<DeviceBrowseContextMenu> deviceBrowseContextMenuProvider;

  /**
   * Unscoped context menu with seven inputs, the last being MainContextMenuHandler.
   * PlaylistBrowseSource is its only reader.
   */
  private Provider<PlaylistContextMenu> playlistContextMenuProvider;

  /**
   * Unscoped, and built from AirableResourceManager, AirableCache, MainContextMenuHandler and
   * StringTranslation. The scoped AirableBrowseSource is its only reader.
   */
  private Provider<AirableContextMenu> airableContextMenuProvider;

  /**
   * Unscoped action over PlaylistRepository. It is read by GetPlaylistTrackMenu and by
   * PlaylistContextMenu.
   */
  private Provider<DeletePlaylistTrack> deletePlaylistTrackProvider;

  /**
   * Unscoped menu holding the DeletePlaylistTrack factory. It is assigned first in initialize2
   * because PlaylistContextMenu, the next binding there, needs it.
   */
  private Provider<GetPlaylistTrackMenu> getPlaylistTrackMenuProvider;

  /**
   * Unscoped action built from GetEnterNameMessage and PlaylistRepository. It is read by
   * PlaylistContextMenu and by PlaylistBrowseSource.
   */
  private Provider<CreateNewPlaylist> createNewPlaylistProvider;

  /**
   * Unscoped menu built from StringTranslation and PlaylistRepository. AddToPlaylist is its only
   * reader.
   */
  private Provider<GetSelectPlaylistMenu> getSelectPlaylistMenuProvider;

  /**
   * Unscoped handler built from a GenericContextMenu factory and QueueContextMenu. It is passed to
   * the UPnP, airable and playlist context menus. Since it is not scoped, each of those menus ends
   * up with its own handler object.
   */
  private Provider<MainContextMenuHandler> mainContextMenuHandlerProvider;

  /**
   * Scoped, and built from DeviceRepository and PlaybackSourceProvider. The play-side use cases in
   * the subcomponents read it, as do GetPlayerServiceActive and SetPlayerServiceActive.
   */
  private Provider<PlayRepository> providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from PlaylistRepository. It is read by AddToPlaylist and by
   * BrowseRepository.
   */
  private Provider<PreloadPlaylist> providePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped action built from StringTranslation and PlaylistRepository. It is read by
   * GetPlaylistMenu and PlaylistContextMenu.
   */
  private Provider<DeletePlaylist> deletePlaylistProvider;

  /**
   * Unscoped, and built from QueueRepository, MicrocontrollerTunnel and TrackInfoSender. The
   * scoped LocalPlayer binding is its only reader.
   */
  private Provider<LocalPlaybackManager> localPlaybackManagerProvider;

  /**
   * Scoped, and built from the Caruso tunnel, DeviceQueueBrowseSource, LocalPlayer,
   * DeviceRepository and SourceRepository. PlaybackSourceProvider is its only reader.
   */
  private Provider<PlaybackSourceFactory> providePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from SourceRepository, PlaybackSourceFactory, LocalPlayer and
   * MicrocontrollerTunnel. PlayRepository is its only reader.
   */
  private Provider<PlaybackSourceProvider> providePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped cache over the devices database. It is read by the SourceRepository binding and by the
   * CarusoSourceRepositoryImpl factory.
   */
  private Provider<SourceCache> providePlaySourceCache$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped cache over the devices database. DeviceRepository is its only reader.
   */
  private Provider<DeviceCache> provideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped factory taking the same four inputs as the SourceRepository binding. TrackInfoSender
   * is its only reader, so that sender holds an object that is separate from the one returned by
   * the SourceRepository provider.
   */
  private Provider<CarusoSourceRepositoryImpl> carusoSourceRepositoryImplProvider;

  /**
   * Factory provider passed only to the ApplicationViewModel binding. The view-model factories
   * built in the subcomponents get their GetCurrentPlayer from getGetCurrentPlayer instead.
   */
  private Provider<GetCurrentPlayer> getCurrentPlayerProvider;

  /**
   * Unscoped app settings browser built from six settings factories. It is the first of the three
   * inputs of SettingsSourceProvider.
   */
  private Provider<AppSettingsBrowse> appSettingsBrowseProvider;

  /**
   * Scoped, and produced by CarusoTunnelModule from the scoped Caruso tunnel. DeviceRepository,
   * LocalPlaybackManager, DeviceBrowseSource and PlaybackSourceProvider read this binding rather
   * than the Caruso one.
   */
  private Provider<MicrocontrollerTunnel> provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and needs only the tunnel module. CommandProcessorFactory is its only reader.
   */
  private Provider<CommandFactory> provideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped factory over the CommandFactory. The Caruso tunnel is its only reader.
   */
  private Provider<CommandProcessorFactory> commandProcessorFactoryProvider;

  /**
   * Factory provider passed only to the ApplicationViewModel binding. PlayVolumeViewModelFactory
   * and PlaybackControlService get their GetVolume from getGetVolume instead.
   */
  private Provider<GetVolume> getVolumeProvider;

  /**
   * Scoped, and needs only the tunnel module. CarusoDisplayInfoHandler is its only reader.
   */
  private Provider<ListBrowseHandler> provideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped tunnel built from CommandProcessorFactory, the display info handler and three handler
   * factories that take no arguments. Nine bindings read it, including SourceRepository,
   * AirableAuthenticator, CarusoSettingsRepository, DeviceSettingsRepository and the audio
   * settings browser.
   */
  private Provider<CarusoMicrocontrollerTunnel> provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from ListBrowseHandler and an AppendCommandHandler factory. The Caruso
   * tunnel is its only reader.
   */
  private Provider<CarusoDisplayInfoHandler> provideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from Context and a BrowseInfoHandler factory. It is read by DeviceRepository
   * and by CarusoUsbBrowseSource.
   */
  private Provider<LS9Tunnel> provideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped, and built from SourceRepository, DeviceRepository, LS9Tunnel and UsbContextMenu.
   * BrowseSourceProvider is its only reader, and it is scoped, so this source is built once
   * through it.
   */
  private Provider<CarusoUsbBrowseSource> carusoUsbBrowseSourceProvider;

  /**
   * Unscoped, and built from six inputs including PlaylistContextMenu and PreloadQueue.
   * BrowseSourceProvider is its only reader.
   */
  private Provider<PlaylistBrowseSource> playlistBrowseSourceProvider;

  /**
   * Scoped, and built from DeviceRepository, MicrocontrollerTunnel, SourceRepository,
   * StringTranslation and DeviceBrowseContextMenu. It is read by DeviceQueueBrowseSource and by
   * BrowseSourceProvider.
   */
  private Provider<DeviceBrowseSource> provideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped, and built from SourceRepository and DeviceBrowseSource. It is read by
   * PlaybackSourceFactory and by BrowseQueueRepository, and each of those gets its own instance.
   */
  private Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider;

  /**
   * Unscoped, and built from LocalPlayer and AirableBrowseSource. BrowseQueueRepository is its
   * only reader.
   */
  private Provider<AirableQueueBrowseSource> airableQueueBrowseSourceProvider;

  /**
   * Scoped, and gathers five browse sources: UPnP, airable, playlist, device and USB.
   * BrowseRepository is its only reader.
   */
  private Provider<BrowseSourceProvider> provideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from LocalPlayer and ProgramLoader. It is read by AirableBrowseSource and by
   * BrowseRepository.
   */
  private Provider<PreloadProgram> providePreloadProgram$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Factory provider passed only to the ApplicationViewModel binding. The other ClearQueue
   * instances come from getClearQueue.
   */
  private Provider<ClearQueue> clearQueueProvider;

  /**
   * Scoped, and needs only the data module. SourceRepository, CarusoSourceRepositoryImpl and
   * LocalPlayer each receive it, so all three share one ClearSourceQueue object.
   */
  private Provider<ClearSourceQueue> provideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Factory provider passed only to the ApplicationViewModel binding. Other consumers call
   * getGetQueueActive.
   */
  private Provider<GetQueueActive> getQueueActiveProvider;

  /**
   * Scoped, and built from the device, app and archive log managers. DeleteLogs, CollectAppLogs
   * and CollectLogs read it.
   */
  private Provider<LogsRepository> provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped section built from LogEnabledSetting, SendLogs and DeleteLogs. It is read by the
   * support section, BrowseAppRow and GetAppSettingsRows.
   */
  private Provider<GetLogSection> getLogSectionProvider;

  /**
   * Scoped cache over PreferencesHelper. AppSettingsRepository is its only reader.
   */
  private Provider<AppSettingsCache> provideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from AppSettingsCache. It is read by DeviceRepository, BrowseRepository,
   * DeleteDB, every app setting factory, and the getters that build LogEnabledSetting,
   * AppThemeSection and PermissionRequestedSetting directly.
   */
  private Provider<AppSettingsRepository> provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped factory read by GetLogSection and ChangeEditableAppSettings. The application's
   * injected LogEnabledSetting comes from getLogEnabledSetting instead.
   */
  private Provider<LogEnabledSetting> logEnabledSettingProvider;

  /**
   * Unscoped factory read by ThemeUtils, GetRootSection, BrowseAppRow, GetAppSettingsRows and
   * SelectAppSettingRow. Each of them gets its own AppThemeSection per get().
   */
  private Provider<AppThemeSection> appThemeSectionProvider;

  /**
   * Unscoped, and combines the log, grid, fullscreen and fast-connect settings. AppSettingsBrowse
   * is its only reader.
   */
  private Provider<ChangeEditableAppSettings> changeEditableAppSettingsProvider;

  /**
   * Scoped, and built from Context. LogsRepository is its only reader.
   */
  private Provider<ArchiveManager> provideArchiveManagerProvider;

  /**
   * Scoped, and built from Context. LogsRepository is its only reader.
   */
  private Provider<AppLogsManager> provideAppLogsManagerProvider;

  /**
   * Scoped, and built by CarusoTunnelModule from Context. LogsRepository is its only reader.
   */
  private Provider<DeviceLogsManager> provideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped section built from StringTranslation, DeleteDB and DevicesDatabaseSection. It is read
   * by GetRootSection, BrowseAppRow and GetAppSettingsRows.
   */
  private Provider<GetDatabaseSection> getDatabaseSectionProvider;

  /**
   * Unscoped, and depends only on StringTranslation. BrowseAppRow is its only reader.
   */
  private Provider<DeviceManualSection> deviceManualSectionProvider;

  /**
   * Unscoped, and depends only on StringTranslation. FastConnectSection is its only reader.
   */
  private Provider<FastConnectDescription> fastConnectDescriptionProvider;

  /**
   * Unscoped setting over AppSettingsRepository. It is read by GetBrowseConfigurationSection and
   * ChangeEditableAppSettings.
   */
  private Provider<BrowserGridSetting> browserGridSettingProvider;

  /**
   * Unscoped setting over AppSettingsRepository. It has the same two readers as the grid setting.
   */
  private Provider<BrowserFullscreenSetting> browserFullscreenSettingProvider;

  /**
   * Unscoped section that also takes PlatformRepository. It is read by the browse configuration
   * section, BrowseAppRow, GetAppSettingsRows and SelectAppSettingRow.
   */
  private Provider<BrowserGridSizeSection> browserGridSizeSectionProvider;

  /**
   * Unscoped section built from StringTranslation, DeviceRepository and SourceRepository. It is
   * read by the database section, BrowseAppRow, GetAppSettingsRows and InvokeAppSettingAction.
   */
  private Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider;

  /**
   * Scoped, and built from the Caruso tunnel alone. AirableResourceManager is its only reader.
   */
  private Provider<AirableAuthenticator> provideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, unlike the other settings sections, so one SupportSection is shared by GetRootSection,
   * BrowseAppRow, GetAppSettingsRows and InvokeAppSettingAction. It is built from the log,
   * feedback and about sections.
   */
  private Provider<SupportSection> provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped, and depends only on StringTranslation. It is read by the support section,
   * BrowseAppRow, GetAppSettingsRows and InvokeAppSettingAction.
   */
  private Provider<FeedbackSection> feedbackSectionProvider;

  /**
   * Unscoped, and depends only on StringTranslation. It is read by the support section and
   * BrowseAppRow.
   */
  private Provider<GetAboutSection> getAboutSectionProvider;

  /**
   * Unscoped action built from LogsRepository and StringTranslation. It is read by GetLogSection
   * and InvokeAppSettingAction.
   */
  private Provider<DeleteLogs> deleteLogsProvider;

  /**
   * Unscoped action that takes six repositories: device, source, browse, playlist, app settings
   * and device settings. This is why it sits after BrowseRepository and DeviceSettingsRepository
   * in initialize2.
   */
  private Provider<DeleteDB> deleteDBProvider;

  /**
   * Unscoped dispatcher built from DeleteDB, SendLogs, DeleteLogs, DevicesDatabaseSection, the
   * support section and FeedbackSection. AppSettingsBrowse is its only reader.
   */
  private Provider<InvokeAppSettingAction> invokeAppSettingActionProvider;

  /**
   * Unscoped row builder over ten section providers, the root section first. AppSettingsBrowse is
   * its only reader.
   */
  private Provider<GetAppSettingsRows> getAppSettingsRowsProvider;

  /**
   * Unscoped setting over AppSettingsRepository. It is read by FastConnectSection and
   * ChangeEditableAppSettings.
   */
  private Provider<FastConnectSetting> fastConnectSettingProvider;

  /**
   * Unscoped section built from the fast-connect setting and description. It is read by
   * GetRootSection, BrowseAppRow and GetAppSettingsRows.
   */
  private Provider<FastConnectSection> fastConnectSectionProvider;

  /**
   * Unscoped section over CarusoSettingsRepository. Four Caruso settings factories read it:
   * section, rows, browse row and select row.
   */
  private Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider;

  /**
   * Unscoped section over CarusoSettingsRepository. It has the same four readers as the language
   * section.
   */
  private Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider;

  /**
   * Unscoped section wrapping the streaming-quality and language sections. It is read by
   * GetCarusoSettingsRows and CarusoSettingsBrowse.
   */
  private Provider<GetCarusoSection> getCarusoSectionProvider;

  /**
   * Unscoped, and built from the Caruso section and its two subsections. CarusoSettingsBrowse is
   * its only reader.
   */
  private Provider<GetCarusoSettingsRows> getCarusoSettingsRowsProvider;

  /**
   * Scoped, and built from the Caruso tunnel and DeviceRepository. It is read by LocaleManager,
   * both Caruso sections, and UpdateAirableCredentials in the UI extension fragment.
   */
  private Provider<CarusoSettingsRepository> provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * A use case that is scoped, unlike most use cases here, which are built fresh per injection.
   * MainSettingsViewModelFactory therefore always receives this same instance. It is built from
   * SettingsBrowseRepository and both executors.
   */
  private Provider<ChangeSeekerSetting> provideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * ApplicationViewModel is obtained through a Provider. Each consumer calls get() rather than
   * holding a field of the view model type here.
   *
   * These providers are read with get() at every injection point below. Whether a call returns a
   * shared or a new object depends on how each provider is bound, not on this class.
   */
  private Provider<ApplicationViewModel> provideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped, so every get() calls the ApplicationModule method again. It is read by
   * BrowserGridSizeSection and GetBrowseConfigurationSection.
   */
  private Provider<PlatformRepository> providePlatformRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from UpnpDiscovery and WifiConnectionManager. It is read by StartApp,
   * StopApp, AutoConnect, MonitorDeviceRename, UpnpRescan and UpnpBrowseSource, and by the
   * discovery and network use cases in the subcomponents.
   */
  private Provider<DiscoveryRepository> provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from DeviceRepository and the Caruso tunnel. It is read by DeleteDB, the
   * audio settings browser, SendEnterCommand and SendLeaveCommand.
   */
  private Provider<DeviceSettingsRepository> provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped action built from StringTranslation and PreloadQueue. QueueContextMenu is its only
   * reader.
   */
  private Provider<AddToQueue> addToQueueProvider;

  /**
   * Unscoped, and built from the streaming-quality and language sections. CarusoSettingsBrowse is
   * its only reader.
   */
  private Provider<BrowseCarusoRow> browseCarusoRowProvider;

  /**
   * Unscoped section wrapping the subwoofer crossover section. It is read by
   * GetCarusoAudioSettingsRows and by the audio settings browser.
   */
  private Provider<CarusoAudioSettingsSection> carusoAudioSettingsSectionProvider;

  /**
   * Unscoped, and depends only on StringTranslation. It is read by the audio section, the audio
   * rows and the audio browse row.
   */
  private Provider<CarusoAudioSubwooferCrossoverSection> carusoAudioSubwooferCrossoverSectionProvider;

  /**
   * Unscoped row builder for the audio section and its crossover subsection. The audio settings
   * browser is its only reader.
   */
  private Provider<GetCarusoAudioSettingsRows> getCarusoAudioSettingsRowsProvider;

  /**
   * Unscoped, and built from the crossover section alone. The audio settings browser is its only
   * reader.
   */
  private Provider<BrowseCarusoAudioRow> browseCarusoAudioRowProvider;

  /**
   * Unscoped browse row over twelve section providers. AppSettingsBrowse is its only reader.
   */
  private Provider<BrowseAppRow> browseAppRowProvider;

  /**
   * Provider of the factory that creates a PlaybackControlServiceSubcomponent. Each call to the
   * factory yields a subcomponent scoped to one service instance, not to the application.
   *
   * Factory providers for the service and activity subcomponents. They are read from inside
   * MainActivitySubcomponentImpl as well, which puts them into its dispatch map.
   */
  private Provider<ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory> playbackControlServiceSubcomponentFactoryProvider;

  /**
   * Anonymous provider that returns a new MainActivitySubcomponentFactory on each get(). It is
   * assigned at the very start of initialize, so the dispatch maps never read it as null.
   */
  private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * Scoped, and built from Context. It is read by DiscoveryRepository, StartupViewModelFactory and
   * WlanWizardViewModelFactory, so all three share one manager.
   */
  private Provider<WifiConnectionManager> provideWifiConnectionManagerProvider;

  /**
   * Unscoped menu built from a GenericContextMenu factory. CarusoUsbBrowseSource is its only
   * reader.
   */
  private Provider<UsbContextMenu> usbContextMenuProvider;

  /**
   * Scoped, and needs only the ApplicationModule. StartupActivity, MainActivity and
   * WlanWizardActivity all receive this one navigator.
   */
  private Provider<UINavigator> provideUiNavigatorProvider;

  /**
   * Unscoped action built from StringTranslation and DiscoveryRepository. It is read by
   * GetUpnpMenu and UpnpContextMenu.
   */
  private Provider<UpnpRescan> upnpRescanProvider;

  /**
   * Unscoped action depending only on StringTranslation. It has the same two readers as
   * UpnpRescan.
   */
  private Provider<UpnpFilter> upnpFilterProvider;

  /**
   * Scoped, and built from Context. It is assigned midway through initialize because no binding
   * before AirableResourceManager needs it.
   */
  private Provider<StringTranslation> provideStringTranslationProvider;

  /**
   * Unscoped action built from StringTranslation, GetEnterNameMessage and PlaylistRepository. It
   * is read by GetPlaylistMenu and PlaylistContextMenu.
   */
  private Provider<RenamePlaylist> renamePlaylistProvider;

  /**
   * Unscoped action built from StringTranslation and DeviceRepository. It is read by
   * GetFavoriteMenu and DeviceBrowseContextMenu.
   */
  private Provider<RemoveFromFavorites> removeFromFavoritesProvider;

  /**
   * Unscoped, and depends only on StringTranslation. BrowseAppRow is its only reader.
   */
  private Provider<TutorialsSection> tutorialsSectionProvider;

  /**
   * Scoped, and built from Context and the AppThemeSection factory. Every adapter and several
   * fragments receive this one object, including the AlbumBrowseFragment, which gets it twice.
   */
  private Provider<ThemeUtils> provideThemeUtilsProvider;

  /**
   * Unscoped action depending only on StringTranslation. It is read by GetLogSection and
   * InvokeAppSettingAction.
   */
  private Provider<SendLogs> sendLogsProvider;

  /**
   * Unscoped, and built from the two Caruso sections. CarusoSettingsBrowse is its only reader.
   */
  private Provider<SelectCarusoSettingRow> selectCarusoSettingRowProvider;

  /**
   * Unscoped, and built from the theme section and the grid-size section. AppSettingsBrowse is its
   * only reader.
   */
  private Provider<SelectAppSettingRow> selectAppSettingRowProvider;

  /**
   * Unscoped factory built from DiscoveryRepository and both executors. The ApplicationViewModel
   * binding is its only reader.
   */
  private Provider<StartApp> startAppProvider;

  /**
   * Mirrors StartApp, with the same three inputs and the same single reader.
   */
  private Provider<StopApp> stopAppProvider;

  /**
   * Scoped use case, so PlayVolumeViewModelFactory always gets the same SetVolume, while its other
   * volume use cases are new per call.
   */
  private Provider<SetVolume> provideSetVolume$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped factory over PlayRepository and both executors. The ApplicationViewModel binding is
   * its only reader.
   */
  private Provider<SetPlayerServiceActive> setPlayerServiceActiveProvider;

  /**
   * Anonymous provider that returns a new StartupActivitySubcomponentFactory on every get(). It
   * appears in all three dispatch maps.
   */
  private Provider<ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent.Factory> startupActivitySubcomponentFactoryProvider;

  /**
   * Anonymous provider that returns a new WlanWizardActivitySubcomponentFactory on every get().
   */
  private Provider<ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent.Factory> wlanWizardActivitySubcomponentFactoryProvider;

  /**
   * Application-level providers shared by every MainActivity subcomponent. They are not final, so
   * they must be assigned before any subcomponent calls get() on them. Otherwise the use-case
   * builders below fail with a NullPointerException.
   *
   * Every use case takes the thread executor and the post-execution thread as its last two
   * constructor arguments, in that order.
   *
   * Use the field names exactly as written, including the $ suffix; every factory method below
   * refers to them by these names.
   *
   * These providers are shared by all subcomponents. Each use case built below pulls its
   * repository, ThreadExecutor and PostExecutionThread from here on every call.
   */
  private Provider<ThreadExecutor> provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from SourceRepository, QueueRepository, LocalPlaybackManager and
   * ClearSourceQueue. Queue, preload, playback-source and several use-case bindings all read this
   * one player.
   */
  private Provider<LocalPlayer> providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and gathers the app, Caruso and Caruso audio settings browsers.
   * SettingsBrowseRepository is its only reader.
   */
  private Provider<SettingsSourceProvider> provideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from DeviceRepository and SettingsSourceProvider. It backs
   * ChangeSeekerSetting and every settings use case in the subcomponents.
   */
  private Provider<SettingsBrowseRepository> provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from AirableResourceManager and StringTranslation. It is read by
   * LocalPlaybackManager and LocalPlayer.
   */
  private Provider<QueueRepository> provideQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from LocalPlayer. It is read by the add-to-queue actions, QueueContextMenu,
   * the UPnP, airable and playlist browse sources, and BrowseRepository.
   */
  private Provider<PreloadQueue> providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped, so every get() calls the module method again. The scoped PreloadProgram is its only
   * reader.
   */
  private Provider<ProgramLoader> provideProgramLoader$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from CarusoSourceRepositoryImpl, the Caruso tunnel and
   * AirableResourceManager. LocalPlaybackManager is its only reader.
   */
  private Provider<TrackInfoSender> provideTrackSender$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from Context. UpnpDiscovery and UpnpBrowse both read it, so they share one
   * connection.
   */
  private Provider<UpnpServiceConnection> provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from the UPnP service connection. UpnpBrowseSource is its only reader.
   */
  private Provider<UpnpBrowse> provideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from DiscoveryRepository, SourceRepository, UpnpBrowse, BrowseCache,
   * UpnpContextMenu and PreloadQueue. It is read by BrowseSourceProvider and
   * UpnpQueueBrowseSource.
   */
  private Provider<UpnpBrowseSource> provideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Scoped, and built from DeviceRepository, the play source cache, the Caruso tunnel and
   * ClearSourceQueue. Device browsing, playback sources, settings sections and many use cases read
   * it.
   */
  private Provider<SourceRepository> provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped, and built from LocalPlayer and UpnpBrowseSource. BrowseQueueRepository is its only
   * reader.
   */
  private Provider<UpnpQueueBrowseSource> upnpQueueBrowseSourceProvider;

  /**
   * Scoped, and built from the UPnP service connection. DiscoveryRepository is its only reader.
   */
  private Provider<UpnpDiscovery> provideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Unscoped menu with five inputs, including GetUpnpMenu and MainContextMenuHandler. The scoped
   * UpnpBrowseSource is its only reader.
   */
  private Provider<UpnpContextMenu> upnpContextMenuProvider;

  /**
   * Unscoped menu built from AddToQueue, AddToQueueNext and PreloadQueue. MainContextMenuHandler
   * is its only reader.
   */
  private Provider<QueueContextMenu> queueContextMenuProvider;

  /**
   * Only Builder.build calls this constructor, and it passes a new instance of each module plus
   * the checked Application. Nothing is constructed here except Provider wrappers.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      CarusoApplicationModelModule carusoApplicationModelModuleParam,
      CarusoDataModule carusoDataModuleParam, CarusoCacheModule carusoCacheModuleParam,
      CarusoUpnpModule carusoUpnpModuleParam, CarusoTunnelModule carusoTunnelModuleParam,
      RemoteModule remoteModuleParam, Application applicationParam) {
    // Must run before initialize2. initialize2 hands factories providers set here, such as
    // PlaylistRepository, DeletePlaylistTrack and the source repositories, and a factory created
    // while one of those fields was still null would hold null for good.
    initialize(applicationModuleParam, carusoApplicationModelModuleParam, carusoDataModuleParam, carusoCacheModuleParam, carusoUpnpModuleParam, carusoTunnelModuleParam, remoteModuleParam, applicationParam);
    // Receives the same module and Application objects as initialize, under shorter parameter
    // names.
    initialize2(applicationModuleParam, carusoApplicationModelModuleParam, carusoDataModuleParam, carusoCacheModuleParam, carusoUpnpModuleParam, carusoTunnelModuleParam, remoteModuleParam, applicationParam);

  }

  /**
   * Returns a fresh Builder each call. Its application setter must be called before build, or
   * build throws.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Keys are the four classes this root injector can handle: three activities and one service. Any
   * other class passed to the resulting injector has no factory here.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Each value is cast to raw Provider because Java generics are invariant. A Provider of a
    // specific subcomponent factory is not a Provider of AndroidInjector.Factory<?>, even though
    // the factory type implements it. The map is rebuilt on every call.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4).put(StartupActivity.class, (Provider) startupActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(WlanWizardActivity.class, (Provider) wlanWizardActivitySubcomponentFactoryProvider).put(PlaybackControlService.class, (Provider) playbackControlServiceSubcomponentFactoryProvider).build();
  }

  /**
   * Builds a new dispatching injector from the class-keyed map above. The second, string-keyed map
   * is empty, so classes are only found by their Class key.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Builds a new LogEnabledSetting on each call rather than going through
   * logEnabledSettingProvider. Its only caller is the application injection, so the application
   * and the log section hold different instances.
   */
  private LogEnabledSetting getLogEnabledSetting() {
    return new LogEnabledSetting(provideStringTranslationProvider.get(), provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Each call yields a new use case over the scoped PlayRepository and the two scoped executors.
   * Its callers are the application injection and the PlaybackControlService injection.
   */
  private GetPlayerServiceActive getGetPlayerServiceActive() {
    return new GetPlayerServiceActive(providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Called by StartupViewModelFactory, MainActivityViewModelFactory and
   * SourcesFragmentDevicesViewModelFactory. Each gets its own GetCurrentPlayer, but all of them
   * wrap the one DeviceRepository.
   */
  private GetCurrentPlayer getGetCurrentPlayer() {
    return new GetCurrentPlayer(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Wraps the scoped LocalPlayer. Its callers are MainActivityViewModelFactory and
   * CloseConfirmationVieModelFactory, and each receives a separate ClearQueue.
   */
  private ClearQueue getClearQueue() {
    return new ClearQueue(providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Wraps the scoped LocalPlayer. It has the same two callers as getClearQueue.
   */
  private GetQueueActive getGetQueueActive() {
    return new GetQueueActive(providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Builds a new AppThemeSection per call. Its only caller is MainSettingsViewModelFactory, so the
   * settings screen's section is a different object from the one ThemeUtils was built with.
   */
  private AppThemeSection getAppThemeSection() {
    return new AppThemeSection(provideStringTranslationProvider.get(), provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  /**
   * Wraps the scoped DeviceRepository. Its callers are PlayVolumeViewModelFactory and the
   * PlaybackControlService injection.
   */
  private GetVolume getGetVolume() {
    return new GetVolume(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
  }

  private void initialize(final ApplicationModule applicationModuleParam, final CarusoApplicationModelModule carusoApplicationModelModuleParam, final CarusoDataModule carusoDataModuleParam, final CarusoCacheModule carusoCacheModuleParam, final CarusoUpnpModule carusoUpnpModuleParam, final CarusoTunnelModule carusoTunnelModuleParam, final RemoteModule remoteModuleParam, final Application applicationParam) {
    // The four subcomponent factory providers are assigned first. They depend on nothing, and the
    // root dispatch map reads all four.
    this.startupActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent.Factory get() {
        // The factory is stateless apart from its reference to this component, so returning a new
        // one per get() has no visible effect beyond allocation.
        return new StartupActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.wlanWizardActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent.Factory get() {
        return new WlanWizardActivitySubcomponentFactory();
      }
    };
    this.playbackControlServiceSubcomponentFactoryProvider = new Provider<ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory>() {
      @Override
      public ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory get() {
        return new PlaybackControlServiceSubcomponentFactory();
      }
    };
    // The Application is the only externally supplied object. Every other binding below is derived
    // from it or from the modules.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Everything that needs a Context reads this scoped provider, so ApplicationModule is asked
    // for a Context only once.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam, applicationProvider));
    // Must come before discovery and UPnP browsing, because both capture this provider.
    this.provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoUpnpModule_ProvideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoUpnpModuleParam, provideContextProvider));
    // Discovery is built on the shared connection, and it must exist before DiscoveryRepository is
    // created two statements later.
    this.provideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoUpnpModule_ProvideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoUpnpModuleParam, provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseProvider));
    // Assigned here because DiscoveryRepository on the next statement needs it.
    this.provideWifiConnectionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideWifiConnectionManagerFactory.create(applicationModuleParam, provideContextProvider));
    // Captures both the UPnP discovery and wifi providers, which were assigned just above.
    this.provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseProvider, provideWifiConnectionManagerProvider));
    // The JobExecutor factory feeds a DoubleCheck-wrapped module method. One ThreadExecutor
    // therefore serves every use case in the app, and it is created on the first get().
    this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(ApplicationModule_ProvideThreadExecutor$MusicNavigator_v1_23_carusoReleaseFactory.create(applicationModuleParam, JobExecutor_Factory.create()));
    // The UiThread factory is adapted the same way, giving a single PostExecutionThread.
    this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(ApplicationModule_ProvidePostExecutionThread$MusicNavigator_v1_23_carusoReleaseFactory.create(applicationModuleParam, UiThread_Factory.create()));
    // StartApp and StopApp read the three providers set above and nothing else, so they can be
    // created this early.
    this.startAppProvider = StartApp_Factory.create(provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.stopAppProvider = StopApp_Factory.create(provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    // The command factory heads the microcontroller chain that ends in the device repository
    // further down.
    this.provideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam));
    // Unscoped, so the Caruso tunnel below gets one processor factory at the moment it is first
    // built.
    this.commandProcessorFactoryProvider = CommandProcessorFactory_Factory.create(provideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseProvider);
    this.provideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam));
    // The AppendCommandHandler factory takes no inputs, so it can be created inline here.
    this.provideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseProvider, AppendCommandHandler_Factory.create()));
    // Collects five handler sources. Three of them (info, URL info and command reply) take no
    // inputs and are created inline.
    this.provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, commandProcessorFactoryProvider, CarusoInfoHandler_Factory.create(), provideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseProvider, CarusoUrlInfoHandler_Factory.create(), CommandReplyHandler_Factory.create()));
    // Produced from the Caruso tunnel. It must be set before DeviceRepository, which captures it.
    this.provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider));
    // BrowseInfoHandler is created inline. The LS9 tunnel needs only Context otherwise.
    this.provideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideContextProvider, BrowseInfoHandler_Factory.create()));
    // Unscoped interceptor factory. The client factory on the next statement captures it.
    this.provideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseProvider =
        RemoteModule_ProvideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseFactory.create(remoteModuleParam);
    // Unscoped client. The two DoubleCheck services below each obtain one when they are first
    // built.
    this.provideOkHttpClient$MusicNavigator_v1_23_carusoReleaseProvider =
        RemoteModule_ProvideOkHttpClient$MusicNavigator_v1_23_carusoReleaseFactory.create(remoteModuleParam, provideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseProvider);
    // Builds the DeviceRestApiService from the shared client factory, through CarusoTunnelModule.
    this.provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideOkHttpClient$MusicNavigator_v1_23_carusoReleaseProvider));
    // The REST API is the last of the tunnel inputs DeviceRepository needs.
    this.provideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider));
    // The devices database is needed by both caches that follow.
    this.provideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, applicationProvider));
    // The device cache must precede DeviceRepository.
    this.provideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, provideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseProvider));
    // The preferences chain (helper, cache, repository) must also be complete before
    // DeviceRepository.
    this.providePreferencesHelper$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvidePreferencesHelper$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, provideContextProvider));
    this.provideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, providePreferencesHelper$MusicNavigator_v1_23_carusoReleaseProvider));
    // AppSettingsRepository is needed by DeviceRepository and, in initialize2, by many settings
    // factories.
    this.provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseProvider));
    // All five inputs are assigned by this point. Moving this statement above any of them would
    // hand the factory a null provider.
    this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider));
    // AutoConnect needs DeviceRepository, so it cannot move above the previous statement.
    this.autoConnectProvider = AutoConnect_Factory.create(
        provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
        provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider, 
        provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.monitorDeviceRenameProvider = MonitorDeviceRename_Factory.create(
        provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
        provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider, 
        provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    // A second cache on the same devices database instance.
    this.providePlaySourceCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvidePlaySourceCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, provideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseProvider));
    // Needs only the data module. The source repository and LocalPlayer below capture it.
    this.provideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam));
    // SourceRepository reads DeviceRepository, the play source cache, the Caruso tunnel and
    // ClearSourceQueue, all assigned above.
    this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, providePlaySourceCache$MusicNavigator_v1_23_carusoReleaseProvider, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseProvider));
    // The RemoteModule AirableService gets a separate client from the unscoped client factory. Its
    // result lives in the field ending in 2.
    this.provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider2 =
        DoubleCheck.provider(RemoteModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory.create(remoteModuleParam, provideOkHttpClient$MusicNavigator_v1_23_carusoReleaseProvider));
    // Airable needs the RemoteModule service and Context. AirableResourceManager reads it further
    // down.
    this.provideAirable$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(RemoteModule_ProvideAirable$MusicNavigator_v1_23_carusoReleaseFactory.create(remoteModuleParam, provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider2, provideContextProvider));
    this.provideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider));
    // The first reader of StringTranslation is AirableResourceManager, five statements down.
    this.provideStringTranslationProvider = DoubleCheck.provider(ApplicationModule_ProvideStringTranslationFactory.create(applicationModuleParam, provideContextProvider));
    // CarusoSettingsRepository has to precede LocaleManager, which is built from it.
    this.provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider));
    this.provideLocaleManagerProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideLocaleManagerFactory.create(carusoDataModuleParam, provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider));
    // Every input of AirableResourceManager is now assigned: Airable, authenticator, device
    // repository, translation and locale.
    this.provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideAirable$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideStringTranslationProvider, provideLocaleManagerProvider));
    // QueueRepository depends on the resource manager just created.
    this.provideQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider, provideStringTranslationProvider));
    // A separate, unscoped source repository implementation, built for the track sender alone.
    this.carusoSourceRepositoryImplProvider = CarusoSourceRepositoryImpl_Factory.create(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, providePlaySourceCache$MusicNavigator_v1_23_carusoReleaseProvider, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseProvider);
    this.provideTrackSender$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, carusoSourceRepositoryImplProvider, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider));
    // LocalPlaybackManager needs the queue repository, tunnel and track sender, so it comes after
    // all three.
    this.localPlaybackManagerProvider =
        LocalPlaybackManager_Factory.create(provideQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideTrackSender$MusicNavigator_v1_23_carusoReleaseProvider);
    // LocalPlayer closes the queue chain. The playback, preload and queue bindings below depend on
    // it.
    this.providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidesLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider, localPlaybackManagerProvider, provideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseProvider));
    // Set here so that the ApplicationViewModel statement further down receives a non-null
    // provider.
    this.getQueueActiveProvider = GetQueueActive_Factory.create(
        providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider,
        provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, 
        providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    // The favorites menu chain starts here, because DeviceBrowseSource captures it two statements
    // later.
    this.removeFromFavoritesProvider = RemoveFromFavorites_Factory.create(provideStringTranslationProvider, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.getFavoriteMenuProvider = GetFavoriteMenu_Factory.create(removeFromFavoritesProvider);
    this.deviceBrowseContextMenuProvider = DeviceBrowseContextMenu_Factory.create(getFavoriteMenuProvider, removeFromFavoritesProvider, GenericContextMenu_Factory.create());
    // DeviceBrowseSource needs the device context menu from the previous statement.
    this.provideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideStringTranslationProvider, deviceBrowseContextMenuProvider));
    this.deviceQueueBrowseSourceProvider = DeviceQueueBrowseSource_Factory.create(provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider);
    // The playback source factory needs the device queue browse source created just before it.
    this.providePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, deviceQueueBrowseSourceProvider, providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider));
    this.providePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, providePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseProvider, providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider, provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider));
    // PlayRepository sits at the end of the playback chain. Both player-service use cases below
    // need it.
    this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, providePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider));
    this.getPlayerServiceActiveProvider = GetPlayerServiceActive_Factory.create(
        providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider,
        provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, 
        providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.setPlayerServiceActiveProvider = SetPlayerServiceActive_Factory.create(
        providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider,
        provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, 
        providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    // GetVolume, GetCurrentPlayer and ClearQueue are assigned just before ApplicationViewModel,
    // their only reader here.
    this.getVolumeProvider = GetVolume_Factory.create(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.getCurrentPlayerProvider = GetCurrentPlayer_Factory.create(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.clearQueueProvider = ClearQueue_Factory.create(
        providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider, provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    // The scoped ApplicationViewModel takes eleven inputs. Because of DoubleCheck, the application
    // and PlaybackControlService share one instance.
    this.provideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoApplicationModelModule_ProvideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoApplicationModelModuleParam, startAppProvider, stopAppProvider, autoConnectProvider, monitorDeviceRenameProvider, getQueueActiveProvider, getPlayerServiceActiveProvider, setPlayerServiceActiveProvider, getVolumeProvider, getCurrentPlayerProvider, clearQueueProvider, provideLocaleManagerProvider));
    this.provideUiNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideUiNavigatorFactory.create(applicationModuleParam));
    this.provideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideContextProvider));
    this.provideAppLogsManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAppLogsManagerFactory.create(applicationModuleParam, provideContextProvider));
    this.provideArchiveManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideArchiveManagerFactory.create(applicationModuleParam, provideContextProvider));
    // The three log managers must be assigned before the LogsRepository that combines them.
    this.provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseProvider, provideAppLogsManagerProvider, provideArchiveManagerProvider));
    this.appThemeSectionProvider = AppThemeSection_Factory.create(provideStringTranslationProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // ThemeUtils takes the AppThemeSection factory, so that factory is created on the line above.
    this.provideThemeUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideThemeUtilsFactory.create(applicationModuleParam, provideContextProvider, appThemeSectionProvider));
    // UPnP browsing reuses the scoped service connection from the start of initialize.
    this.provideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoUpnpModule_ProvideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoUpnpModuleParam, provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseProvider));
    this.provideMediaDatabase$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideMediaDatabase$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, applicationProvider));
    this.provideBrowseCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideBrowseCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, provideMediaDatabase$MusicNavigator_v1_23_carusoReleaseProvider));
    this.providePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvidePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, applicationProvider));
    this.providePlaylistCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvidePlaylistCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, providePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseProvider));
    // The playlist chain is database, cache, repository. The playlist menus and actions below need
    // the repository.
    this.providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, providePlaylistCache$MusicNavigator_v1_23_carusoReleaseProvider));
    this.getSelectPlaylistMenuProvider = GetSelectPlaylistMenu_Factory.create(provideStringTranslationProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.getEnterNameMessageProvider = GetEnterNameMessage_Factory.create(provideStringTranslationProvider);
    this.providePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider));
    // AddToPlaylist needs the select-playlist menu, the name prompt and PreloadPlaylist, which are
    // all assigned just above.
    this.addToPlaylistProvider = AddToPlaylist_Factory.create(provideStringTranslationProvider, getSelectPlaylistMenuProvider, getEnterNameMessageProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider, providePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseProvider);
    this.upnpFilterProvider = UpnpFilter_Factory.create(provideStringTranslationProvider);
    this.upnpRescanProvider = UpnpRescan_Factory.create(provideStringTranslationProvider, provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // The UPnP menu needs AddToPlaylist and both UPnP actions first.
    this.getUpnpMenuProvider = GetUpnpMenu_Factory.create(addToPlaylistProvider, upnpFilterProvider, upnpRescanProvider);
    this.providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider));
    this.addToQueueProvider = AddToQueue_Factory.create(provideStringTranslationProvider, providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider);
    this.addToQueueNextProvider = AddToQueueNext_Factory.create(provideStringTranslationProvider, providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider);
    // QueueContextMenu needs both add actions and PreloadQueue, so it follows them.
    this.queueContextMenuProvider = QueueContextMenu_Factory.create(addToQueueProvider, addToQueueNextProvider, providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider);
    // The main handler wraps the queue context menu. Three context menus capture it from here on.
    this.mainContextMenuHandlerProvider = MainContextMenuHandler_Factory.create(GenericContextMenu_Factory.create(), queueContextMenuProvider);
    // UpnpContextMenu is the last input UpnpBrowseSource needs.
    this.upnpContextMenuProvider = UpnpContextMenu_Factory.create(getUpnpMenuProvider, addToPlaylistProvider, upnpFilterProvider, upnpRescanProvider, mainContextMenuHandlerProvider);
    this.provideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseProvider, provideBrowseCache$MusicNavigator_v1_23_carusoReleaseProvider, upnpContextMenuProvider, providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider));
    this.provideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, applicationProvider));
    // The airable cache is needed by the airable context menu, ProgramLoader and
    // AirableBrowseSource below.
    this.provideAirableCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideAirableCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, provideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseProvider));
    this.airableContextMenuProvider = AirableContextMenu_Factory.create(provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableCache$MusicNavigator_v1_23_carusoReleaseProvider, mainContextMenuHandlerProvider, provideStringTranslationProvider);
    // Unscoped. The scoped PreloadProgram on the next statement captures it.
    this.provideProgramLoader$MusicNavigator_v1_23_carusoReleaseProvider =
        CarusoDataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableCache$MusicNavigator_v1_23_carusoReleaseProvider);
    this.providePreloadProgram$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider, provideProgramLoader$MusicNavigator_v1_23_carusoReleaseProvider));
    // AirableBrowseSource needs its context menu, both preloaders and the resource manager, all
    // assigned above.
    this.provideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableCache$MusicNavigator_v1_23_carusoReleaseProvider, airableContextMenuProvider, providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider, providePreloadProgram$MusicNavigator_v1_23_carusoReleaseProvider));
    // The playlist actions assigned here are needed by the menus at the end of initialize and the
    // start of initialize2.
    this.renamePlaylistProvider = RenamePlaylist_Factory.create(provideStringTranslationProvider, getEnterNameMessageProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.deletePlaylistProvider = DeletePlaylist_Factory.create(provideStringTranslationProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.getPlaylistMenuProvider = GetPlaylistMenu_Factory.create(renamePlaylistProvider, deletePlaylistProvider);
    this.deletePlaylistTrackProvider = DeletePlaylistTrack_Factory.create(provideStringTranslationProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider);
  }

  // Creates the browse sources and settings sections and wires them to the shared repositories.
  private void initialize2(final ApplicationModule applicationModule,
      final CarusoApplicationModelModule carusoApplicationModelModule,
      final CarusoDataModule carusoDataModule, final CarusoCacheModule carusoCacheModule,
      final CarusoUpnpModule carusoUpnpModule, final CarusoTunnelModule carusoTunnelModule,
      final RemoteModule remoteModule, final Application application) {
    // Depends on DeletePlaylistTrack, which was set at the end of initialize.
    this.getPlaylistTrackMenuProvider = GetPlaylistTrackMenu_Factory.create(deletePlaylistTrackProvider);
    this.createNewPlaylistProvider =
        CreateNewPlaylist_Factory.create(
            getEnterNameMessageProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // PlaylistContextMenu needs three menus and four actions, plus the shared handler from
    // initialize.
    this.playlistContextMenuProvider =
        PlaylistContextMenu_Factory.create(
            getPlaylistMenuProvider,
            getPlaylistTrackMenuProvider,
            createNewPlaylistProvider,
            deletePlaylistProvider,
            renamePlaylistProvider,
            deletePlaylistTrackProvider,
            mainContextMenuHandlerProvider);
    // The playlist browse source needs its context menu and the create action from the two
    // statements above.
    this.playlistBrowseSourceProvider =
        PlaylistBrowseSource_Factory.create(
            provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            playlistContextMenuProvider,
            provideStringTranslationProvider,
            createNewPlaylistProvider,
            providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider);
    // The USB context menu has only a GenericContextMenu factory as input.
    this.usbContextMenuProvider =
        UsbContextMenu_Factory.create(
            GenericContextMenu_Factory.create());
    // The USB browse source needs the LS9 tunnel and the USB context menu.
    this.carusoUsbBrowseSourceProvider =
        CarusoUsbBrowseSource_Factory.create(
            provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseProvider,
            usbContextMenuProvider);
    // All five browse sources are assigned by this point. The provider set is fixed here, and
    // nothing switches it at run time.
    this.provideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider,
                provideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider,
                playlistBrowseSourceProvider,
                provideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider,
                carusoUsbBrowseSourceProvider));
    // BrowseRepository needs the source provider and the three preloaders. DeleteDB below captures
    // it.
    this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider,
                provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider,
                providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider,
                providePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseProvider,
                providePreloadProgram$MusicNavigator_v1_23_carusoReleaseProvider));
    // The airable and UPnP queue sources both wrap LocalPlayer together with their matching browse
    // source.
    this.airableQueueBrowseSourceProvider =
        AirableQueueBrowseSource_Factory.create(
            providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider,
            provideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider);
    this.upnpQueueBrowseSourceProvider =
        UpnpQueueBrowseSource_Factory.create(
            providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider,
            provideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider);
    // The queue repository gathers the device, airable and UPnP queue sources.
    this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider,
                deviceQueueBrowseSourceProvider,
                airableQueueBrowseSourceProvider,
                upnpQueueBrowseSourceProvider));
    // Must come before DeleteDB and the audio settings browser, which both capture it.
    this.provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
                provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider));
    // DeleteDB sees the browse and device settings repositories just assigned.
    this.deleteDBProvider =
        DeleteDB_Factory.create(
            provideStringTranslationProvider,
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.devicesDatabaseSectionProvider =
        DevicesDatabaseSection_Factory.create(
            provideStringTranslationProvider,
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.getDatabaseSectionProvider =
        GetDatabaseSection_Factory.create(
            provideStringTranslationProvider, deleteDBProvider, devicesDatabaseSectionProvider);
    this.browserGridSettingProvider =
        BrowserGridSetting_Factory.create(
            provideStringTranslationProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.browserFullscreenSettingProvider =
        BrowserFullscreenSetting_Factory.create(
            provideStringTranslationProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // PlatformRepository is unscoped. The grid-size and browse configuration sections below each
    // capture the factory.
    this.providePlatformRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        ApplicationModule_ProvidePlatformRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(
            applicationModule, provideContextProvider);
    this.browserGridSizeSectionProvider =
        BrowserGridSizeSection_Factory.create(
            provideStringTranslationProvider,
            provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            providePlatformRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // The configuration section is assembled from the three browser settings above.
    this.getBrowseConfigurationSectionProvider =
        GetBrowseConfigurationSection_Factory.create(
            provideStringTranslationProvider,
            browserGridSettingProvider,
            browserFullscreenSettingProvider,
            browserGridSizeSectionProvider,
            providePlatformRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.fastConnectSettingProvider =
        FastConnectSetting_Factory.create(
            provideStringTranslationProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.fastConnectDescriptionProvider = FastConnectDescription_Factory.create(
        provideStringTranslationProvider);
    // The fast-connect section needs its setting and its description.
    this.fastConnectSectionProvider =
        FastConnectSection_Factory.create(
            provideStringTranslationProvider, fastConnectSettingProvider, fastConnectDescriptionProvider);
    this.logEnabledSettingProvider =
        LogEnabledSetting_Factory.create(
            provideStringTranslationProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.sendLogsProvider = SendLogs_Factory.create(provideStringTranslationProvider);
    this.deleteLogsProvider =
        DeleteLogs_Factory.create(provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideStringTranslationProvider);
    // The log section bundles the log toggle, SendLogs and DeleteLogs.
    this.getLogSectionProvider =
        GetLogSection_Factory.create(
            provideStringTranslationProvider,
            logEnabledSettingProvider,
            sendLogsProvider,
            deleteLogsProvider);
    this.feedbackSectionProvider = FeedbackSection_Factory.create(provideStringTranslationProvider);
    this.getAboutSectionProvider = GetAboutSection_Factory.create(provideStringTranslationProvider);
    // The support section is the only scoped settings section. It is built from the log, feedback
    // and about sections.
    this.provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideAppSupportSection$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideStringTranslationProvider,
                getLogSectionProvider,
                feedbackSectionProvider,
                getAboutSectionProvider));
    // The root section needs the database, browse configuration, fast-connect, support and theme
    // sections, so it follows all of them.
    this.getRootSectionProvider =
        GetRootSection_Factory.create(
            provideStringTranslationProvider,
            getDatabaseSectionProvider,
            getBrowseConfigurationSectionProvider,
            fastConnectSectionProvider,
            provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider,
            appThemeSectionProvider);
    this.deviceManualSectionProvider = DeviceManualSection_Factory.create(
        provideStringTranslationProvider);
    this.tutorialsSectionProvider = TutorialsSection_Factory.create(provideStringTranslationProvider);
    // BrowseAppRow takes twelve sections. Manual and tutorials are assigned just above it.
    this.browseAppRowProvider =
        BrowseAppRow_Factory.create(
            getDatabaseSectionProvider,
            getLogSectionProvider,
            getAboutSectionProvider,
            devicesDatabaseSectionProvider,
            provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider,
            feedbackSectionProvider,
            appThemeSectionProvider,
            getBrowseConfigurationSectionProvider,
            browserGridSizeSectionProvider,
            deviceManualSectionProvider,
            tutorialsSectionProvider,
            fastConnectSectionProvider);
    // GetAppSettingsRows takes ten section providers in the order shown.
    this.getAppSettingsRowsProvider =
        GetAppSettingsRows_Factory.create(
            getRootSectionProvider,
            getDatabaseSectionProvider,
            getLogSectionProvider,
            devicesDatabaseSectionProvider,
            provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider,
            feedbackSectionProvider,
            appThemeSectionProvider,
            getBrowseConfigurationSectionProvider,
            browserGridSizeSectionProvider,
            fastConnectSectionProvider);
    this.invokeAppSettingActionProvider =
        InvokeAppSettingAction_Factory.create(
            deleteDBProvider, sendLogsProvider, deleteLogsProvider, devicesDatabaseSectionProvider,
            provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider,
            feedbackSectionProvider);
    this.selectAppSettingRowProvider =
        SelectAppSettingRow_Factory.create(appThemeSectionProvider, browserGridSizeSectionProvider);
    this.changeEditableAppSettingsProvider =
        ChangeEditableAppSettings_Factory.create(
            logEnabledSettingProvider,
            browserGridSettingProvider,
            browserFullscreenSettingProvider,
            fastConnectSettingProvider);
    // AppSettingsBrowse closes the app settings chain. Its six inputs are assigned above it.
    this.appSettingsBrowseProvider =
        AppSettingsBrowse_Factory.create(
            getRootSectionProvider,
            browseAppRowProvider,
            getAppSettingsRowsProvider,
            invokeAppSettingActionProvider,
            selectAppSettingRowProvider,
            changeEditableAppSettingsProvider);
    // The Caruso settings chain reads CarusoSettingsRepository from initialize.
    this.carusoStreamingQualitySectionProvider =
        CarusoStreamingQualitySection_Factory.create(
            provideStringTranslationProvider, provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.carusoDeviceLanguageSectionProvider =
        CarusoDeviceLanguageSection_Factory.create(
            provideStringTranslationProvider, provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.getCarusoSectionProvider =
        GetCarusoSection_Factory.create(
            provideStringTranslationProvider,
            carusoStreamingQualitySectionProvider,
            carusoDeviceLanguageSectionProvider);
    this.getCarusoSettingsRowsProvider =
        GetCarusoSettingsRows_Factory.create(
            getCarusoSectionProvider,
            carusoStreamingQualitySectionProvider,
            carusoDeviceLanguageSectionProvider);
    this.browseCarusoRowProvider =
        BrowseCarusoRow_Factory.create(
            carusoStreamingQualitySectionProvider, carusoDeviceLanguageSectionProvider);
    this.selectCarusoSettingRowProvider =
        SelectCarusoSettingRow_Factory.create(
            carusoStreamingQualitySectionProvider, carusoDeviceLanguageSectionProvider);
    // CarusoSettingsBrowse needs the section, rows, browse row and select row factories.
    this.carusoSettingsBrowseProvider =
        CarusoSettingsBrowse_Factory.create(
            getCarusoSectionProvider,
            getCarusoSettingsRowsProvider,
            browseCarusoRowProvider,
            selectCarusoSettingRowProvider);
    // The audio chain starts with the crossover section, which the audio section wraps.
    this.carusoAudioSubwooferCrossoverSectionProvider =
        CarusoAudioSubwooferCrossoverSection_Factory.create(provideStringTranslationProvider);
    this.carusoAudioSettingsSectionProvider =
        CarusoAudioSettingsSection_Factory.create(
            provideStringTranslationProvider, carusoAudioSubwooferCrossoverSectionProvider);
    this.getCarusoAudioSettingsRowsProvider =
        GetCarusoAudioSettingsRows_Factory.create(
            carusoAudioSettingsSectionProvider,
            carusoAudioSubwooferCrossoverSectionProvider);
    this.browseCarusoAudioRowProvider =
        BrowseCarusoAudioRow_Factory.create(carusoAudioSubwooferCrossoverSectionProvider);
    // The audio settings browser also captures DeviceSettingsRepository and the Caruso tunnel.
    this.carusoAudioSettingsBrowseProvider =
        CarusoAudioSettingsBrowse_Factory.create(
            carusoAudioSettingsSectionProvider,
            getCarusoAudioSettingsRowsProvider,
            browseCarusoAudioRowProvider,
            provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider);
    // All three settings browsers must exist before this scoped provider captures them.
    this.provideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                appSettingsBrowseProvider,
                carusoSettingsBrowseProvider,
                carusoAudioSettingsBrowseProvider));
    // The settings repository combines DeviceRepository with the settings source provider.
    this.provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
                provideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider));
    // ChangeSeekerSetting is wired last among the settings bindings, because it reads
    // SettingsBrowseRepository.
    this.provideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider,
                provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider,
                providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider));
    // Scoped SetVolume, built from DeviceRepository and both executors.
    this.provideSetVolume$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
                provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider,
                providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider));
  }

  /**
   * For a DaggerApplication, only the AndroidInjector is set, and the
   * MusicNavigatorApplication-specific fields are left untouched.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * Preferred overload when the static type is MusicNavigatorApplication. It also fills the view
   * model, log setting and service-active fields.
   */
  @Override
  public void inject(MusicNavigatorApplication application) {
    injectMusicNavigatorApplication(application);
  }

  /**
   * Hands the application a fresh root dispatching injector built from the four-entry map.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication application) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        application, getDispatchingAndroidInjectorOfObject());
    return application;
  }

  /**
   * Fills four members in this order: injector, ApplicationViewModel, LogEnabledSetting,
   * GetPlayerServiceActive.
   */
  private MusicNavigatorApplication injectMusicNavigatorApplication(
      MusicNavigatorApplication application) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        application, getDispatchingAndroidInjectorOfObject());
    // Calling get() here creates the scoped view model and its eleven inputs, unless something
    // asked for it earlier.
    MusicNavigatorApplication_MembersInjector.injectApplicationViewModel(
        application, provideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseProvider.get());
    // Gets a new LogEnabledSetting from getLogEnabledSetting, not from the provider field.
    MusicNavigatorApplication_MembersInjector.injectLogEnabled(application, getLogEnabledSetting());
    MusicNavigatorApplication_MembersInjector.injectIsServiceActive(
        application, getGetPlayerServiceActive());
    return application;
  }

  /**
   * Collects the one required input, the Application. The modules themselves are created in build.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * Stays null until application() is called, and build checks for that.
     */
    private Application application;

    /**
     * Rejects null immediately with a NullPointerException, so a bad call fails at the setter
     * rather than later.
     */
    @Override
    public Builder application(Application applicationParam) {
      // Returns this so the setter can be chained before build().
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException when application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every module has a no-argument constructor. Each build() creates new modules and a new
      // component, so two builds share no providers.
      return new DaggerApplicationComponent(new ApplicationModule(), new CarusoApplicationModelModule(), new CarusoDataModule(), new CarusoCacheModule(), new CarusoUpnpModule(), new CarusoTunnelModule(), new RemoteModule(), application);
    }
  }

  /**
   * Inner class, so each subcomponent it creates can reach the root providers through the
   * enclosing component.
   */
  private final class StartupActivitySubcomponentFactory implements ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent create(
        StartupActivity startupActivity) {
      // A null activity fails here with a NullPointerException instead of inside injection.
      Preconditions.checkNotNull(startupActivity);
      // A new StartupActivityModule per activity, so module state is not shared between
      // activities.
      return new StartupActivitySubcomponentImpl(new StartupActivityModule(), startupActivity);
    }
  }

  /**
   * Per-activity scope for the startup screen. It keeps its own fragment factory providers
   * alongside the component-wide activity and service providers.
   *
   * One instance per StartupActivity, created through StartupActivitySubcomponentFactory. It holds
   * that activity's module and the factories for the fragments the activity hosts.
   */
  private final class StartupActivitySubcomponentImpl implements ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent {
    /**
     * Anonymous provider set in initialize. It returns a new WelcomeFragmentSubcomponentFactory on
     * each get().
     */
    private Provider<StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

    /**
     * Returns a new SelectDeviceFragmentSubcomponentFactory on each get().
     */
    private Provider<StartupFragmentBindingModule_BindSelectDeviceFragment.SelectDeviceFragmentSubcomponent.Factory> selectDeviceFragmentSubcomponentFactoryProvider;

    /**
     * Returns a new SetupDeviceFragmentSubcomponentFactory on each get().
     */
    private Provider<StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent.Factory> setupDeviceFragmentSubcomponentFactoryProvider;

    /**
     * The module reaches the startup view-model factory method.
     */
    private final StartupActivityModule startupActivityModule;

    /**
     * The module is stored before initialize runs, so the field is already set for any code that
     * reads it while providers are being set up.
     *
     * The module is stored before initialize runs so that later getters can pass it on. The
     * activity itself is not kept.
     */
    private StartupActivitySubcomponentImpl(
        StartupActivityModule startupActivityModuleParam, StartupActivity startupActivityParam) {
      this.startupActivityModule = startupActivityModuleParam;
      initialize(startupActivityModuleParam, startupActivityParam);
    }

    /**
     * Holds seven entries: the four root entries plus the welcome, select-device and setup-device
     * fragments. So the startup activity and its fragments can resolve those three fragments as
     * well as the root classes.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(7).put(StartupActivity.class, (Provider) DaggerApplicationComponent.this.startupActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerApplicationComponent.this.mainActivitySubcomponentFactoryProvider).put(WlanWizardActivity.class, (Provider) DaggerApplicationComponent.this.wlanWizardActivitySubcomponentFactoryProvider).put(PlaybackControlService.class, (Provider) DaggerApplicationComponent.this.playbackControlServiceSubcomponentFactoryProvider).put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentFactoryProvider).put(SelectDeviceFragment.class, (Provider) selectDeviceFragmentSubcomponentFactoryProvider).put(SetupDeviceFragment.class, (Provider) setupDeviceFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new injector per call. The activity and each fragment under it get their own instance over
     * the same seven entries.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The select-device fragment subcomponent also calls this method, through its enclosing
     * instance.
     */
    private GetDiscoveredPlayers getGetDiscoveredPlayers() {
      return new GetDiscoveredPlayers(provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * CollectAppLogs reads the scoped LogsRepository. The startup screen receives a new one per
     * injection.
     */
    private CollectAppLogs getCollectAppLogs() {
      return new CollectAppLogs(provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private SetAutoConnectEnabled getSetAutoConnectEnabled() {
      return new SetAutoConnectEnabled(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private ListenNetworkTypeChange getListenNetworkTypeChange() {
      return new ListenNetworkTypeChange(provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Built directly with AppSettingsRepository. Only the startup factory uses it.
     */
    private PermissionRequestedSetting getPermissionRequestedSetting() {
      return new PermissionRequestedSetting(provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Takes six use cases and the scoped WifiConnectionManager. GetCurrentPlayer comes from the
     * root component's getter.
     */
    private StartupViewModelFactory getStartupViewModelFactory() {
      return StartupActivityModule_ProvideStartupViewModelFactoryFactory
          .provideStartupViewModelFactory(
              startupActivityModule,
              getGetDiscoveredPlayers(),
              getGetCurrentPlayer(),
              getCollectAppLogs(),
              getSetAutoConnectEnabled(),
              getListenNetworkTypeChange(),
              provideWifiConnectionManagerProvider.get(),
              getPermissionRequestedSetting());
    }

    /**
     * Only the three fragment factory providers are assigned. The activity parameter is not used.
     */
    private void initialize(
        final StartupActivityModule startupActivityModuleParam,
        final StartupActivity startupActivityParam) {
      this.welcomeFragmentSubcomponentFactoryProvider =
          new Provider<StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory>() {
        @Override
        public StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory get() {
          return new WelcomeFragmentSubcomponentFactory();
        }
      };
      this.selectDeviceFragmentSubcomponentFactoryProvider =
          new Provider<StartupFragmentBindingModule_BindSelectDeviceFragment.SelectDeviceFragmentSubcomponent.Factory>() {
        @Override
        public StartupFragmentBindingModule_BindSelectDeviceFragment.SelectDeviceFragmentSubcomponent.Factory get() {
          return new SelectDeviceFragmentSubcomponentFactory();
        }
      };
      this.setupDeviceFragmentSubcomponentFactoryProvider =
          new Provider<StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent.Factory>() {
        @Override
        public StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent.Factory get() {
          return new SetupDeviceFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Entry point that the dispatch map reaches when a StartupActivity is injected.
     */
    @Override
    public void inject(StartupActivity startupActivity) {
      injectStartupActivity(startupActivity);
    }

    /**
     * Sets the injector, the scoped UiNavigator and a new view-model factory, in that order.
     */
    private StartupActivity injectStartupActivity(StartupActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      StartupActivity_MembersInjector.injectUiNavigator(instance, provideUiNavigatorProvider.get());
      StartupActivity_MembersInjector.injectViewModelFactory(instance, getStartupViewModelFactory());
      return instance;
    }

    /**
     * Creates one welcome subcomponent per fragment, each with a new WelcomeFragmentModule.
     */
    private final class WelcomeFragmentSubcomponentFactory implements StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory {
      @Override
      public StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent create(
          WelcomeFragment welcomeFragment) {
        // Guards against a null fragment before any subcomponent is made.
        Preconditions.checkNotNull(welcomeFragment);
        return new WelcomeFragmentSubcomponentImpl(new WelcomeFragmentModule(), welcomeFragment);
      }
    }

    /**
     * Keeps only its module. Both use cases are built from the scoped discovery repository and
     * executors.
     */
    private final class WelcomeFragmentSubcomponentImpl implements StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent {
      private final WelcomeFragmentModule welcomeFragmentModule;

      private WelcomeFragmentSubcomponentImpl(WelcomeFragmentModule welcomeFragmentModuleParam,
          WelcomeFragment welcomeFragmentParam) {
        this.welcomeFragmentModule = welcomeFragmentModuleParam;
      }

      /**
       * A new GetDiscoveryMode per injection, over the shared DiscoveryRepository.
       */
      private GetDiscoveryMode getGetDiscoveryMode() {
        return new GetDiscoveryMode(
            provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * A new RestartDiscovery per injection.
       */
      private RestartDiscovery getRestartDiscovery() {
        return new RestartDiscovery(
            provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * Passes the module with the two discovery use cases to the module's factory method.
       */
      private WelcomeFragmentViewModelFactory getWelcomeFragmentViewModelFactory() {
        return WelcomeFragmentModule_ProvideWelcomeFragmentViewModelFactoryFactory.provideWelcomeFragmentViewModelFactory(welcomeFragmentModule, getGetDiscoveryMode(), getRestartDiscovery());
      }

      @Override
      public void inject(WelcomeFragment welcomeFragment) {
        injectWelcomeFragment(welcomeFragment);
      }

      /**
       * The injector comes from the startup activity subcomponent, so fragments nested under this
       * one resolve against its seven-entry map.
       */
      private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        WelcomeFragment_MembersInjector.injectViewModelFactory(instance, getWelcomeFragmentViewModelFactory());
        return instance;
      }
    }

    /**
     * Creates one select-device subcomponent per fragment, each with a new module.
     */
    private final class SelectDeviceFragmentSubcomponentFactory implements StartupFragmentBindingModule_BindSelectDeviceFragment.SelectDeviceFragmentSubcomponent.Factory {
      @Override
      public StartupFragmentBindingModule_BindSelectDeviceFragment.SelectDeviceFragmentSubcomponent create(
          SelectDeviceFragment selectDeviceFragment) {
        Preconditions.checkNotNull(selectDeviceFragment);
        return new SelectDeviceFragmentSubcomponentImpl(new SelectDeviceFragmentModule(), selectDeviceFragment);
      }
    }

    /**
     * Reuses the enclosing startup subcomponent's getGetDiscoveredPlayers and adds discovery and
     * setup use cases of its own.
     */
    private final class SelectDeviceFragmentSubcomponentImpl implements StartupFragmentBindingModule_BindSelectDeviceFragment.SelectDeviceFragmentSubcomponent {
      private final SelectDeviceFragmentModule selectDeviceFragmentModule;

      private SelectDeviceFragmentSubcomponentImpl(
          SelectDeviceFragmentModule selectDeviceFragmentModuleParam,
          SelectDeviceFragment selectDeviceFragmentParam) {
        this.selectDeviceFragmentModule = selectDeviceFragmentModuleParam;
      }

      /**
       * Duplicates the welcome fragment's getter. Each fragment builds its own use case.
       */
      private GetDiscoveryMode getGetDiscoveryMode() {
        return new GetDiscoveryMode(
            provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private RestartDiscovery getRestartDiscovery() {
        return new RestartDiscovery(
            provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * StartDeviceSetup reads only DeviceRepository and the executors.
       */
      private StartDeviceSetup getStartDeviceSetup() {
        return new StartDeviceSetup(
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * getGetDiscoveredPlayers resolves to the startup activity subcomponent's method, since this
       * class has none of its own.
       */
      private SelectDeviceViewModelFactory getSelectDeviceViewModelFactory() {
        return SelectDeviceFragmentModule_ProvideSelectDeviceViewModelFactoryFactory.provideSelectDeviceViewModelFactory(selectDeviceFragmentModule, getGetDiscoveredPlayers(), getGetDiscoveryMode(), getRestartDiscovery(), getStartDeviceSetup());
      }

      @Override
      public void inject(SelectDeviceFragment selectDeviceFragment) {
        injectSelectDeviceFragment(selectDeviceFragment);
      }

      /**
       * Injects the startup-level dispatcher, then the view-model factory.
       */
      private SelectDeviceFragment injectSelectDeviceFragment(SelectDeviceFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        SelectDeviceFragment_MembersInjector.injectViewModelFactory(instance, getSelectDeviceViewModelFactory());
        return instance;
      }
    }

    /**
     * Creates one setup-device subcomponent per fragment.
     */
    private final class SetupDeviceFragmentSubcomponentFactory implements StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent.Factory {
      @Override
      public StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent create(
          SetupDeviceFragment setupDeviceFragment) {
        Preconditions.checkNotNull(setupDeviceFragment);
        return new SetupDeviceFragmentSubcomponentImpl(new SetupDeviceFragmentModule(), setupDeviceFragment);
      }
    }

    /**
     * Builds setup use cases and the sources adapter for one SetupDeviceFragment.
     */
    private final class SetupDeviceFragmentSubcomponentImpl implements StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent {
      private final SetupDeviceFragmentModule setupDeviceFragmentModule;

      private SetupDeviceFragmentSubcomponentImpl(
          SetupDeviceFragmentModule setupDeviceFragmentModuleParam,
          SetupDeviceFragment setupDeviceFragmentParam) {
        this.setupDeviceFragmentModule = setupDeviceFragmentModuleParam;
      }

      /**
       * CancelDeviceSetup reads DeviceRepository only.
       */
      private CancelDeviceSetup getCancelDeviceSetup() {
        return new CancelDeviceSetup(
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * FinishDeviceSetup also needs SourceRepository, so its constructor takes four arguments.
       */
      private FinishDeviceSetup getFinishDeviceSetup() {
        return new FinishDeviceSetup(
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * GetPlaySources reads SourceRepository. This class has its own copy of the getter,
       * alongside the one in the sources fragment.
       */
      private GetPlaySources getGetPlaySources() {
        return new GetPlaySources(
            provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SetupDeviceViewModelFactory getSetupDeviceViewModelFactory() {
        return SetupDeviceFragmentModule_ProvideSetupDeviceViewModelFactoryFactory.provideSetupDeviceViewModelFactory(setupDeviceFragmentModule, getCancelDeviceSetup(), getFinishDeviceSetup(), getGetPlaySources());
      }

      /**
       * The adapter receives the scoped ThemeUtils.
       */
      private SetupDeviceSourcesAdapter getSetupDeviceSourcesAdapter() {
        return new SetupDeviceSourcesAdapter(provideThemeUtilsProvider.get());
      }

      @Override
      public void inject(SetupDeviceFragment setupDeviceFragment) {
        injectSetupDeviceFragment(setupDeviceFragment);
      }

      /**
       * Three members, injected in this order: injector, view-model factory, adapter.
       */
      private SetupDeviceFragment injectSetupDeviceFragment(SetupDeviceFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        SetupDeviceFragment_MembersInjector.injectViewModelFactory(instance, getSetupDeviceViewModelFactory());
        SetupDeviceFragment_MembersInjector.injectAdapter(instance, getSetupDeviceSourcesAdapter());
        return instance;
      }
    }
  }

  /**
   * Gives each MainActivity its own subcomponent with a new MainActivityModule.
   */
  private final class MainActivitySubcomponentFactory implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(new MainActivityModule(), activity);
    }
  }

  /**
   * Subcomponent for MainActivity. It holds one provider per fragment subcomponent factory, so
   * each fragment listed below can get its own injector.
   *
   * An inner, non-static class, so it can reach the application-level providers through
   * DaggerApplicationComponent.this. Its own fields hold only the fragment and dialog factory
   * providers that belong under the main activity.
   *
   * Builds the interactors and view model factories for the main activity and its screens.
   *
   * Inner, non-static class: it reads the outer component's providers and methods through
   * DaggerApplicationComponent.this. So it cannot exist without an enclosing
   * DaggerApplicationComponent instance.
   *
   * Serves MainActivity and the fragments bound under it. Each fragment subcomponent receives this
   * activity subcomponent's dispatching injector, so fragments nested inside them are resolved
   * against the same activity-level map.
   *
   * Scope for the main activity. Each fragment type gets its own factory and subcomponent class. A
   * factory builds one subcomponent per fragment instance handed to it.
   *
   * Activity-level subcomponent. Fragment subcomponents are inner classes so that they can reach
   * both the application providers and this activity's own bindings through
   * MainActivitySubcomponentImpl.this.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * Each of these fragment factory providers is set in initialize, and each returns a new
     * factory per get().
     */
    private Provider<MainActivityFragmentBindingModule_BindAboutFragment.AboutFragmentSubcomponent.Factory>
        aboutFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for the close-confirmation dialog.
     */
    private Provider<MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent.Factory>
        closeConfirmationFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for the power-off warning fragment.
     */
    private Provider<MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent.Factory>
        powerOffWarningFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for the settings fragment.
     */
    private Provider<MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>
        settingsFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for the play fragment.
     */
    private Provider<MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent.Factory>
        playFragmentSubcomponentFactoryProvider;

    /**
     * Each field below backs exactly one fragment or dialog entry in the dispatch map. Adding a
     * fragment means adding a field here, an entry in the map, and a new size hint.
     *
     * One provider per fragment, dialog or popup bound for MainActivity. Adding a screen means
     * adding a field here and assigning it in initialize.
     */
    private Provider<MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent.Factory>
        sourcesFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for the favorites fragment.
     */
    private Provider<MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory>
        favoritesFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for ConfiguredDevicesDialog. Its subcomponent injects nothing into the
     * dialog.
     */
    private Provider<MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent.Factory>
        configuredDevicesDialogSubcomponentFactoryProvider;

    /**
     * Factory provider for ContainerBrowseFragment, which is bound through BindBrowseFragment.
     */
    private Provider<MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent.Factory>
        containerBrowseFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for the playlists fragment.
     */
    private Provider<MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent.Factory>
        playlistsFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for AlbumBrowseFragment.
     */
    private Provider<MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent.Factory>
        albumBrowseFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for the search fragment.
     */
    private Provider<MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory>
        searchFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for SpotifyConnectPopup.
     */
    private Provider<MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent.Factory>
        spotifyConnectPopupSubcomponentFactoryProvider;

    /**
     * Factory provider for MainUIExtensionFragment, bound through the Caruso extension binding
     * module.
     */
    private Provider<CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent.Factory>
        mainUIExtensionFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for the send-logs fragment.
     */
    private Provider<MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent.Factory>
            sendLogsFragmentSubcomponentFactoryProvider;

    /**
     * Kept for bindings that need MainActivityModule after the constructor returns.
     *
     * Passed as the first argument to every module provides call below, so each factory is built
     * by this one module instance.
     *
     * The module every Provides method in this subcomponent is called on. It is passed in
     * explicitly rather than created per call, so all view-model factories here share this one
     * module instance.
     */
    private final MainActivityModule mainActivityModule;

    /**
     * The module is stored before initialize runs. The activity argument is only passed along and
     * is not kept.
     */
    private MainActivitySubcomponentImpl(
        MainActivityModule mainActivityModule, MainActivity activity) {
      this.mainActivityModule = mainActivityModule;
      initialize(mainActivityModule, activity);
    }

    /**
     * Holds nineteen entries: the four root entries plus fifteen fragment, dialog and popup
     * entries. Every fragment injected under MainActivity must appear here, or its injection
     * fails.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(19).put(StartupActivity.class, (Provider) DaggerApplicationComponent.this.startupActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerApplicationComponent.this.mainActivitySubcomponentFactoryProvider).put(WlanWizardActivity.class, (Provider) DaggerApplicationComponent.this.wlanWizardActivitySubcomponentFactoryProvider).put(PlaybackControlService.class, (Provider) DaggerApplicationComponent.this.playbackControlServiceSubcomponentFactoryProvider).put(SourcesFragment.class, (Provider) sourcesFragmentSubcomponentFactoryProvider).put(ConfiguredDevicesDialog.class, (Provider) configuredDevicesDialogSubcomponentFactoryProvider).put(ContainerBrowseFragment.class, (Provider) containerBrowseFragmentSubcomponentFactoryProvider).put(AlbumBrowseFragment.class, (Provider) albumBrowseFragmentSubcomponentFactoryProvider).put(PlaylistsFragment.class, (Provider) playlistsFragmentSubcomponentFactoryProvider).put(PlayFragment.class, (Provider) playFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(SendLogsFragment.class, (Provider) sendLogsFragmentSubcomponentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider).put(PowerOffWarningFragment.class, (Provider) powerOffWarningFragmentSubcomponentFactoryProvider).put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider).put(FavoritesFragment.class, (Provider) favoritesFragmentSubcomponentFactoryProvider).put(CloseConfirmationFragment.class, (Provider) closeConfirmationFragmentSubcomponentFactoryProvider).put(SpotifyConnectPopup.class, (Provider) spotifyConnectPopupSubcomponentFactoryProvider).put(MainUIExtensionFragment.class, (Provider) mainUIExtensionFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new injector per call, over a newly built map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * GetCurrentDeviceRemoved wraps DeviceRepository. It is one of the twenty inputs of the main
     * view-model factory.
     */
    private GetCurrentDeviceRemoved getGetCurrentDeviceRemoved() {
      return new GetCurrentDeviceRemoved(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * GetConnectionError reads DeviceRepository.
     */
    private GetConnectionError getGetConnectionError() {
      return new GetConnectionError(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * The browse-source use cases in this group all read the scoped SourceRepository.
     */
    private GetActiveBrowseSource getGetActiveBrowseSource() {
      return new GetActiveBrowseSource(DaggerApplicationComponent.this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * SetActiveBrowseSource also reads DeviceRepository, so its constructor takes four arguments.
     */
    private SetActiveBrowseSource getSetActiveBrowseSource() {
      return new SetActiveBrowseSource(DaggerApplicationComponent.this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private SetAcceptBrowseSourceChange getSetAcceptBrowseSourceChange() {
      return new SetAcceptBrowseSourceChange(DaggerApplicationComponent.this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private ResetActiveBrowseSource getResetActiveBrowseSource() {
      return new ResetActiveBrowseSource(DaggerApplicationComponent.this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * GetHideBrowse combines DeviceRepository and SourceRepository.
     */
    private GetHideBrowse getGetHideBrowse() {
      return new GetHideBrowse(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * BrowseSource, BrowsePlaylists, BrowseFavorites and GetBrowseConfiguration share the scoped
     * BrowseRepository.
     */
    private BrowseSource getBrowseSource() {
      return new BrowseSource(DaggerApplicationComponent.this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private BrowsePlaylists getBrowsePlaylists() {
      return new BrowsePlaylists(DaggerApplicationComponent.this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private BrowseFavorites getBrowseFavorites() {
      return new BrowseFavorites(DaggerApplicationComponent.this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * The browse fragment subcomponents call this getter as well, through
     * MainActivitySubcomponentImpl.this.
     */
    private GetBrowseConfiguration getGetBrowseConfiguration() {
      return new GetBrowseConfiguration(DaggerApplicationComponent.this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * AddNewDevice needs both DeviceRepository and DiscoveryRepository.
     */
    private AddNewDevice getAddNewDevice() {
      return new AddNewDevice(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetDevicePoweredOff getGetDevicePoweredOff() {
      return new GetDevicePoweredOff(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * MonitorDevicePoweredOn takes DiscoveryRepository first and DeviceRepository second.
     */
    private MonitorDevicePoweredOn getMonitorDevicePoweredOn() {
      return new MonitorDevicePoweredOn(DaggerApplicationComponent.this.provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Same construction as the startup subcomponent's getter of this name, but declared separately
     * in this class.
     */
    private ListenNetworkTypeChange getListenNetworkTypeChange() {
      return new ListenNetworkTypeChange(DaggerApplicationComponent.this.provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private SetAutoConnectEnabled getSetAutoConnectEnabled() {
      return new SetAutoConnectEnabled(DaggerApplicationComponent.this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Twenty inputs. Three use cases come from root getters (GetCurrentPlayer, ClearQueue,
     * GetQueueActive), and translation comes from the scoped provider. The sources and UI
     * extension fragments call this again, so each gets a separate factory.
     */
    private MainActivityViewModelFactory getMainActivityViewModelFactory() {
      return MainActivityModule_ProvidesViewModelFactoryFactory.providesViewModelFactory(mainActivityModule, DaggerApplicationComponent.this.getGetCurrentPlayer(), getGetCurrentDeviceRemoved(), getGetConnectionError(), getGetActiveBrowseSource(), getSetActiveBrowseSource(), getSetAcceptBrowseSourceChange(), getResetActiveBrowseSource(), getGetHideBrowse(), getBrowseSource(), getBrowsePlaylists(), getBrowseFavorites(), getGetBrowseConfiguration(), getAddNewDevice(), DaggerApplicationComponent.this.getClearQueue(), getGetDevicePoweredOff(), getMonitorDevicePoweredOn(), getListenNetworkTypeChange(), getSetAutoConnectEnabled(), DaggerApplicationComponent.this.getGetQueueActive(), DaggerApplicationComponent.this.provideStringTranslationProvider.get());
    }

    /**
     * GetContextMenu, GetListContextMenu and InvokeContextMenuAction read BrowseRepository.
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

    /**
     * The queue context use cases read BrowseQueueRepository rather than BrowseRepository.
     */
    private GetQueueContextMenu getGetQueueContextMenu() {
      return new GetQueueContextMenu(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private InvokeQueueContextAction getInvokeQueueContextAction() {
      return new InvokeQueueContextAction(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Combines the browse and queue context menu use cases with StringTranslation.
     */
    private ContextMenuViewModelFactory getContextMenuViewModelFactory() {
      return MainActivityModule_ProvidesContextMenuViewModelFactoryFactory.providesContextMenuViewModelFactory(mainActivityModule, getGetContextMenu(), getGetListContextMenu(), getInvokeContextMenuAction(), getGetQueueContextMenu(), getInvokeQueueContextAction(), DaggerApplicationComponent.this.provideStringTranslationProvider.get());
    }

    /**
     * The three settings use cases here read the scoped SettingsBrowseRepository.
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
     * ChangeSeekerSetting is scoped and so is shared. AppThemeSection comes new from the root
     * getter.
     */
    private MainSettingsViewModelFactory getMainSettingsViewModelFactory() {
      return MainActivityModule_ProvidesMainSettingsViewModelFactory.providesMainSettingsViewModel(mainActivityModule, getInvokeSettingAction(), getChangeSetting(), getSelectSetting(), DaggerApplicationComponent.this.provideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.getAppThemeSection());
    }

    /**
     * GetPlayInfo reads PlayRepository. The play-queue factory calls it too, so the play and queue
     * factories each hold their own instance.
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
     * GetQueueErrors reads LocalPlayer rather than PlayRepository.
     */
    private GetQueueErrors getGetQueueErrors() {
      return new GetQueueErrors(DaggerApplicationComponent.this.providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Eight use cases: seven over PlayRepository and GetQueueErrors over LocalPlayer.
     */
    private PlayViewModelFactory getPlayViewModelFactory() {
      return MainActivityModule_ProvidesPlayFragmentViewModelFactoryFactory.providesPlayFragmentViewModelFactory(mainActivityModule, getGetPlayInfo(), getGetPlayState(), getInvokePlayAction(), getGetAvailableControls(), getGetTrackTime(), getGetStoppedState(), getSeekToTime(), getGetQueueErrors());
    }

    private GetCurrentPlayQueueIndex getGetCurrentPlayQueueIndex() {
      return new GetCurrentPlayQueueIndex(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * BrowsePlayQueue reads BrowseQueueRepository. The playback service has its own copy of this
     * getter.
     */
    private BrowsePlayQueue getBrowsePlayQueue() {
      return new BrowsePlayQueue(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetQueueBrowseRows getGetQueueBrowseRows() {
      return new GetQueueBrowseRows(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * GetNewQueueEvent reads LocalPlayer.
     */
    private GetNewQueueEvent getGetNewQueueEvent() {
      return new GetNewQueueEvent(DaggerApplicationComponent.this.providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private GetPlayMetadata getGetPlayMetadata() {
      return new GetPlayMetadata(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * GetQueueDuration reads PlayRepository.
     */
    private GetQueueDuration getGetQueueDuration() {
      return new GetQueueDuration(DaggerApplicationComponent.this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * SelectQueueRow, MoveQueueRow and RemoveQueueRows edit the queue through
     * BrowseQueueRepository.
     */
    private SelectQueueRow getSelectQueueRow() {
      return new SelectQueueRow(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private MoveQueueRow getMoveQueueRow() {
      return new MoveQueueRow(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private RemoveQueueRows getRemoveQueueRows() {
      return new RemoveQueueRows(DaggerApplicationComponent.this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), DaggerApplicationComponent.this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Ten use cases, mixing PlayRepository, BrowseQueueRepository and LocalPlayer readers.
     */
    private PlayQueueViewModelFactory getPlayQueueViewModelFactory() {
      return MainActivityModule_ProvidesPlayQueueViewModelFactoryFactory.providesPlayQueueViewModelFactory(mainActivityModule, getGetCurrentPlayQueueIndex(), getBrowsePlayQueue(), getGetQueueBrowseRows(), getGetNewQueueEvent(), getGetPlayInfo(), getGetPlayMetadata(), getGetQueueDuration(), getSelectQueueRow(), getMoveQueueRow(), getRemoveQueueRows());
    }

    /**
     * The volume and speaker use cases here read the field without a qualifier. Java resolves it
     * to the enclosing root component's field.
     */
    private GetDeviceStatus getGetDeviceStatus() {
      return new GetDeviceStatus(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * ToggleMute, ChangeAnalogVolume and the volume and speaker use cases below all read only
     * DeviceRepository.
     */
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

    /**
     * GetVolume comes from the root getter, and SetVolume is the scoped instance. The other eleven
     * are new per call.
     */
    private PlayVolumeViewModelFactory getPlayVolumeViewModelFactory() {
      return MainActivityModule_ProvidesPlayVolumeViewModelFactoryFactory.providesPlayVolumeViewModelFactory(mainActivityModule, DaggerApplicationComponent.this.getGetVolume(), provideSetVolume$MusicNavigator_v1_23_carusoReleaseProvider.get(), getGetDeviceStatus(), getToggleMute(), getChangeAnalogVolume(), getVolumeUp(), getVolumeDown(), getToggleSpA(), getToggleSpB(), getTurnSpAOn(), getTurnSpAOff(), getTurnSpBOn(), getTurnSpBOff());
    }

    /**
     * ClearAirableCache reads BrowseRepository, not the airable cache directly.
     */
    private ClearAirableCache getClearAirableCache() {
      return new ClearAirableCache(provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Only the close-confirmation fragment asks for this factory.
     */
    private CloseConfirmationVieModelFactory getCloseConfirmationVieModelFactory() {
      return MainActivityModule_ProvidesCloseConfirmationViewModelFactory.providesCloseConfirmationViewModel(mainActivityModule, DaggerApplicationComponent.this.getGetQueueActive(), getClearAirableCache(), DaggerApplicationComponent.this.getClearQueue());
    }

    /**
     * Assigns fifteen factory providers. The module and activity parameters are not read here.
     */
    private void initialize(MainActivityModule module, MainActivity activity) {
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

    /**
     * Entry point that the dispatch map reaches for MainActivity.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Seven members are injected. Each getter call builds new use cases, so this activity's six
     * view-model factories share no use case objects.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectMainViewModelFactory(
          instance, getMainActivityViewModelFactory());
      MainActivity_MembersInjector.injectContextMenuViewModelFactory(
          instance, getContextMenuViewModelFactory());
      MainActivity_MembersInjector.injectMainSettingsViewModelFactory(
          instance, getMainSettingsViewModelFactory());
      MainActivity_MembersInjector.injectPlayViewModelFactory(
          instance, getPlayViewModelFactory());
      MainActivity_MembersInjector.injectPlayQueueViewModelFactory(
          instance, getPlayQueueViewModelFactory());
      MainActivity_MembersInjector.injectPlayVolumeViewModelFactory(
          instance, getPlayVolumeViewModelFactory());
      // The UiNavigator is scoped, so it is the same object the startup and wizard activities
      // receive.
      MainActivity_MembersInjector.injectUiNavigator(instance, provideUiNavigatorProvider.get());
      return instance;
    }

    /**
     * Creates one sources subcomponent per fragment, each with a new SourcesFragmentModule.
     */
    private final class SourcesFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent create(SourcesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SourcesFragmentSubcomponentImpl(new SourcesFragmentModule(), fragment);
      }
    }

    /**
     * Builds two view-model factories plus an adapter for one SourcesFragment.
     */
    private final class SourcesFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent {
      private final SourcesFragmentModule sourcesFragmentModule;

      private SourcesFragmentSubcomponentImpl(SourcesFragmentModule sourcesFragmentModuleParam,
          SourcesFragment sourcesFragment) {
        this.sourcesFragmentModule = sourcesFragmentModuleParam;

      }

      /**
       * These source use cases read SourceRepository.
       */
      private GetPlaySources getGetPlaySources() {
        return new GetPlaySources(provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SetPlaySources getSetPlaySources() {
        return new SetPlaySources(provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private GetActivePlaySource getGetActivePlaySource() {
        return new GetActivePlaySource(provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * Combines GetPlaySources, SetPlaySources and GetActivePlaySource.
       */
      private SourcesFragmentViewModelFactory getSourcesFragmentViewModelFactory() {
        return SourcesFragmentModule_ProvidesSourcesFragmentViewModelFactoryFactory.providesSourcesFragmentViewModelFactory(sourcesFragmentModule, getGetPlaySources(), getSetPlaySources(), getGetActivePlaySource());
      }

      /**
       * These device use cases read DeviceRepository.
       */
      private GetConfiguredPlayers getGetConfiguredPlayers() {
        return new GetConfiguredPlayers(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SetCurrentPlayer getSetCurrentPlayer() {
        return new SetCurrentPlayer(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private ToggleDevicePower getToggleDevicePower() {
        return new ToggleDevicePower(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * Mixes a root getter (GetCurrentPlayer), an activity getter (GetDeviceStatus) and three
       * local getters.
       */
      private SourcesFragmentDevicesViewModelFactory getSourcesFragmentDevicesViewModelFactory() {
        return SourcesFragmentModule_ProvidesSourcesFragmentDeviceViewModelFactoryFactory.providesSourcesFragmentDeviceViewModelFactory(sourcesFragmentModule, DaggerApplicationComponent.this.getGetCurrentPlayer(), getGetConfiguredPlayers(), getSetCurrentPlayer(), MainActivitySubcomponentImpl.this.getGetDeviceStatus(), getToggleDevicePower());
      }

      private SourcesAdapter getSourcesAdapter() {
        return new SourcesAdapter(provideThemeUtilsProvider.get());
      }

      @Override
      public void inject(SourcesFragment fragment) {
        injectSourcesFragment(fragment);
      }

      /**
       * Six members are injected. The main view-model factory is built again for this fragment,
       * separate from the activity's.
       */
      private SourcesFragment injectSourcesFragment(SourcesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        SourcesFragment_MembersInjector.injectViewModelSourcesFactory(instance, getSourcesFragmentViewModelFactory());
        SourcesFragment_MembersInjector.injectViewModelDevicesFactory(instance, getSourcesFragmentDevicesViewModelFactory());
        SourcesFragment_MembersInjector.injectMainViewModelFactory(instance, MainActivitySubcomponentImpl.this.getMainActivityViewModelFactory());
        SourcesFragment_MembersInjector.injectAdapter(instance, getSourcesAdapter());
        // ExternalAppUtils is constructed directly, with no provider, so each injection gets a new
        // one.
        SourcesFragment_MembersInjector.injectExternalAppUtils(instance, new ExternalAppUtils());
        return instance;
      }
    }

    /**
     * The dialog is checked for null but not passed a module.
     */
    private final class ConfiguredDevicesDialogSubcomponentFactory implements MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent create(ConfiguredDevicesDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new ConfiguredDevicesDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Neither the constructor nor inject stores or sets anything. The class exists so the dispatch
     * map has an entry for ConfiguredDevicesDialog.
     */
    private final class ConfiguredDevicesDialogSubcomponentImpl implements MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent {
      private ConfiguredDevicesDialogSubcomponentImpl(ConfiguredDevicesDialog configuredDevicesDialog) {
      }

      @Override
      public void inject(ConfiguredDevicesDialog dialog) {
      }
    }

    /**
     * Each container browse fragment gets a new BrowseFragmentModule.
     */
    private final class ContainerBrowseFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent create(ContainerBrowseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ContainerBrowseFragmentSubcomponentImpl(new BrowseFragmentModule(), fragment);
      }
    }

    /**
     * Ten use cases feed the browse view-model factory. Only GetBrowseConfiguration comes from the
     * activity subcomponent.
     */
    private final class ContainerBrowseFragmentSubcomponentImpl
        implements MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent {
      private final BrowseFragmentModule browseFragmentModule;

      private ContainerBrowseFragmentSubcomponentImpl(
          BrowseFragmentModule browseFragmentModuleParam, ContainerBrowseFragment fragment) {
        this.browseFragmentModule = browseFragmentModuleParam;
      }

      /**
       * GetBrowseList is the only browse use case here that also reads DeviceRepository.
       */
      private GetBrowseList getGetBrowseList() {
        return new GetBrowseList(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private GetBrowseRows getGetBrowseRows() {
        return new GetBrowseRows(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private GetFilteredBrowseRows getGetFilteredBrowseRows() {
        return new GetFilteredBrowseRows(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SetBrowseConfiguration getSetBrowseConfiguration() {
        return new SetBrowseConfiguration(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * SelectRow reads both BrowseRepository and BrowseQueueRepository.
       */
      private SelectRow getSelectRow() {
        return new SelectRow(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * SelectFilteredRow goes through LocalPlayer instead of the browse repositories.
       */
      private SelectFilteredRow getSelectFilteredRow() {
        return new SelectFilteredRow(
            providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private BrowseNavigateBack getBrowseNavigateBack() {
        return new BrowseNavigateBack(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * GetDeviceCurrentSelectedIndex reads PlayRepository.
       */
      private GetDeviceCurrentSelectedIndex getGetDeviceCurrentSelectedIndex() {
        return new GetDeviceCurrentSelectedIndex(
            providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * Argument order follows the module method: list, rows, filtered rows, get configuration,
       * set configuration, select, select filtered, back, translation, index.
       */
      private BrowseFragmentViewModelFactory getBrowseFragmentViewModelFactory() {
        return BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory.providesBrowseFragmentVewModelFactory(browseFragmentModule, getGetBrowseList(), getGetBrowseRows(), getGetFilteredBrowseRows(), MainActivitySubcomponentImpl.this.getGetBrowseConfiguration(), getSetBrowseConfiguration(), getSelectRow(), getSelectFilteredRow(), getBrowseNavigateBack(), provideStringTranslationProvider.get(), getGetDeviceCurrentSelectedIndex());
      }

      private ContainerBrowseAdapter getContainerBrowseAdapter() {
        return new ContainerBrowseAdapter(provideThemeUtilsProvider.get());
      }

      @Override
      public void inject(ContainerBrowseFragment fragment) {
        injectContainerBrowseFragment(fragment);
      }

      /**
       * The injector is the main activity's nineteen-entry dispatcher.
       */
      private ContainerBrowseFragment injectContainerBrowseFragment(ContainerBrowseFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseBrowseFragment_MembersInjector.injectBrowseFragmentViewModelFactory(instance, getBrowseFragmentViewModelFactory());
        ContainerBrowseFragment_MembersInjector.injectAdapter(instance, getContainerBrowseAdapter());
        return instance;
      }
    }

    /**
     * Album fragments also get a new BrowseFragmentModule, the same module type as the container
     * fragment.
     */
    private final class AlbumBrowseFragmentSubcomponentFactory
        implements MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent create(
          AlbumBrowseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AlbumBrowseFragmentSubcomponentImpl(new BrowseFragmentModule(), fragment);
      }
    }

    /**
     * Same use case set and order as the container browse subcomponent, but with an album adapter.
     */
    private final class AlbumBrowseFragmentSubcomponentImpl
        implements MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent {
      private final BrowseFragmentModule browseFragmentModule;

      private AlbumBrowseFragmentSubcomponentImpl(
          BrowseFragmentModule browseFragmentModuleParam, AlbumBrowseFragment fragment) {
        this.browseFragmentModule = browseFragmentModuleParam;
      }

      private GetBrowseList getGetBrowseList() {
        return new GetBrowseList(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private GetBrowseRows getGetBrowseRows() {
        return new GetBrowseRows(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private GetFilteredBrowseRows getGetFilteredBrowseRows() {
        return new GetFilteredBrowseRows(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SetBrowseConfiguration getSetBrowseConfiguration() {
        return new SetBrowseConfiguration(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SelectRow getSelectRow() {
        return new SelectRow(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SelectFilteredRow getSelectFilteredRow() {
        return new SelectFilteredRow(
            providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private BrowseNavigateBack getBrowseNavigateBack() {
        return new BrowseNavigateBack(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private GetDeviceCurrentSelectedIndex getGetDeviceCurrentSelectedIndex() {
        return new GetDeviceCurrentSelectedIndex(
            providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * Same ten inputs and order as the container browse factory.
       */
      private BrowseFragmentViewModelFactory getBrowseFragmentViewModelFactory() {
        return BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory.providesBrowseFragmentVewModelFactory(
            browseFragmentModule,
            getGetBrowseList(),
            getGetBrowseRows(),
            getGetFilteredBrowseRows(),
            MainActivitySubcomponentImpl.this.getGetBrowseConfiguration(),
            getSetBrowseConfiguration(),
            getSelectRow(),
            getSelectFilteredRow(),
            getBrowseNavigateBack(),
            provideStringTranslationProvider.get(),
            getGetDeviceCurrentSelectedIndex());
      }

      private AlbumBrowseAdapter getAlbumBrowseAdapter() {
        return new AlbumBrowseAdapter(provideThemeUtilsProvider.get());
      }

      @Override
      public void inject(AlbumBrowseFragment fragment) {
        injectAlbumBrowseFragment(fragment);
      }

      /**
       * ThemeUtils is injected directly and also reaches the adapter. Both references are the one
       * scoped instance.
       */
      private AlbumBrowseFragment injectAlbumBrowseFragment(AlbumBrowseFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseBrowseFragment_MembersInjector.injectBrowseFragmentViewModelFactory(
            instance, getBrowseFragmentViewModelFactory());
        AlbumBrowseFragment_MembersInjector.injectThemeUtils(
            instance, provideThemeUtilsProvider.get());
        AlbumBrowseFragment_MembersInjector.injectAdapter(instance, getAlbumBrowseAdapter());
        return instance;
      }
    }

    /**
     * Playlists fragments reuse BrowseFragmentModule, with a new instance each.
     */
    private final class PlaylistsFragmentSubcomponentFactory
        implements MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent create(
          PlaylistsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PlaylistsFragmentSubcomponentImpl(new BrowseFragmentModule(), fragment);
      }
    }

    /**
     * Each browse use case takes its repositories and executors from the component-level
     * providers. Only what those providers return can be shared between use cases.
     *
     * Builds and injects one PlaylistsFragment. The fragment passed to the constructor is not
     * stored; only the module is kept.
     */
    private final class PlaylistsFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent {
      private final BrowseFragmentModule browseFragmentModule;

      private PlaylistsFragmentSubcomponentImpl(
          BrowseFragmentModule browseFragmentModuleParam, PlaylistsFragment fragment) {
        this.browseFragmentModule = browseFragmentModuleParam;
      }

      /**
       * Builds the same GetBrowseList as the other browse subcomponents, through a local variable.
       */
      private GetBrowseList getGetBrowseList() {
        GetBrowseList result = new GetBrowseList(provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private GetBrowseRows getGetBrowseRows() {
        GetBrowseRows result = new GetBrowseRows(provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private GetFilteredBrowseRows getGetFilteredBrowseRows() {
        GetFilteredBrowseRows result = new GetFilteredBrowseRows(provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private SetBrowseConfiguration getSetBrowseConfiguration() {
        return new SetBrowseConfiguration(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SelectRow getSelectRow() {
        return new SelectRow(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SelectFilteredRow getSelectFilteredRow() {
        return new SelectFilteredRow(
            providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private BrowseNavigateBack getBrowseNavigateBack() {
        return new BrowseNavigateBack(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private GetDeviceCurrentSelectedIndex getGetDeviceCurrentSelectedIndex() {
        return new GetDeviceCurrentSelectedIndex(
            providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * Same ten-input call as the other browse fragments.
       */
      private BrowseFragmentViewModelFactory getBrowseFragmentViewModelFactory() {
        return BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory.providesBrowseFragmentVewModelFactory(
            browseFragmentModule,
            getGetBrowseList(),
            getGetBrowseRows(),
            getGetFilteredBrowseRows(),
            MainActivitySubcomponentImpl.this.getGetBrowseConfiguration(),
            getSetBrowseConfiguration(),
            getSelectRow(),
            getSelectFilteredRow(),
            getBrowseNavigateBack(),
            provideStringTranslationProvider.get(),
            getGetDeviceCurrentSelectedIndex());
      }

      private PlaylistBrowseAdapter getPlaylistBrowseAdapter() {
        return new PlaylistBrowseAdapter(provideThemeUtilsProvider.get());
      }

      @Override
      public void inject(PlaylistsFragment fragment) {
        injectPlaylistsFragment(fragment);
      }

      /**
       * Injector first, then the view-model factory, then the adapter.
       */
      private PlaylistsFragment injectPlaylistsFragment(PlaylistsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        PlaylistsFragment_MembersInjector.injectBrowseFragmentViewModelFactory(
            instance, getBrowseFragmentViewModelFactory());
        PlaylistsFragment_MembersInjector.injectAdapter(instance, getPlaylistBrowseAdapter());
        return instance;
      }
    }

    /**
     * Play fragments get no module. The factory passes only the fragment.
     */
    private final class PlayFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent create(PlayFragment playFragment) {
        Preconditions.checkNotNull(playFragment);
        return new PlayFragmentSubcomponentImpl(playFragment);
      }
    }

    /**
     * Holds nothing. Its members come from root providers or direct construction.
     */
    private final class PlayFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent {
      private PlayFragmentSubcomponentImpl(PlayFragment fragment) {
      }

      /**
       * Each call builds a new PlayQueueAdapter and wraps it.
       */
      private PlayQueueControllerProvider getPlayQueueControllerProvider() {
        PlayQueueControllerProvider result = new PlayQueueControllerProvider(getPlayQueueAdapter());
        return result;
      }

      private PlayQueueAdapter getPlayQueueAdapter() {
        PlayQueueAdapter result = new PlayQueueAdapter(provideThemeUtilsProvider.get());
        return result;
      }

      @Override
      public void inject(PlayFragment playFragment) {
        injectPlayFragment(playFragment);
      }

      /**
       * The unqualified injector call resolves to the main activity subcomponent's method. The
       * three controller providers are created with no arguments.
       */
      private PlayFragment injectPlayFragment(PlayFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        PlayFragment_MembersInjector.injectThemeUtils(instance, provideThemeUtilsProvider.get());
        PlayFragment_MembersInjector.injectExternalAppUtils(instance, new ExternalAppUtils());
        PlayFragment_MembersInjector.injectPlayQueueControllerProvider(instance, getPlayQueueControllerProvider());
        PlayFragment_MembersInjector.injectVolumeControllerProvider(instance, new VolumeControllerProvider());
        PlayFragment_MembersInjector.injectPlayControlsControllerProvider(instance, new PlayControlsControllerProvider());
        PlayFragment_MembersInjector.injectPlayTimeControllerProvider(instance, new PlayTimeControllerProvider());
        return instance;
      }
    }

    /**
     * Each settings fragment gets a new SettingsFragmentModule.
     */
    private final class SettingsFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent create(
          SettingsFragment settingsFragment) {
        Preconditions.checkNotNull(settingsFragment);
        return new SettingsFragmentSubcomponentImpl(new SettingsFragmentModule(), settingsFragment);
      }
    }

    /**
     * The four settings use cases read SettingsBrowseRepository. The enter and leave commands read
     * DeviceSettingsRepository.
     */
    private final class SettingsFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent {
      private final SettingsFragmentModule settingsFragmentModule;

      private SettingsFragmentSubcomponentImpl(SettingsFragmentModule settingsFragmentModule,
          SettingsFragment fragment) {
        this.settingsFragmentModule = settingsFragmentModule;
      }

      private GetSettingsRoot getGetSettingsRoot() {
        GetSettingsRoot result = new GetSettingsRoot(provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private GetSettingsRows getGetSettingsRows() {
        GetSettingsRows result = new GetSettingsRows(provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private BrowseSettingRow getBrowseSettingRow() {
        BrowseSettingRow result = new BrowseSettingRow(provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private InvokeSettingConfirmedAction getInvokeSettingConfirmedAction() {
        InvokeSettingConfirmedAction result = new InvokeSettingConfirmedAction(provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      /**
       * SendEnterCommand and SendLeaveCommand are the only fragment use cases that read
       * DeviceSettingsRepository.
       */
      private SendEnterCommand getSendEnterCommand() {
        SendEnterCommand result = new SendEnterCommand(provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private SendLeaveCommand getSendLeaveCommand() {
        SendLeaveCommand result = new SendLeaveCommand(provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      /**
       * Six use cases, in the order the module method expects.
       */
      private SettingsViewModelFactory getSettingsViewModelFactory() {
        SettingsViewModelFactory result = SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory.provideSettingsViewModelFactory(settingsFragmentModule, getGetSettingsRoot(), getGetSettingsRows(), getBrowseSettingRow(), getInvokeSettingConfirmedAction(), getSendEnterCommand(), getSendLeaveCommand());
        return result;
      }

      @Override
      public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
      }

      /**
       * The unqualified injector call resolves to the main activity's dispatcher.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        SettingsFragment_MembersInjector.injectSettingsViewModelFactory(instance, getSettingsViewModelFactory());
        return instance;
      }
    }

    /**
     * Each send-logs fragment gets a new SendLogsFragmentModule.
     */
    private final class SendLogsFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent create(
          SendLogsFragment sendLogsFragment) {
        Preconditions.checkNotNull(sendLogsFragment);
        return new SendLogsFragmentSubcomponentImpl(new SendLogsFragmentModule(), sendLogsFragment);
      }
    }

    private final class SendLogsFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent {
      private final SendLogsFragmentModule sendLogsFragmentModule;

      private SendLogsFragmentSubcomponentImpl(SendLogsFragmentModule sendLogsFragmentModule,
          SendLogsFragment fragment) {
        this.sendLogsFragmentModule = sendLogsFragmentModule;
      }

      /**
       * CollectLogs reads DeviceRepository and LogsRepository. CollectAppLogs reads only
       * LogsRepository.
       */
      private CollectLogs getCollectLogs() {
        CollectLogs result = new CollectLogs(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private CollectAppLogs getCollectAppLogs() {
        CollectAppLogs result = new CollectAppLogs(provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private SendLogsViewModelFactory getSendLogsViewModelFactory() {
        SendLogsViewModelFactory result = SendLogsFragmentModule_ProvidesSendLogsViewModelFactoryFactory.providesSendLogsViewModelFactory(sendLogsFragmentModule, getCollectLogs(), getCollectAppLogs());
        return result;
      }

      @Override
      public void inject(SendLogsFragment sendLogsFragment) {
        injectSendLogsFragment(sendLogsFragment);
      }

      /**
       * Uses the dialog-fragment injector helper rather than the plain fragment one, then sets
       * ThemeUtils and the view-model factory.
       */
      private SendLogsFragment injectSendLogsFragment(SendLogsFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        SendLogsFragment_MembersInjector.injectThemeUtils(instance, provideThemeUtilsProvider.get());
        SendLogsFragment_MembersInjector.injectSendLogsViewModelFactory(instance, getSendLogsViewModelFactory());
        return instance;
      }
    }

    /**
     * Each search fragment gets a new SearchFragmentModule.
     */
    private final class SearchFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent create(SearchFragment searchFragment) {
        Preconditions.checkNotNull(searchFragment);
        return new SearchFragmentSubcomponentImpl(new SearchFragmentModule(), searchFragment);
      }
    }

    private final class SearchFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent {
      private final SearchFragmentModule searchFragmentModule;

      private SearchFragmentSubcomponentImpl(SearchFragmentModule searchFragmentModule, SearchFragment fragment) {
        this.searchFragmentModule = searchFragmentModule;
      }

      /**
       * GetSearchForm and GetSearchRow both read BrowseRepository.
       */
      private GetSearchForm getGetSearchForm() {
        GetSearchForm result = new GetSearchForm(provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private GetSearchRow getGetSearchRow() {
        GetSearchRow result = new GetSearchRow(provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private SearchViewModelFactory getSearchViewModelFactory() {
        SearchViewModelFactory result = SearchFragmentModule_ProvidesSearchViewModelFactoryFactory.providesSearchViewModelFactory(searchFragmentModule, getGetSearchForm(), getGetSearchRow());
        return result;
      }

      @Override
      public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
      }

      /**
       * Like send logs, search is injected through the dialog-fragment helper.
       */
      private SearchFragment injectSearchFragment(SearchFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        SearchFragment_MembersInjector.injectSearchViewModelFactory(instance, getSearchViewModelFactory());
        return instance;
      }
    }

    /**
     * No module. Only the fragment is checked.
     */
    private final class PowerOffWarningFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent create(PowerOffWarningFragment powerOffWarningFragment) {
        Preconditions.checkNotNull(powerOffWarningFragment);
        return new PowerOffWarningFragmentSubcomponentImpl(powerOffWarningFragment);
      }
    }

    private final class PowerOffWarningFragmentSubcomponentImpl

        implements MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent {
      private PowerOffWarningFragmentSubcomponentImpl(PowerOffWarningFragment fragment) {}

      @Override
      public void inject(PowerOffWarningFragment fragment) {
        injectPowerOffWarningFragment(fragment);
      }

      /**
       * Only the AndroidInjector is set. It is the main activity's dispatcher.
       */
      private PowerOffWarningFragment injectPowerOffWarningFragment(
          PowerOffWarningFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * No module for the about fragment.
     */
    private final class AboutFragmentSubcomponentFactory

        implements MainActivityFragmentBindingModule_BindAboutFragment.AboutFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindAboutFragment.AboutFragmentSubcomponent create(
          AboutFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AboutFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AboutFragmentSubcomponentImpl

        implements MainActivityFragmentBindingModule_BindAboutFragment.AboutFragmentSubcomponent {
      private AboutFragmentSubcomponentImpl(AboutFragment fragment) {}

      @Override
      public void inject(AboutFragment fragment) {
        injectAboutFragment(fragment);
      }

      /**
       * The about fragment receives only its injector.
       */
      private AboutFragment injectAboutFragment(AboutFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Favorites fragments reuse BrowseFragmentModule, with a new instance per fragment.
     */
    private final class FavoritesFragmentSubcomponentFactory

        implements MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent create(
          FavoritesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FavoritesFragmentSubcomponentImpl(new BrowseFragmentModule(), fragment);
      }
    }

    /**
     * Builds the same ten browse use cases as the other browse subcomponents and pairs them with a
     * favorites adapter.
     */
    private final class FavoritesFragmentSubcomponentImpl

        implements MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent {
      private final BrowseFragmentModule browseFragmentModule;

      private FavoritesFragmentSubcomponentImpl(
          BrowseFragmentModule browseFragmentModule, FavoritesFragment fragment) {
        this.browseFragmentModule = browseFragmentModule;
      }

      private GetBrowseList getGetBrowseList() {
        return new GetBrowseList(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private GetBrowseRows getGetBrowseRows() {
        return new GetBrowseRows(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private GetFilteredBrowseRows getGetFilteredBrowseRows() {
        return new GetFilteredBrowseRows(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SetBrowseConfiguration getSetBrowseConfiguration() {
        return new SetBrowseConfiguration(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SelectRow getSelectRow() {
        return new SelectRow(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SelectFilteredRow getSelectFilteredRow() {
        return new SelectFilteredRow(
            providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private BrowseNavigateBack getBrowseNavigateBack() {
        return new BrowseNavigateBack(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private GetDeviceCurrentSelectedIndex getGetDeviceCurrentSelectedIndex() {
        return new GetDeviceCurrentSelectedIndex(
            providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * Same argument order as the other browse factories.
       */
      private BrowseFragmentViewModelFactory getBrowseFragmentViewModelFactory() {
        return BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory.providesBrowseFragmentVewModelFactory(
            browseFragmentModule,
            getGetBrowseList(),
            getGetBrowseRows(),
            getGetFilteredBrowseRows(),
            MainActivitySubcomponentImpl.this.getGetBrowseConfiguration(),
            getSetBrowseConfiguration(),
            getSelectRow(),
            getSelectFilteredRow(),
            getBrowseNavigateBack(),
            provideStringTranslationProvider.get(),
            getGetDeviceCurrentSelectedIndex());
      }

      private FavoritesBrowseAdapter getFavoritesBrowseAdapter() {
        return new FavoritesBrowseAdapter(provideThemeUtilsProvider.get());
      }

      @Override
      public void inject(FavoritesFragment fragment) {
        injectFavoritesFragment(fragment);
      }

      /**
       * Injector, then the view-model factory, then the adapter.
       */
      private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FavoritesFragment_MembersInjector.injectBrowseFragmentViewModelFactory(
            instance, getBrowseFragmentViewModelFactory());
        FavoritesFragment_MembersInjector.injectAdapter(instance, getFavoritesBrowseAdapter());
        return instance;
      }
    }

    /**
     * No module for the close-confirmation dialog.
     */
    private final class CloseConfirmationFragmentSubcomponentFactory

        implements MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent create(
          CloseConfirmationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CloseConfirmationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CloseConfirmationFragmentSubcomponentImpl

        implements MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent {
      private CloseConfirmationFragmentSubcomponentImpl(CloseConfirmationFragment fragment) {}

      @Override
      public void inject(CloseConfirmationFragment fragment) {
        injectCloseConfirmationFragment(fragment);
      }

      /**
       * The view-model factory comes from the activity subcomponent's getter, which builds a new
       * one on each call.
       */
      private CloseConfirmationFragment injectCloseConfirmationFragment(
          CloseConfirmationFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        CloseConfirmationFragment_MembersInjector.injectViewModelFactory(
            instance, MainActivitySubcomponentImpl.this.getCloseConfirmationVieModelFactory());
        return instance;
      }
    }

    /**
     * No module for the popup.
     */
    private final class SpotifyConnectPopupSubcomponentFactory

        implements MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent create(
          SpotifyConnectPopup popup) {
        Preconditions.checkNotNull(popup);
        return new SpotifyConnectPopupSubcomponentImpl(popup);
      }
    }

    private final class SpotifyConnectPopupSubcomponentImpl

        implements MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent {
      private SpotifyConnectPopupSubcomponentImpl(SpotifyConnectPopup popup) {}

      @Override
      public void inject(SpotifyConnectPopup popup) {
        injectSpotifyConnectPopup(popup);
      }

      /**
       * Receives the injector and a newly constructed ExternalAppUtils.
       */
      private SpotifyConnectPopup injectSpotifyConnectPopup(SpotifyConnectPopup instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        SpotifyConnectPopup_MembersInjector.injectExternalAppUtils(instance, new ExternalAppUtils());
        return instance;
      }
    }

    /**
     * Each extension fragment gets a new CarusoMainActivityExtensionsModule.
     */
    private final class MainUIExtensionFragmentSubcomponentFactory

        implements CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent.Factory {
      @Override
      public CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent create(
          MainUIExtensionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainUIExtensionFragmentSubcomponentImpl(new CarusoMainActivityExtensionsModule(), fragment);
      }
    }

    /**
     * Builds the credentials view-model factory and reuses the activity's main view-model getter.
     */
    private final class MainUIExtensionFragmentSubcomponentImpl

        implements CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent {
      private final CarusoMainActivityExtensionsModule carusoMainActivityExtensionsModule;

      private MainUIExtensionFragmentSubcomponentImpl(
          CarusoMainActivityExtensionsModule carusoMainActivityExtensionsModule, MainUIExtensionFragment fragment) {
        this.carusoMainActivityExtensionsModule = carusoMainActivityExtensionsModule;
      }

      /**
       * UpdateAirableCredentials reads CarusoSettingsRepository.
       */
      private UpdateAirableCredentials getUpdateAirableCredentials() {
        return new UpdateAirableCredentials(
            provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private AirableCredentialsViewModelFactory getAirableCredentialsViewModelFactory() {
        return CarusoMainActivityExtensionsModule_ProvideAirableCredentialsViewModelFactoryFactory.provideAirableCredentialsViewModelFactory(
            carusoMainActivityExtensionsModule, getUpdateAirableCredentials());
      }

      @Override
      public void inject(MainUIExtensionFragment fragment) {
        injectMainUIExtensionFragment(fragment);
      }

      /**
       * Receives a separate main view-model factory from the activity's, plus the credentials
       * factory.
       */
      private MainUIExtensionFragment injectMainUIExtensionFragment(
          MainUIExtensionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        MainUIExtensionFragment_MembersInjector.injectMainViewModelFactory(
            instance, MainActivitySubcomponentImpl.this.getMainActivityViewModelFactory());
        MainUIExtensionFragment_MembersInjector.injectAirableCredentialsViewModelFactory(
            instance, getAirableCredentialsViewModelFactory());
        return instance;
      }
    }
  }

  /**
   * Gives each wizard activity its own WlanWizardActivityModule.
   */
  private final class WlanWizardActivitySubcomponentFactory
      implements ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent create(
        WlanWizardActivity activity) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new WlanWizardActivitySubcomponentImpl(new WlanWizardActivityModule(), activity);
    }
  }

  /**
   * No fragment factories of its own. Its injector therefore uses the root four-entry map.
   */
  private final class WlanWizardActivitySubcomponentImpl
      implements ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent {
    private final WlanWizardActivityModule wlanWizardActivityModule;

    private WlanWizardActivitySubcomponentImpl(
        WlanWizardActivityModule wlanWizardActivityModule, WlanWizardActivity activity) {

      this.wlanWizardActivityModule = wlanWizardActivityModule;
    }

    /**
     * GetAvailableNetworks and SaveNetworkConfiguration read DeviceRepository.
     */
    private GetAvailableNetworks getGetAvailableNetworks() {
      return new GetAvailableNetworks(
          provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * StartWlanWizard reads both DeviceRepository and DiscoveryRepository.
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

    /**
     * ListenNetworkChange reads DiscoveryRepository.
     */
    private ListenNetworkChange getListenNetworkChange() {
      return new ListenNetworkChange(
          provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * Four use cases plus the scoped WifiConnectionManager shared with discovery.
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
     * The unqualified injector call resolves to the root method, so fragments under the wizard
     * cannot be dispatched.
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
   * No module for the service. Only the service is checked for null.
   */
  private final class PlaybackControlServiceSubcomponentFactory
      implements ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory {
    @Override
    public ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent create(
        PlaybackControlService service) {
      Preconditions.checkNotNull(service);
      return new PlaybackControlServiceSubcomponentImpl(service);
    }
  }

  /**
   * Holds nothing. It builds nine members from root providers and getters.
   */
  private final class PlaybackControlServiceSubcomponentImpl
      implements ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent {
    private PlaybackControlServiceSubcomponentImpl(PlaybackControlService service) {}

    /**
     * GetLocalQueueCurrentRow, InvokeLocalQueueAction and HasAvailableSkips read LocalPlayer.
     */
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

    /**
     * GetPlayState reads PlayRepository.
     */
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

    /**
     * BrowsePlayQueue reads BrowseQueueRepository.
     */
    private BrowsePlayQueue getBrowsePlayQueue() {
      return new BrowsePlayQueue(
          provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
          providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    /**
     * The volume controls read DeviceRepository.
     */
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
     * Unlike the activities and fragments, the service gets no AndroidInjector. Ten members are
     * injected.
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
      // getGetPlayerServiceActive and getGetVolume resolve to the root component's getters.
      PlaybackControlService_MembersInjector.injectIsServiceActive(
          instance, getGetPlayerServiceActive());
      PlaybackControlService_MembersInjector.injectGetVolume(
          instance, getGetVolume());
      PlaybackControlService_MembersInjector.injectVolumeUp(
          instance, getVolumeUp());
      PlaybackControlService_MembersInjector.injectVolumeDown(
          instance, getVolumeDown());
      // The scoped provider returns the same ApplicationViewModel the application received.
      PlaybackControlService_MembersInjector.injectApplicationViewModel(
          instance, provideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseProvider.get());
      return instance;
    }
  }
}
