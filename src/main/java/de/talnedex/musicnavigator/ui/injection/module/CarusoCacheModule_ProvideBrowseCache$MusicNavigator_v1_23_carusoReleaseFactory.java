/*
 * Yields a BrowseCache backed by the MediaDatabase that databaseProvider returns. get resolves the
 * database first, then delegates to the module's provides method through the static helper, and
 * the result is checked for null before it is returned. The factory holds only the module and the
 * provider.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.db.MediaDatabase;
import de.talnedex.musicnavigator.data.repository.BrowseCache;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvideBrowseCache$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<BrowseCache> {
  private final CarusoCacheModule module;

  private final Provider<MediaDatabase> databaseProvider;

  public CarusoCacheModule_ProvideBrowseCache$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoCacheModule module, Provider<MediaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BrowseCache get() {
    // The database is requested on each call, and this factory keeps no reference to it between
    // calls.
    return provideBrowseCache$MusicNavigator_v1_23_carusoRelease(module, databaseProvider.get());
  }

  public static CarusoCacheModule_ProvideBrowseCache$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoCacheModule module, Provider<MediaDatabase> databaseProvider) {
    return new CarusoCacheModule_ProvideBrowseCache$MusicNavigator_v1_23_carusoReleaseFactory(module, databaseProvider);
  }

  /**
   * Callers that already hold a MediaDatabase can use this static method directly and skip the
   * provider.
   */
  public static BrowseCache provideBrowseCache$MusicNavigator_v1_23_carusoRelease(
      CarusoCacheModule instance, MediaDatabase mediaDatabase) {
    return Preconditions.checkNotNull(instance.provideBrowseCache$MusicNavigator_v1_23_carusoRelease(mediaDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
