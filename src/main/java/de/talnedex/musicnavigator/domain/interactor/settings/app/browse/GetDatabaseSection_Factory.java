/*
 * Builds GetDatabaseSection objects for Dagger from three providers: a StringTranslation, a
 * DeleteDB action and a DevicesDatabaseSection. create and the constructor only store the
 * providers. get asks each provider once and hands the results to newInstance, which calls the
 * GetDatabaseSection constructor, so each get call yields a new object.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteDB;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class GetDatabaseSection_Factory implements Factory<GetDatabaseSection> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<DeleteDB> deleteDbProvider;

  private final Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider;

  public GetDatabaseSection_Factory(Provider<StringTranslation> translationProvider,
      Provider<DeleteDB> deleteDbProvider,
      Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider) {
    this.translationProvider = translationProvider;
    this.deleteDbProvider = deleteDbProvider;
    this.devicesDatabaseSectionProvider = devicesDatabaseSectionProvider;
  }

  @Override
  public GetDatabaseSection get() {
    // Java evaluates arguments left to right, so the translation is fetched before the delete
    // action and the devices section. No result is cached between calls.
    return newInstance(translationProvider.get(), deleteDbProvider.get(), devicesDatabaseSectionProvider.get());
  }

  public static GetDatabaseSection_Factory create(Provider<StringTranslation> translationProvider,
      Provider<DeleteDB> deleteDbProvider,
      Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider) {
    return new GetDatabaseSection_Factory(translationProvider, deleteDbProvider, devicesDatabaseSectionProvider);
  }

  public static GetDatabaseSection newInstance(StringTranslation translation, DeleteDB deleteDB,
      DevicesDatabaseSection devicesDatabaseSection) {
    return new GetDatabaseSection(translation, deleteDB, devicesDatabaseSection);
  }
}
