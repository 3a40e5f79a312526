package de.talnedex.musicnavigator.ui.injection;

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
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;
import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory;
import de.talnedex.musicnavigator.ui.ThemeUtils;
import de.talnedex.musicnavigator.ui.browse.AlbumBrowseAdapter;
import de.talnedex.musicnavigator.ui.browse.AlbumBrowseFragment;
import de.talnedex.musicnavigator.ui.browse.AlbumBrowseFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.browse.BaseBrowseFragment_MembersInjector;
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseFragment;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindBrowseAlbumFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindBrowseFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule_BindPlaylistsFragment;
import de.talnedex.musicnavigator.ui.main.playlists.PlaylistBrowseAdapter;
import de.talnedex.musicnavigator.ui.main.playlists.PlaylistsFragment;
import de.talnedex.musicnavigator.ui.main.playlists.PlaylistsFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by holding one Provider per application-level binding. The
 * nested subcomponents below read these fields directly instead of receiving copies, so each must
 * be assigned before any nested subcomponent is created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<StringTranslation> provideStringTranslationProvider;
  /**
   * Use the field names exactly as written, including the $ suffix; every factory method below
   * refers to them by these names.
   */
  private Provider<ThreadExecutor> provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<LocalPlayer> providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<BrowseRepository> provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<BrowseQueueRepository> provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<PlayRepository> providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider;
  private Provider<ThemeUtils> provideThemeUtilsProvider;

  /**
   * Activity-level subcomponent. Fragment subcomponents are inner classes so that they can reach
   * both the application providers and this activity's own bindings through
   * MainActivitySubcomponentImpl.this.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {

    /**
     * Builds and injects one PlaylistsFragment. The fragment passed to the constructor is not
     * stored; only the module is kept.
     */
    private final class PlaylistsFragmentSubcomponentImpl
        implements MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent {
      /**
       * A new module instance is supplied per subcomponent by the factory, so no module state is
       * shared between fragments.
       */
      private final BrowseFragmentModule browseFragmentModule;

      private PlaylistsFragmentSubcomponentImpl(
          BrowseFragmentModule browseFragmentModuleParam, PlaylistsFragment fragment) {
        this.browseFragmentModule = browseFragmentModuleParam;
      }

      /**
       * Every use-case getter returns a new instance on each call. Only the repositories, executor
       * and post-execution thread come from the shared providers, and whether those are shared
       * instances depends on how the providers were built.
       */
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
       * The arguments are positional and must follow the parameter order of
       * providesBrowseFragmentVewModelFactory. GetBrowseConfiguration alone is resolved by the
       * enclosing activity subcomponent; the other use cases are built here.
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

      /**
       * Each call creates a fresh adapter, so an adapter is never shared between two fragment
       * instances.
       */
      private PlaylistBrowseAdapter getPlaylistBrowseAdapter() {
        return new PlaylistBrowseAdapter(provideThemeUtilsProvider.get());
      }

      /**
       * Entry point used by the Android injector. It discards the returned instance because the
       * fragment is filled in place.
       */
      @Override
      public void inject(PlaylistsFragment fragment) {
        injectPlaylistsFragment(fragment);
      }

      /**
       * Fields are set from base class to subclass. The DaggerFragment injector comes first, then
       * the PlaylistsFragment members. Each call builds a new view model factory and adapter, so
       * injecting the same fragment twice replaces both objects.
       */
      private PlaylistsFragment injectPlaylistsFragment(PlaylistsFragment instance) {
        // The dispatching injector comes from the activity subcomponent. Child fragments of this
        // fragment can therefore resolve their own subcomponents through it.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        PlaylistsFragment_MembersInjector.injectBrowseFragmentViewModelFactory(
            instance, getBrowseFragmentViewModelFactory());
        PlaylistsFragment_MembersInjector.injectAdapter(instance, getPlaylistBrowseAdapter());
        return instance;
      }
    }

    /**
     * Creates one PlaylistsFragment subcomponent per create() call. No instance is cached between
     * calls.
     */
    private final class PlaylistsFragmentSubcomponentFactory
        implements MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent create(
          PlaylistsFragment fragment) {
        // A null fragment throws NullPointerException here, before any module or subcomponent is
        // built.
        Preconditions.checkNotNull(fragment);
        // The fragment is checked but not used for any binding, and a fresh BrowseFragmentModule
        // is passed in each time.
        return new PlaylistsFragmentSubcomponentImpl(new BrowseFragmentModule(), fragment);
      }
    }

    /**
     * Same shape as the playlists subcomponent, but it defines every browse use case itself and
     * also injects ThemeUtils.
     */
    private final class AlbumBrowseFragmentSubcomponentImpl
        implements MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent {
      private final BrowseFragmentModule browseFragmentModule;

      private AlbumBrowseFragmentSubcomponentImpl(
          BrowseFragmentModule browseFragmentModuleParam, AlbumBrowseFragment fragment) {
        this.browseFragmentModule = browseFragmentModuleParam;
      }

      /**
       * GetBrowseList is the only use case here that also needs the device repository, and the
       * argument order is browse repository then device repository.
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
       * This is the same argument list as the playlists factory. If the module method gains or
       * reorders a parameter, update every copy.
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

      /**
       * ThemeUtils is read from the same provider as the value injected directly into the
       * fragment. The adapter and the fragment receive the same instance only if that provider
       * returns a shared one.
       */
      private AlbumBrowseAdapter getAlbumBrowseAdapter() {
        return new AlbumBrowseAdapter(provideThemeUtilsProvider.get());
      }

      @Override
      public void inject(AlbumBrowseFragment fragment) {
        injectAlbumBrowseFragment(fragment);
      }

      /**
       * Order follows the class hierarchy: DaggerFragment, then BaseBrowseFragment, then
       * AlbumBrowseFragment. Base-class fields are therefore set before the subclass fields.
       */
      private AlbumBrowseFragment injectAlbumBrowseFragment(AlbumBrowseFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // The view model factory is injected through the BaseBrowseFragment injector, not an
        // AlbumBrowseFragment one, because the field is declared on the base class.
        BaseBrowseFragment_MembersInjector.injectBrowseFragmentViewModelFactory(
            instance, getBrowseFragmentViewModelFactory());
        AlbumBrowseFragment_MembersInjector.injectThemeUtils(
            instance, provideThemeUtilsProvider.get());
        AlbumBrowseFragment_MembersInjector.injectAdapter(instance, getAlbumBrowseAdapter());
        return instance;
      }
    }

    /**
     * Creates a new AlbumBrowseFragment subcomponent, with its own BrowseFragmentModule, on every
     * create() call.
     */
    private final class AlbumBrowseFragmentSubcomponentFactory
        implements MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent create(
          AlbumBrowseFragment fragment) {
        // A null fragment throws NullPointerException here, so no subcomponent is built for it.
        Preconditions.checkNotNull(fragment);
        return new AlbumBrowseFragmentSubcomponentImpl(new BrowseFragmentModule(), fragment);
      }
    }

    /**
     * Holds the browse use-case getters for ContainerBrowseFragment. Each getter builds a new
     * interactor from the shared application providers.
     */
    private final class ContainerBrowseFragmentSubcomponentImpl
        implements MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent {
      private final BrowseFragmentModule browseFragmentModule;

      private ContainerBrowseFragmentSubcomponentImpl(
          BrowseFragmentModule browseFragmentModuleParam, ContainerBrowseFragment fragment) {
        this.browseFragmentModule = browseFragmentModuleParam;
      }

      /**
       * Each use case takes the executor before the post-execution thread. Both are injected by
       * type, so swapping the two providers would be a compile error.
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
    }
  }
}
