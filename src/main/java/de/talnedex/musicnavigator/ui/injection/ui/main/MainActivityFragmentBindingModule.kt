/*
 * Declares a Dagger Android subcomponent for each fragment or dialog in the main activity and
 * names the per-screen module that subcomponent installs. Dagger generates one subcomponent per
 * abstract method, scoped with PerFragment. It registers that subcomponent's factory by class, so
 * the fragment's injection call can find it. The four browse-style screens share
 * BrowseFragmentModule, while three screens install no module at all.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.talnedex.musicnavigator.ui.browse.AlbumBrowseFragment
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseFragment
import de.talnedex.musicnavigator.ui.browse.search.SearchFragment
import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule
import de.talnedex.musicnavigator.ui.injection.ui.browse.SearchFragmentModule
import de.talnedex.musicnavigator.ui.injection.ui.main.play.PlayFragmentModule
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.ConfiguredDevicesModule
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.PowerOffWarningModule
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.SourcesFragmentModule
import de.talnedex.musicnavigator.ui.injection.ui.settings.SendLogsFragmentModule
import de.talnedex.musicnavigator.ui.injection.ui.settings.SettingsFragmentModule
import de.talnedex.musicnavigator.ui.main.CloseConfirmationFragment
import de.talnedex.musicnavigator.ui.main.SpotifyConnectPopup
import de.talnedex.musicnavigator.ui.main.favorites.FavoritesFragment
import de.talnedex.musicnavigator.ui.main.playlists.PlaylistsFragment
import de.talnedex.musicnavigator.ui.main.sources.PowerOffWarningFragment
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment
import de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog.ConfiguredDevicesDialog
import de.talnedex.musicnavigator.ui.play.PlayFragment
import de.talnedex.musicnavigator.ui.settings.AboutFragment
import de.talnedex.musicnavigator.ui.settings.SendLogsFragment
import de.talnedex.musicnavigator.ui.settings.SettingsFragment

@Module
abstract class MainActivityFragmentBindingModule {

    /**
     * ContainerBrowseFragment and AlbumBrowseFragment install the same module, yet each gets a
     * separate subcomponent and therefore its own factory instance.
     */
    @PerFragment
    @ContributesAndroidInjector(modules = [BrowseFragmentModule::class])
    abstract fun bindBrowseFragment(): ContainerBrowseFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [BrowseFragmentModule::class])
    abstract fun bindBrowseAlbumFragment(): AlbumBrowseFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [SearchFragmentModule::class])
    abstract fun bindSearchFragment(): SearchFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [PlayFragmentModule::class])
    abstract fun bindPlayFragment(): PlayFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [SourcesFragmentModule::class])
    abstract fun bindSourcesFragment(): SourcesFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [PowerOffWarningModule::class])
    abstract fun bindPowerOffWarningFragment(): PowerOffWarningFragment

    /**
     * Favorites and playlists also reuse BrowseFragmentModule, so changing that module's provider
     * changes all four browse-style screens at once.
     */
    @PerFragment
    @ContributesAndroidInjector(modules = [BrowseFragmentModule::class])
    abstract fun bindFavoritesFragment(): FavoritesFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [BrowseFragmentModule::class])
    abstract fun bindPlaylistsFragment(): PlaylistsFragment

    /**
     * Dialogs are bound here as well, and the PerFragment annotation applies to the generated
     * subcomponent whether or not the class is a dialog.
     */
    @PerFragment
    @ContributesAndroidInjector(modules = [ConfiguredDevicesModule::class])
    abstract fun bindConfiguredDevicesDialog(): ConfiguredDevicesDialog

    /**
     * With no modules listed, the subcomponent offers only bindings inherited from the parent
     * component, so this class and the next two can inject nothing beyond that graph.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindCloseConfirmationFragment(): CloseConfirmationFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindSpotifyConnectFragment(): SpotifyConnectPopup

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindAboutFragment(): AboutFragment

    /**
     * Settings and send-logs screens each get their own module, keeping their bindings out of the
     * other screens' subcomponents.
     */
    @PerFragment
    @ContributesAndroidInjector(modules = [SettingsFragmentModule::class])
    abstract fun bindSettingsFragment(): SettingsFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [SendLogsFragmentModule::class])
    abstract fun bindSendLogsFragment(): SendLogsFragment

}
