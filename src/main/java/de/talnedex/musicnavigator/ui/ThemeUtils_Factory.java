/*
 * Builds ThemeUtils objects from two injected providers, one for an Android Context and one for an
 * AppThemeSection. create() stores both providers in a new factory, and each get() asks them for
 * current values and passes those to newInstance().
 */
package de.talnedex.musicnavigator.ui;

import android.content.Context;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection;

import javax.inject.Provider;

public final class ThemeUtils_Factory implements Factory<ThemeUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<AppThemeSection> appThemeSectionProvider;

  public ThemeUtils_Factory(Provider<Context> contextProvider,
      Provider<AppThemeSection> appThemeSectionProvider) {
    this.contextProvider = contextProvider;
    this.appThemeSectionProvider = appThemeSectionProvider;
  }

  @Override
  public ThemeUtils get() {
    // The Context is fetched before the AppThemeSection, and the arguments follow the ThemeUtils
    // constructor order. Both providers are consulted on every call, so nothing is cached here.
    return newInstance(contextProvider.get(), appThemeSectionProvider.get());
  }

  public static ThemeUtils_Factory create(Provider<Context> contextProvider,
      Provider<AppThemeSection> appThemeSectionProvider) {
    return new ThemeUtils_Factory(contextProvider, appThemeSectionProvider);
  }

  public static ThemeUtils newInstance(Context context, AppThemeSection appThemeSection) {
    return new ThemeUtils(context, appThemeSection);
  }
}
