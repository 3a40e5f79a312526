/*
 * Builds a ThemeUtils for Dagger from ApplicationModule, using a Context and an AppThemeSection
 * that each come from their own Provider. get() resolves both providers before the module method
 * runs. The static provideThemeUtils makes the call and checks the result for null.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection;
import de.talnedex.musicnavigator.ui.ThemeUtils;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThemeUtilsFactory implements Factory<ThemeUtils> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppThemeSection> appThemeSectionProvider;

  public ApplicationModule_ProvideThemeUtilsFactory(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<AppThemeSection> appThemeSectionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appThemeSectionProvider = appThemeSectionProvider;
  }

  @Override
  public ThemeUtils get() {
    // No result is stored in this class, so every get() call runs provideThemeUtils again with
    // whatever the two providers return at that moment.
    return provideThemeUtils(module, contextProvider.get(), appThemeSectionProvider.get());
  }

  public static ApplicationModule_ProvideThemeUtilsFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<AppThemeSection> appThemeSectionProvider) {
    return new ApplicationModule_ProvideThemeUtilsFactory(module, contextProvider, appThemeSectionProvider);
  }

  public static ThemeUtils provideThemeUtils(
      ApplicationModule instance, Context context, AppThemeSection appThemeSection) {
    // A null from the module method throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideThemeUtils(context, appThemeSection), "Cannot return null from a non-@Nullable @Provides method");
  }
}
