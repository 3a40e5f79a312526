/*
 * Hands Dagger a UINavigator taken from ApplicationModule's provideUiNavigator. That method takes
 * no arguments, so this factory holds only the module and no providers.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.ui.UINavigator;

public final class ApplicationModule_ProvideUiNavigatorFactory implements Factory<UINavigator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUiNavigatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UINavigator get() {
    return provideUiNavigator(module);
  }

  public static ApplicationModule_ProvideUiNavigatorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUiNavigatorFactory(module);
  }

  public static UINavigator provideUiNavigator(ApplicationModule instance) {
    // A null from provideUiNavigator ends in a NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideUiNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
