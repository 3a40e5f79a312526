package de.talnedex.musicnavigator.ui.injection;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.device.GetConfiguredPlayers;
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveredPlayers;
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange;
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled;
import de.talnedex.musicnavigator.domain.interactor.device.SetCurrentPlayer;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleDevicePower;
import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.PermissionRequestedSetting;
import de.talnedex.musicnavigator.domain.interactor.source.GetActivePlaySource;
import de.talnedex.musicnavigator.domain.interactor.source.GetPlaySources;
import de.talnedex.musicnavigator.domain.interactor.source.SetPlaySources;
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;
import de.talnedex.musicnavigator.domain.repository.LogsRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;
import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentDevicesViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentViewModelFactory;
import de.talnedex.musicnavigator.ui.ExternalAppUtils;
import de.talnedex.musicnavigator.ui.ThemeUtils;
import de.talnedex.musicnavigator.ui.browse.BaseBrowseFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseAdapter;
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseFragment;
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment;
import de.talnedex.musicnavigator.ui.device.SetupDeviceFragment;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindStartupActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindWlanWizardActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ServicesBindingModule_ContributePlaybackControlService;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindBrowseFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindConfiguredDevicesDialog;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindSourcesFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule;
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.SourcesFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.SourcesFragmentModule_ProvidesSourcesFragmentDeviceViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.SourcesFragmentModule_ProvidesSourcesFragmentViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupActivityModule;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupFragmentBindingModule_BindSelectDeviceFragment;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupFragmentBindingModule_BindSetupDeviceFragment;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupFragmentBindingModule_BindWelcomeFragment;
import de.talnedex.musicnavigator.ui.main.MainActivity;
import de.talnedex.musicnavigator.ui.main.sources.SourcesAdapter;
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment;
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog.ConfiguredDevicesDialog;
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService;
import de.talnedex.musicnavigator.ui.startup.StartupActivity;
import de.talnedex.musicnavigator.ui.startup.WelcomeFragment;
import de.talnedex.musicnavigator.ui.wlanwizard.WlanWizardActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked warnings are silenced because the injector map below stores each typed subcomponent
 * factory provider through a raw Provider cast.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Component-wide providers. The nested subcomponents read them through the enclosing instance
   * instead of holding copies.
   */
  private Provider<StringTranslation> provideStringTranslationProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DiscoveryRepository> provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<LogsRepository> provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<SourceRepository> provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AppSettingsRepository> provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<ThemeUtils> provideThemeUtilsProvider;

  /**
   * Activity and service subcomponent factories. Together with the startup fragment factories,
   * they are the entries of the injector map.
   */
  private Provider<ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent.Factory> startupActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent.Factory> wlanWizardActivitySubcomponentFactoryProvider;

  private Provider<ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory> playbackControlServiceSubcomponentFactoryProvider;

  /**
   * Per-activity scope for the startup screen. It keeps its own fragment factory providers
   * alongside the component-wide activity and service providers.
   */
  private final class StartupActivitySubcomponentImpl implements ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent {
    private Provider<StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

    private Provider<StartupFragmentBindingModule_BindSelectDeviceFragment.SelectDeviceFragmentSubcomponent.Factory> selectDeviceFragmentSubcomponentFactoryProvider;

    private Provider<StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent.Factory> setupDeviceFragmentSubcomponentFactoryProvider;

    private final StartupActivityModule startupActivityModule;

    /**
     * The module is stored before initialize runs, so the field is already set for any code that
     * reads it while providers are being set up.
     */
    private StartupActivitySubcomponentImpl(StartupActivityModule startupActivityModuleParam, StartupActivity startupActivity) {
      this.startupActivityModule = startupActivityModuleParam;

      initialize(startupActivityModuleParam, startupActivity);
    }

    /**
     * Seven entries go into this map: the four activity and service factories held by the outer
     * component and the three startup fragment factories held here. Each put must name a class
     * that appears only once, and the size passed to newMapBuilder should be kept equal to the
     * number of puts.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(7).put(StartupActivity.class, (Provider) DaggerApplicationComponent.this.startupActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerApplicationComponent.this.mainActivitySubcomponentFactoryProvider).put(WlanWizardActivity.class, (Provider) DaggerApplicationComponent.this.wlanWizardActivitySubcomponentFactoryProvider).put(PlaybackControlService.class, (Provider) DaggerApplicationComponent.this.playbackControlServiceSubcomponentFactoryProvider).put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentFactoryProvider).put(SelectDeviceFragment.class, (Provider) selectDeviceFragmentSubcomponentFactoryProvider).put(SetupDeviceFragment.class, (Provider) setupDeviceFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A fresh dispatcher is built on each call. Lookups go only through the class-keyed map,
     * because the string-keyed map passed with it is always empty.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Each getter builds a new use case on every call. Most take a repository, the thread executor
     * and the post-execution thread, in that order.
     */
    private GetDiscoveredPlayers getGetDiscoveredPlayers() {
      return new GetDiscoveredPlayers(provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private CollectAppLogs getCollectAppLogs() {
      return new CollectAppLogs(provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private SetAutoConnectEnabled getSetAutoConnectEnabled() {
      return new SetAutoConnectEnabled(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private ListenNetworkTypeChange getListenNetworkTypeChange() {
      return new ListenNetworkTypeChange(provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }

    private PermissionRequestedSetting getPermissionRequestedSetting() {
      // This setting takes only the settings repository and no executor or post-execution thread.
      return new PermissionRequestedSetting(provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider.get());
    }
  }

  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    private final class SourcesFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent create(SourcesFragment fragment) {
        // A null fragment makes checkNotNull throw a NullPointerException before any subcomponent
        // is created.
        Preconditions.checkNotNull(fragment);
        // Every fragment instance gets its own new module, so module state is never shared between
        // fragments.
        return new SourcesFragmentSubcomponentImpl(new SourcesFragmentModule(), fragment);
      }
    }

    private final class ContainerBrowseFragmentSubcomponentFactory implements MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent create(ContainerBrowseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // Like the sources fragment, each browse fragment gets a fresh module of its own.
        return new ContainerBrowseFragmentSubcomponentImpl(new BrowseFragmentModule(), fragment);
      }
    }

    private final class ConfiguredDevicesDialogSubcomponentFactory implements MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent create(ConfiguredDevicesDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // This subcomponent takes no module, unlike the other two fragment factories.
        return new ConfiguredDevicesDialogSubcomponentImpl(dialog);
      }
    }

    private final class SourcesFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent {
      private final SourcesFragmentModule sourcesFragmentModule;

      private SourcesFragmentSubcomponentImpl(SourcesFragmentModule sourcesFragmentModuleParam,
          SourcesFragment sourcesFragment) {
        this.sourcesFragmentModule = sourcesFragmentModuleParam;

      }

      /**
       * The three source use cases share the source repository provider and are built anew on each
       * call.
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

      private SourcesFragmentViewModelFactory getSourcesFragmentViewModelFactory() {
        // A new view model factory, with new use cases inside it, is made for each call.
        return SourcesFragmentModule_ProvidesSourcesFragmentViewModelFactoryFactory.providesSourcesFragmentViewModelFactory(sourcesFragmentModule, getGetPlaySources(), getSetPlaySources(), getGetActivePlaySource());
      }

      private GetConfiguredPlayers getGetConfiguredPlayers() {
        return new GetConfiguredPlayers(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SetCurrentPlayer getSetCurrentPlayer() {
        return new SetCurrentPlayer(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private ToggleDevicePower getToggleDevicePower() {
        return new ToggleDevicePower(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SourcesFragmentDevicesViewModelFactory getSourcesFragmentDevicesViewModelFactory() {
        // The arguments come from three levels: the current player from the application component,
        // the device status from the enclosing main activity subcomponent, and the rest from this
        // fragment subcomponent. Their order must match the parameter order of the module's
        // provider method.
        return SourcesFragmentModule_ProvidesSourcesFragmentDeviceViewModelFactoryFactory.providesSourcesFragmentDeviceViewModelFactory(sourcesFragmentModule, DaggerApplicationComponent.this.getGetCurrentPlayer(), getGetConfiguredPlayers(), getSetCurrentPlayer(), MainActivitySubcomponentImpl.this.getGetDeviceStatus(), getToggleDevicePower());
      }

      private SourcesAdapter getSourcesAdapter() {
        // The adapter is themed through the shared ThemeUtils provider. A new adapter is made per
        // injection.
        return new SourcesAdapter(provideThemeUtilsProvider.get());
      }

      @Override
      public void inject(SourcesFragment fragment) {
        injectSourcesFragment(fragment);
      }

      /**
       * Each injection builds new view model factories, a new adapter and new utilities, so two
       * fragments never share them. The same instance is returned after its fields are set.
       */
      private SourcesFragment injectSourcesFragment(SourcesFragment instance) {
        // The fragment gets the activity-level dispatching injector, so any fragment it injects is
        // resolved through the activity's class-keyed map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        SourcesFragment_MembersInjector.injectViewModelSourcesFactory(instance, getSourcesFragmentViewModelFactory());
        SourcesFragment_MembersInjector.injectViewModelDevicesFactory(instance, getSourcesFragmentDevicesViewModelFactory());
        SourcesFragment_MembersInjector.injectMainViewModelFactory(instance, MainActivitySubcomponentImpl.this.getMainActivityViewModelFactory());
        SourcesFragment_MembersInjector.injectAdapter(instance, getSourcesAdapter());
        // A new ExternalAppUtils is created directly on every injection, with no provider
        // involved.
        SourcesFragment_MembersInjector.injectExternalAppUtils(instance, new ExternalAppUtils());
        return instance;
      }
    }

    private final class ContainerBrowseFragmentSubcomponentImpl implements MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent {
      private final BrowseFragmentModule browseFragmentModule;

      private BrowseFragmentViewModelFactory getBrowseFragmentViewModelFactory() {
        // Eleven arguments are passed, in the order of the module method's parameters. Only the
        // browse configuration comes from the activity subcomponent, and only the string
        // translation comes from the application component.
        return BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory.providesBrowseFragmentVewModelFactory(browseFragmentModule, getGetBrowseList(), getGetBrowseRows(), getGetFilteredBrowseRows(), MainActivitySubcomponentImpl.this.getGetBrowseConfiguration(), getSetBrowseConfiguration(), getSelectRow(), getSelectFilteredRow(), getBrowseNavigateBack(), provideStringTranslationProvider.get(), getGetDeviceCurrentSelectedIndex());
      }

      private ContainerBrowseAdapter getContainerBrowseAdapter() {
        // As with the sources adapter, each injection gets its own adapter built with the shared
        // ThemeUtils.
        return new ContainerBrowseAdapter(provideThemeUtilsProvider.get());
      }

      @Override
      public void inject(ContainerBrowseFragment fragment) {
        injectContainerBrowseFragment(fragment);
      }

      private ContainerBrowseFragment injectContainerBrowseFragment(ContainerBrowseFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // The view model factory is injected through the base browse fragment's injector, and the
        // adapter through the container fragment's own injector.
        BaseBrowseFragment_MembersInjector.injectBrowseFragmentViewModelFactory(instance, getBrowseFragmentViewModelFactory());
        ContainerBrowseFragment_MembersInjector.injectAdapter(instance, getContainerBrowseAdapter());
        return instance;
      }
    }

    private final class ConfiguredDevicesDialogSubcomponentImpl implements MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent {
      private ConfiguredDevicesDialogSubcomponentImpl(ConfiguredDevicesDialog configuredDevicesDialog) {
      }

      @Override
      public void inject(ConfiguredDevicesDialog dialog) {
      }
    }
  }

  private final class MainActivitySubcomponentFactory implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      // A null activity is rejected with a NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(activity);
      // Each main activity gets its own new MainActivityModule and its own subcomponent.
      return new MainActivitySubcomponentImpl(new MainActivityModule(), activity);
    }
  }
}
