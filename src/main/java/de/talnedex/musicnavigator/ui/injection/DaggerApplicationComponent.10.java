package de.talnedex.musicnavigator.ui.injection;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseList;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseRows;
import de.talnedex.musicnavigator.domain.interactor.browse.GetFilteredBrowseRows;
import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchForm;
import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchRow;
import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs;
import de.talnedex.musicnavigator.domain.interactor.logs.CollectLogs;
import de.talnedex.musicnavigator.domain.interactor.settings.BrowseSettingRow;
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRoot;
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingConfirmedAction;
import de.talnedex.musicnavigator.domain.interactor.settings.SendEnterCommand;
import de.talnedex.musicnavigator.domain.interactor.settings.SendLeaveCommand;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.LogsRepository;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;
import de.talnedex.musicnavigator.presentation.browse.SearchViewModelFactory;
import de.talnedex.musicnavigator.presentation.settings.SendLogsViewModelFactory;
import de.talnedex.musicnavigator.presentation.settings.SettingsViewModelFactory;
import de.talnedex.musicnavigator.ui.ExternalAppUtils;
import de.talnedex.musicnavigator.ui.ThemeUtils;
import de.talnedex.musicnavigator.ui.browse.search.SearchFragment;
import de.talnedex.musicnavigator.ui.browse.search.SearchFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.browse.SearchFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.browse.SearchFragmentModule_ProvidesSearchViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindPlayFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindPlaylistsFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindPowerOffWarningFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindSearchFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindSendLogsFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindSettingsFragment;
import de.talnedex.musicnavigator.ui.injection.ui.settings.SendLogsFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.settings.SendLogsFragmentModule_ProvidesSendLogsViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.settings.SettingsFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.settings.SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.main.playlists.PlaylistsFragment;
import de.talnedex.musicnavigator.ui.main.sources.PowerOffWarningFragment;
import de.talnedex.musicnavigator.ui.play.PlayControlsControllerProvider;
import de.talnedex.musicnavigator.ui.play.PlayFragment;
import de.talnedex.musicnavigator.ui.play.PlayFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.play.PlayQueueAdapter;
import de.talnedex.musicnavigator.ui.play.PlayQueueControllerProvider;
import de.talnedex.musicnavigator.ui.play.PlayTimeControllerProvider;
import de.talnedex.musicnavigator.ui.play.VolumeControllerProvider;
import de.talnedex.musicnavigator.ui.settings.SendLogsFragment;
import de.talnedex.musicnavigator.ui.settings.SendLogsFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.settings.SettingsFragment;
import de.talnedex.musicnavigator.ui.settings.SettingsFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds the app-wide providers for repositories, executors and theme utilities. The subcomponents
 * below are inner, non-static classes, so every fragment graph reads these same provider fields
 * through the outer instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Scope for the main activity. Each fragment type gets its own factory and subcomponent class. A
   * factory builds one subcomponent per fragment instance handed to it.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    private final class PowerOffWarningFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent create(PowerOffWarningFragment powerOffWarningFragment) {
        // A null fragment fails here with a NullPointerException, at creation time rather than
        // later inside inject().
        Preconditions.checkNotNull(powerOffWarningFragment);
        return new PowerOffWarningFragmentSubcomponentImpl(powerOffWarningFragment);
      }
    }

    private final class PlayFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent create(PlayFragment playFragment) {
        Preconditions.checkNotNull(playFragment);
        return new PlayFragmentSubcomponentImpl(playFragment);
      }
    }

    /**
     * Nothing is cached in this subcomponent. Every getter below builds a new object on each call.
     */
    private final class PlayFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent {
      private PlayFragmentSubcomponentImpl(PlayFragment fragment) {
      }

      private PlayQueueControllerProvider getPlayQueueControllerProvider() {
        // Every controller provider gets its own adapter, so two injections never share a
        // PlayQueueAdapter.
        PlayQueueControllerProvider result = new PlayQueueControllerProvider(getPlayQueueAdapter());
        return result;
      }

      private PlayQueueAdapter getPlayQueueAdapter() {
        // This pulls ThemeUtils separately from the fragment's own ThemeUtils field. Whether both
        // get the same instance depends only on how provideThemeUtilsProvider is scoped.
        PlayQueueAdapter result = new PlayQueueAdapter(provideThemeUtilsProvider.get());
        return result;
      }

      @Override
      public void inject(PlayFragment playFragment) {
        injectPlayFragment(playFragment);
      }

      /**
       * The base-class injector field is set first, then PlayFragment's own fields. Changing
       * PlayFragment's base class means this call must switch to that base type's members
       * injector.
       */
      private PlayFragment injectPlayFragment(PlayFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        PlayFragment_MembersInjector.injectThemeUtils(instance, provideThemeUtilsProvider.get());
        // These helpers are created with new on every injection, so no state carries over between
        // PlayFragment instances.
        PlayFragment_MembersInjector.injectExternalAppUtils(instance, new ExternalAppUtils());
        PlayFragment_MembersInjector.injectPlayQueueControllerProvider(instance, getPlayQueueControllerProvider());
        PlayFragment_MembersInjector.injectVolumeControllerProvider(instance, new VolumeControllerProvider());
        PlayFragment_MembersInjector.injectPlayControlsControllerProvider(instance, new PlayControlsControllerProvider());
        PlayFragment_MembersInjector.injectPlayTimeControllerProvider(instance, new PlayTimeControllerProvider());
        return instance;
      }
    }

    /**
     * Each browse use case takes its repositories and executors from the component-level
     * providers. Only what those providers return can be shared between use cases.
     */
    private final class PlaylistsFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent {
      private final BrowseFragmentModule browseFragmentModule;

      private PlaylistsFragmentSubcomponentImpl(BrowseFragmentModule browseFragmentModule,
          PlaylistsFragment fragment) {
        this.browseFragmentModule = browseFragmentModule;
      }

      private GetBrowseList getGetBrowseList() {
        // GetBrowseList is the only browse use case here that also needs the DeviceRepository. The
        // argument order must match its constructor: browse repository, device repository, thread
        // executor, post-execution thread.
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
    }

    private final class SendLogsFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent create(
          SendLogsFragment sendLogsFragment) {
        Preconditions.checkNotNull(sendLogsFragment);
        // Each call creates a fresh SendLogsFragmentModule, so module state is never shared
        // between two SendLogsFragment graphs.
        return new SendLogsFragmentSubcomponentImpl(new SendLogsFragmentModule(), sendLogsFragment);
      }
    }

    private final class SearchFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent create(SearchFragment searchFragment) {
        Preconditions.checkNotNull(searchFragment);
        // Each call creates a fresh SearchFragmentModule for this fragment's graph.
        return new SearchFragmentSubcomponentImpl(new SearchFragmentModule(), searchFragment);
      }
    }

    private final class SearchFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent {
      private final SearchFragmentModule searchFragmentModule;

      private SearchFragmentSubcomponentImpl(SearchFragmentModule searchFragmentModule, SearchFragment fragment) {
        this.searchFragmentModule = searchFragmentModule;
      }

      private GetSearchForm getGetSearchForm() {
        GetSearchForm result = new GetSearchForm(provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private GetSearchRow getGetSearchRow() {
        GetSearchRow result = new GetSearchRow(provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private SearchViewModelFactory getSearchViewModelFactory() {
        // The module method receives two new use-case instances on every call. Injecting a second
        // SearchFragment therefore gives it its own view-model factory.
        SearchViewModelFactory result = SearchFragmentModule_ProvidesSearchViewModelFactoryFactory.providesSearchViewModelFactory(searchFragmentModule, getGetSearchForm(), getGetSearchRow());
        return result;
      }

      @Override
      public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
      }

      private SearchFragment injectSearchFragment(SearchFragment instance) {
        // SearchFragment is injected through the AppCompat dialog-fragment injector, not
        // DaggerFragment's. This call has to follow that fragment's actual base class.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        SearchFragment_MembersInjector.injectSearchViewModelFactory(instance, getSearchViewModelFactory());
        return instance;
      }
    }

    private final class SettingsFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent create(
          SettingsFragment settingsFragment) {
        Preconditions.checkNotNull(settingsFragment);
        // Each call creates a fresh SettingsFragmentModule for this fragment's graph.
        return new SettingsFragmentSubcomponentImpl(new SettingsFragmentModule(), settingsFragment);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent {
      private final SettingsFragmentModule settingsFragmentModule;

      private SettingsFragmentSubcomponentImpl(SettingsFragmentModule settingsFragmentModule,
          SettingsFragment fragment) {
        this.settingsFragmentModule = settingsFragmentModule;
      }

      private GetSettingsRoot getGetSettingsRoot() {
        // The four settings browse use cases share the SettingsBrowseRepository provider. The
        // enter and leave commands below use DeviceSettingsRepository instead.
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

      private SendEnterCommand getSendEnterCommand() {
        // Enter and leave commands go through DeviceSettingsRepository. Swapping in the
        // settings-browse repository would be a type mismatch, not a silent change.
        SendEnterCommand result = new SendEnterCommand(provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private SendLeaveCommand getSendLeaveCommand() {
        SendLeaveCommand result = new SendLeaveCommand(provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private SettingsViewModelFactory getSettingsViewModelFactory() {
        // The arguments are positional and must stay in this order: root, rows, browse row,
        // confirmed action, enter, leave. Each one is a new use-case instance built just for this
        // factory.
        SettingsViewModelFactory result = SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory.provideSettingsViewModelFactory(settingsFragmentModule, getGetSettingsRoot(), getGetSettingsRows(), getBrowseSettingRow(), getInvokeSettingConfirmedAction(), getSendEnterCommand(), getSendLeaveCommand());
        return result;
      }

      @Override
      public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        // Base-class injector first, then the view-model factory. A new factory and use cases are
        // built on every inject() call.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        SettingsFragment_MembersInjector.injectSettingsViewModelFactory(instance, getSettingsViewModelFactory());
        return instance;
      }
    }

    private final class SendLogsFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent {
      private final SendLogsFragmentModule sendLogsFragmentModule;

      private SendLogsFragmentSubcomponentImpl(SendLogsFragmentModule sendLogsFragmentModule,
          SendLogsFragment fragment) {
        this.sendLogsFragmentModule = sendLogsFragmentModule;
      }

      private CollectLogs getCollectLogs() {
        // CollectLogs needs both the device and logs repositories. CollectAppLogs below needs only
        // the logs repository.
        CollectLogs result = new CollectLogs(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private CollectAppLogs getCollectAppLogs() {
        CollectAppLogs result = new CollectAppLogs(provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
        return result;
      }

      private SendLogsViewModelFactory getSendLogsViewModelFactory() {
        // Argument order is module, device-log use case, app-log use case, matching the module's
        // provider method.
        SendLogsViewModelFactory result = SendLogsFragmentModule_ProvidesSendLogsViewModelFactoryFactory.providesSendLogsViewModelFactory(sendLogsFragmentModule, getCollectLogs(), getCollectAppLogs());
        return result;
      }

      @Override
      public void inject(SendLogsFragment sendLogsFragment) {
        injectSendLogsFragment(sendLogsFragment);
      }

      private SendLogsFragment injectSendLogsFragment(SendLogsFragment instance) {
        // SendLogsFragment uses the dialog-fragment injector, like SearchFragment.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // ThemeUtils is taken from the shared provider. Whether it matches the instance
        // PlayFragment gets depends on that provider's scope.
        SendLogsFragment_MembersInjector.injectThemeUtils(instance, provideThemeUtilsProvider.get());
        SendLogsFragment_MembersInjector.injectSendLogsViewModelFactory(instance, getSendLogsViewModelFactory());
        return instance;
      }
    }
  }

  /**
   * None of the provider fields are final or null-checked before .get(). Each must be assigned
   * before any fragment subcomponent is used, or the first getter that reads it throws a
   * NullPointerException.
   */
  private Provider<BrowseRepository> provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceSettingsRepository> provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<LogsRepository> provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<SettingsBrowseRepository> provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * This provider feeds PlayFragment, PlayQueueAdapter and SendLogsFragment.
   */
  private Provider<ThemeUtils> provideThemeUtilsProvider;

  /**
   * Every use case takes the thread executor and the post-execution thread as its last two
   * constructor arguments, in that order.
   */
  private Provider<ThreadExecutor> provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider;

}
