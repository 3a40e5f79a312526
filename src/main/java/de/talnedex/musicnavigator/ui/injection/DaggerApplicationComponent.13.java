package de.talnedex.musicnavigator.ui.injection;

import android.app.Application;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.device.CancelDeviceSetup;
import de.talnedex.musicnavigator.domain.interactor.device.FinishDeviceSetup;
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveryMode;
import de.talnedex.musicnavigator.domain.interactor.device.RestartDiscovery;
import de.talnedex.musicnavigator.domain.interactor.device.StartDeviceSetup;
import de.talnedex.musicnavigator.domain.interactor.source.GetPlaySources;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager;
import de.talnedex.musicnavigator.presentation.device.SelectDeviceViewModelFactory;
import de.talnedex.musicnavigator.presentation.device.SetupDeviceViewModelFactory;
import de.talnedex.musicnavigator.presentation.startup.StartupViewModelFactory;
import de.talnedex.musicnavigator.presentation.startup.WelcomeFragmentViewModelFactory;
import de.talnedex.musicnavigator.ui.ThemeUtils;
import de.talnedex.musicnavigator.ui.UINavigator;
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment;
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.device.SetupDeviceFragment;
import de.talnedex.musicnavigator.ui.device.SetupDeviceFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.device.SetupDeviceSourcesAdapter;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoApplicationModelModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindStartupActivity;
import de.talnedex.musicnavigator.ui.injection.ui.device.SelectDeviceFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.device.SelectDeviceFragmentModule_ProvideSelectDeviceViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.device.SetupDeviceFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.device.SetupDeviceFragmentModule_ProvideSetupDeviceViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupActivityModule;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupActivityModule_ProvideStartupViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupFragmentBindingModule_BindSelectDeviceFragment;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupFragmentBindingModule_BindSetupDeviceFragment;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupFragmentBindingModule_BindWelcomeFragment;
import de.talnedex.musicnavigator.ui.injection.ui.startup.WelcomeFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.startup.WelcomeFragmentModule_ProvideWelcomeFragmentViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.startup.StartupActivity;
import de.talnedex.musicnavigator.ui.startup.StartupActivity_MembersInjector;
import de.talnedex.musicnavigator.ui.startup.WelcomeFragment;
import de.talnedex.musicnavigator.ui.startup.WelcomeFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Application-wide component. Every activity and fragment subcomponent below is an inner class, so
 * it reads these providers directly instead of receiving them as arguments.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These providers are shared by all subcomponents. Each use case built below pulls its
   * repository, ThreadExecutor and PostExecutionThread from here on every call.
   */
  private Provider<ThreadExecutor> provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DiscoveryRepository> provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<ThemeUtils> provideThemeUtilsProvider;

  private Provider<WifiConnectionManager> provideWifiConnectionManagerProvider;

  private Provider<UINavigator> provideUiNavigatorProvider;

  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<SourceRepository> provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * One instance per StartupActivity, created through StartupActivitySubcomponentFactory. It holds
   * that activity's module and the factories for the fragments the activity hosts.
   */
  private final class StartupActivitySubcomponentImpl
      implements ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent {
    private final StartupActivityModule startupActivityModule;

    private Provider<StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory>
        welcomeFragmentSubcomponentFactoryProvider;

    private Provider<StartupFragmentBindingModule_BindSelectDeviceFragment.SelectDeviceFragmentSubcomponent.Factory>
        selectDeviceFragmentSubcomponentFactoryProvider;

    private Provider<StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent.Factory>
        setupDeviceFragmentSubcomponentFactoryProvider;

    /**
     * The module is stored before initialize runs so that later getters can pass it on. The
     * activity itself is not kept.
     */
    private StartupActivitySubcomponentImpl(
        StartupActivityModule startupActivityModuleParam, StartupActivity startupActivityParam) {
      this.startupActivityModule = startupActivityModuleParam;
      initialize(startupActivityModuleParam, startupActivityParam);
    }

    /**
     * Builds a new StartupViewModelFactory, with new use cases, on every call. Nothing here caches
     * it between injections.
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
     * Each provider returns a new fragment subcomponent factory on every get(). The factories hold
     * no state, so sharing one instance would not change behaviour.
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

    @Override
    public void inject(StartupActivity startupActivity) {
      injectStartupActivity(startupActivity);
    }

    /**
     * The AndroidInjector is set first. The activity uses it later to inject its fragments, and
     * without it the fragment subcomponents below are never reached.
     */
    private StartupActivity injectStartupActivity(StartupActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      StartupActivity_MembersInjector.injectUiNavigator(instance, provideUiNavigatorProvider.get());
      // A fresh factory is built per injection, so injecting the same activity twice replaces its
      // factory instead of reusing it.
      StartupActivity_MembersInjector.injectViewModelFactory(instance, getStartupViewModelFactory());
      return instance;
    }

    /**
     * Creates one WelcomeFragment subcomponent per fragment, each with its own new
     * WelcomeFragmentModule.
     */
    private final class WelcomeFragmentSubcomponentFactory implements StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory {
      @Override
      public StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent create(
          WelcomeFragment welcomeFragment) {
        // A null fragment fails here with a NullPointerException before any module is built.
        Preconditions.checkNotNull(welcomeFragment);
        return new WelcomeFragmentSubcomponentImpl(new WelcomeFragmentModule(), welcomeFragment);
      }
    }

    /**
     * Same pattern as the welcome factory: a null check, then a new SelectDeviceFragmentModule per
     * fragment.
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
     * Same pattern: a null check, then a new SetupDeviceFragmentModule per fragment.
     */
    private final class SetupDeviceFragmentSubcomponentFactory implements StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent.Factory {
      @Override
      public StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent create(
          SetupDeviceFragment setupDeviceFragment) {
        Preconditions.checkNotNull(setupDeviceFragment);
        return new SetupDeviceFragmentSubcomponentImpl(new SetupDeviceFragmentModule(), setupDeviceFragment);
      }
    }

    private final class WelcomeFragmentSubcomponentImpl implements StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent {
      private final WelcomeFragmentModule welcomeFragmentModule;

      /**
       * Only the module is kept. The fragment parameter is accepted to match the factory but is
       * never stored.
       */
      private WelcomeFragmentSubcomponentImpl(WelcomeFragmentModule welcomeFragmentModuleParam,
          WelcomeFragment welcomeFragmentParam) {
        this.welcomeFragmentModule = welcomeFragmentModuleParam;
      }

      /**
       * A new GetDiscoveryMode per call. Whether its dependencies are shared instances depends on
       * how the component-wide providers are set up.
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
       * The argument order must match provideWelcomeFragmentViewModelFactory: the module first,
       * then the discovery-mode use case, then the restart use case.
       */
      private WelcomeFragmentViewModelFactory getWelcomeFragmentViewModelFactory() {
        return WelcomeFragmentModule_ProvideWelcomeFragmentViewModelFactoryFactory.provideWelcomeFragmentViewModelFactory(welcomeFragmentModule, getGetDiscoveryMode(), getRestartDiscovery());
      }

      @Override
      public void inject(WelcomeFragment welcomeFragment) {
        injectWelcomeFragment(welcomeFragment);
      }

      private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        WelcomeFragment_MembersInjector.injectViewModelFactory(instance, getWelcomeFragmentViewModelFactory());
        return instance;
      }
    }

    private final class SelectDeviceFragmentSubcomponentImpl implements StartupFragmentBindingModule_BindSelectDeviceFragment.SelectDeviceFragmentSubcomponent {
      private final SelectDeviceFragmentModule selectDeviceFragmentModule;

      private SelectDeviceFragmentSubcomponentImpl(
          SelectDeviceFragmentModule selectDeviceFragmentModuleParam,
          SelectDeviceFragment selectDeviceFragmentParam) {
        this.selectDeviceFragmentModule = selectDeviceFragmentModuleParam;
      }

      /**
       * Duplicates the welcome subcomponent's getter. Each fragment subcomponent keeps its own
       * copy, so changing one does not affect the other.
       */
      private GetDiscoveryMode getGetDiscoveryMode() {
        return new GetDiscoveryMode(
            provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private RestartDiscovery getRestartDiscovery() {
        return new RestartDiscovery(
            provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private StartDeviceSetup getStartDeviceSetup() {
        return new StartDeviceSetup(
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * getGetDiscoveredPlayers is resolved from an enclosing class, not from this subcomponent.
       */
      private SelectDeviceViewModelFactory getSelectDeviceViewModelFactory() {
        return SelectDeviceFragmentModule_ProvideSelectDeviceViewModelFactoryFactory.provideSelectDeviceViewModelFactory(selectDeviceFragmentModule, getGetDiscoveredPlayers(), getGetDiscoveryMode(), getRestartDiscovery(), getStartDeviceSetup());
      }

      @Override
      public void inject(SelectDeviceFragment selectDeviceFragment) {
        injectSelectDeviceFragment(selectDeviceFragment);
      }

      private SelectDeviceFragment injectSelectDeviceFragment(SelectDeviceFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        SelectDeviceFragment_MembersInjector.injectViewModelFactory(instance, getSelectDeviceViewModelFactory());
        return instance;
      }
    }

    private final class SetupDeviceFragmentSubcomponentImpl implements StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent {
      private final SetupDeviceFragmentModule setupDeviceFragmentModule;

      private SetupDeviceFragmentSubcomponentImpl(
          SetupDeviceFragmentModule setupDeviceFragmentModuleParam,
          SetupDeviceFragment setupDeviceFragmentParam) {
        this.setupDeviceFragmentModule = setupDeviceFragmentModuleParam;
      }

      /**
       * Device setup use cases all take the device repository first, then the thread executor,
       * then the post-execution thread.
       */
      private CancelDeviceSetup getCancelDeviceSetup() {
        return new CancelDeviceSetup(
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * FinishDeviceSetup is the only use case here that takes both repositories. The device
       * repository comes before the source repository.
       */
      private FinishDeviceSetup getFinishDeviceSetup() {
        return new FinishDeviceSetup(
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private GetPlaySources getGetPlaySources() {
        return new GetPlaySources(
            provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(), provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(), providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      private SetupDeviceViewModelFactory getSetupDeviceViewModelFactory() {
        return SetupDeviceFragmentModule_ProvideSetupDeviceViewModelFactoryFactory.provideSetupDeviceViewModelFactory(setupDeviceFragmentModule, getCancelDeviceSetup(), getFinishDeviceSetup(), getGetPlaySources());
      }

      /**
       * A new adapter is built for every injection, themed through the shared ThemeUtils provider.
       */
      private SetupDeviceSourcesAdapter getSetupDeviceSourcesAdapter() {
        return new SetupDeviceSourcesAdapter(provideThemeUtilsProvider.get());
      }

      @Override
      public void inject(SetupDeviceFragment setupDeviceFragment) {
        injectSetupDeviceFragment(setupDeviceFragment);
      }

      /**
       * The view model factory and the adapter are injected separately. Each injection builds a
       * new one of each.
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
   * Requires an Application before build().
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application applicationParam) {
      // Passing null throws a NullPointerException immediately, rather than failing later in
      // build().
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // All modules are always created with their no-arg constructors. A caller of this builder
      // cannot supply configured modules; only the Application comes from outside.
      return new DaggerApplicationComponent(new ApplicationModule(), new CarusoApplicationModelModule(), new CarusoDataModule(), new CarusoCacheModule(), new CarusoUpnpModule(), new CarusoTunnelModule(), new RemoteModule(), application);
    }
  }

  /**
   * Creates one activity subcomponent per StartupActivity. A null activity is rejected, and each
   * activity gets its own new StartupActivityModule.
   */
  private final class StartupActivitySubcomponentFactory implements ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent create(
        StartupActivity startupActivity) {
      Preconditions.checkNotNull(startupActivity);
      return new StartupActivitySubcomponentImpl(new StartupActivityModule(), startupActivity);
    }
  }
}
