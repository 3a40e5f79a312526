/*
 * Supplies a StringTranslation to Dagger by asking ApplicationModule for one, built from a Context
 * that comes through a Provider. get() resolves the Context on every call and hands both the
 * module and the Context to the static provideStringTranslation, which callers that already hold
 * both can also use directly.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStringTranslationFactory implements Factory<StringTranslation> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideStringTranslationFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringTranslation get() {
    return provideStringTranslation(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideStringTranslationFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideStringTranslationFactory(module, contextProvider);
  }

  public static StringTranslation provideStringTranslation(
      ApplicationModule instance, Context context) {
    // checkNotNull turns a null from the module method into a NullPointerException carrying this
    // message, so a missing value fails here rather than later.
    return Preconditions.checkNotNull(instance.provideStringTranslation(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
