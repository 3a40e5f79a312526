package de.talnedex.musicnavigator.ui.injection;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseNavigateBack;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseList;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseRows;
import de.talnedex.musicnavigator.domain.interactor.browse.GetDeviceCurrentSelectedIndex;
import de.talnedex.musicnavigator.domain.interactor.browse.GetFilteredBrowseRows;
import de.talnedex.musicnavigator.domain.interactor.browse.SelectFilteredRow;
import de.talnedex.musicnavigator.domain.interactor.browse.SelectRow;
import de.talnedex.musicnavigator.domain.interactor.browse.SetBrowseConfiguration;
import de.talnedex.musicnavigator.domain.interactor.browse.UpdateAirableCredentials;
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;
import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.extensions.AirableCredentialsViewModelFactory;
import de.talnedex.musicnavigator.ui.ExternalAppUtils;
import de.talnedex.musicnavigator.ui.ThemeUtils;
import de.talnedex.musicnavigator.ui.UINavigator;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.CarusoMainActivityExtensionsModule;
import de.talnedex.musicnavigator.ui.injection.ui.main.CarusoMainActivityExtensionsModule_ProvideAirableCredentialsViewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindAboutFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindCloseConfirmationFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindFavoritesFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindPowerOffWarningFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindSpotifyConnectFragment;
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
import de.talnedex.musicnavigator.ui.main.sources.PowerOffWarningFragment;
import de.talnedex.musicnavigator.ui.settings.AboutFragment;

import javax.inject.Provider;

/**
 * Root of the object graph. The inner activity and fragment subcomponents reach these providers
 * through the enclosing instance, so every binding used below is resolved from these fields.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These provider fields are not final and are dereferenced by every getter and inject method.
   * They must all be assigned before any inject call runs, or the first get() fails with a
   * NullPointerException.
   */
  private Provider<UINavigator> provideUiNavigatorProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<ThemeUtils> provideThemeUtilsProvider;

  private Provider<StringTranslation> provideStringTranslationProvider;

  private Provider<BrowseQueueRepository> provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<BrowseRepository> provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<LocalPlayer> providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PlayRepository> providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<CarusoSettingsRepository> provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Serves MainActivity and the fragments bound under it. Each fragment subcomponent receives this
   * activity subcomponent's dispatching injector, so fragments nested inside them are resolved
   * against the same activity-level map.
   */
  private final class MainActivitySubcomponentImpl

      implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    private final class SpotifyConnectPopupSubcomponentImpl

        implements MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent {
      /**
       * The popup argument is accepted only to match the factory's create signature; nothing is
       * stored.
       */
      private SpotifyConnectPopupSubcomponentImpl(SpotifyConnectPopup popup) {}

      @Override
      public void inject(SpotifyConnectPopup popup) {
        injectSpotifyConnectPopup(popup);
      }

      /**
       * The Android injector is set first, matching the activity and the other fragments, so the
       * popup can inject its own children once its members are filled.
       */
      private SpotifyConnectPopup injectSpotifyConnectPopup(SpotifyConnectPopup instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // A new ExternalAppUtils is built on every injection; two popups never share one.
        SpotifyConnectPopup_MembersInjector.injectExternalAppUtils(instance, new ExternalAppUtils());
        return instance;
      }
    }

    /**
     * Called by the dispatching injector each time a SpotifyConnectPopup is injected, so each
     * popup gets its own subcomponent.
     */
    private final class SpotifyConnectPopupSubcomponentFactory

        implements MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent create(
          SpotifyConnectPopup popup) {
        // A null popup fails here, at create time, before any subcomponent exists.
        Preconditions.checkNotNull(popup);
        return new SpotifyConnectPopupSubcomponentImpl(popup);
      }
    }

    private final class CloseConfirmationFragmentSubcomponentImpl

        implements MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent {
      /**
       * The fragment is not kept; the subcomponent only needs it to satisfy the factory contract.
       */
      private CloseConfirmationFragmentSubcomponentImpl(CloseConfirmationFragment fragment) {}

      @Override
      public void inject(CloseConfirmationFragment fragment) {
        injectCloseConfirmationFragment(fragment);
      }

      /**
       * Dialog fragments take the injector through the AppCompat dialog base type; a plain
       * DaggerFragment injector would not match this base class.
       */
      private CloseConfirmationFragment injectCloseConfirmationFragment(
          CloseConfirmationFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // The view model factory comes from the activity subcomponent, so its dependencies are
        // resolved there rather than in this fragment scope.
        CloseConfirmationFragment_MembersInjector.injectViewModelFactory(
            instance, MainActivitySubcomponentImpl.this.getCloseConfirmationVieModelFactory());
        return instance;
      }
    }

    private final class CloseConfirmationFragmentSubcomponentFactory

        implements MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent create(
          CloseConfirmationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CloseConfirmationFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds the BrowseFragmentModule instance used to build this fragment's view model factory;
     * every other dependency is read from the outer providers.
     */
    private final class FavoritesFragmentSubcomponentImpl

        implements MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent {
      private final BrowseFragmentModule browseFragmentModule;

      private FavoritesFragmentSubcomponentImpl(
          BrowseFragmentModule browseFragmentModule, FavoritesFragment fragment) {
        this.browseFragmentModule = browseFragmentModule;
      }

      /**
       * Each getter below builds a new use case on every call. The providers supply the
       * repositories and executors, but the use case objects themselves are never shared between
       * fragments or between two injections.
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

      private SelectRow getSelectRow() {
        return new SelectRow(
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * This use case depends on LocalPlayer, not on BrowseRepository like the other browse use
       * cases, so it acts on the local player rather than on the browse tree.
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
       * Reads the selected index from PlayRepository, the only browse dependency here that depends
       * on the play side.
       */
      private GetDeviceCurrentSelectedIndex getGetDeviceCurrentSelectedIndex() {
        return new GetDeviceCurrentSelectedIndex(
            providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider.get(),
            providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider.get());
      }

      /**
       * Arguments are positional and must follow the module method's parameter order.
       * GetBrowseConfiguration is the one use case taken from the activity subcomponent; all
       * others are built fresh for this fragment.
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
       * Members are set in order: the Android injector, then the view model factory, then the
       * adapter. All three are in place before inject returns.
       */
      private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FavoritesFragment_MembersInjector.injectBrowseFragmentViewModelFactory(
            instance, getBrowseFragmentViewModelFactory());
        // The adapter gets its ThemeUtils from the root provider; a new adapter is created on
        // every injection.
        FavoritesFragment_MembersInjector.injectAdapter(instance, getFavoritesBrowseAdapter());
        return instance;
      }
    }

    private final class FavoritesFragmentSubcomponentFactory

        implements MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent create(
          FavoritesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // A new BrowseFragmentModule is created for every FavoritesFragment, so module state is
        // never shared between two fragments.
        return new FavoritesFragmentSubcomponentImpl(new BrowseFragmentModule(), fragment);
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
       * Only the Android injector is set; AboutFragment has no other injected members.
       */
      private AboutFragment injectAboutFragment(AboutFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    private final class AboutFragmentSubcomponentFactory

        implements MainActivityFragmentBindingModule_BindAboutFragment.AboutFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindAboutFragment.AboutFragmentSubcomponent create(
          AboutFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AboutFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PowerOffWarningFragmentSubcomponentImpl

        implements MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent {
      private PowerOffWarningFragmentSubcomponentImpl(PowerOffWarningFragment fragment) {}

      @Override
      public void inject(PowerOffWarningFragment fragment) {
        injectPowerOffWarningFragment(fragment);
      }

      private PowerOffWarningFragment injectPowerOffWarningFragment(
          PowerOffWarningFragment instance) {
        // Same dialog base type as CloseConfirmationFragment; only the Android injector is set.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    private final class MainUIExtensionFragmentSubcomponentImpl

        implements CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent {
      /**
       * Per-fragment module instance, created fresh by the factory below for each
       * MainUIExtensionFragment.
       */
      private final CarusoMainActivityExtensionsModule carusoMainActivityExtensionsModule;

      private MainUIExtensionFragmentSubcomponentImpl(
          CarusoMainActivityExtensionsModule carusoMainActivityExtensionsModule, MainUIExtensionFragment fragment) {
        this.carusoMainActivityExtensionsModule = carusoMainActivityExtensionsModule;
      }

      /**
       * Built on every call from the settings repository and the shared executors; the credentials
       * use case is not cached.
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

      private MainUIExtensionFragment injectMainUIExtensionFragment(
          MainUIExtensionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // The main view model factory is obtained from the activity subcomponent, while the
        // credentials factory below is built in this fragment's own scope.
        MainUIExtensionFragment_MembersInjector.injectMainViewModelFactory(
            instance, MainActivitySubcomponentImpl.this.getMainActivityViewModelFactory());
        MainUIExtensionFragment_MembersInjector.injectAirableCredentialsViewModelFactory(
            instance, getAirableCredentialsViewModelFactory());
        return instance;
      }
    }

    private final class MainUIExtensionFragmentSubcomponentFactory

        implements CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent.Factory {
      @Override
      public CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent create(
          MainUIExtensionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // A null fragment is rejected before a new CarusoMainActivityExtensionsModule is allocated
        // for it.
        return new MainUIExtensionFragmentSubcomponentImpl(new CarusoMainActivityExtensionsModule(), fragment);
      }
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The Android injector is set first, so fragments attached later can find the dispatching
     * injector. Every view model factory is then set before inject returns, so none of these
     * members are null once injection completes.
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
      // The UINavigator comes straight from the root provider, not from this activity
      // subcomponent.
      MainActivity_MembersInjector.injectUiNavigator(instance, provideUiNavigatorProvider.get());
      return instance;
    }
  }
}
