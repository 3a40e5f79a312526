/*
 * Supplies a PreferencesHelper to the Dagger object graph. get() pulls a Context from the stored
 * provider and passes it, with the stored CarusoCacheModule, to the static method, which calls the
 * module's provides method and rejects a null result. The factory keeps no result, so every get()
 * asks the module again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.PreferencesHelper;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvidePreferencesHelper$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PreferencesHelper> {
    /**
     * Module whose provides method builds the helper; every get() delegates to this same instance.
     */
    private final CarusoCacheModule module;

    private final Provider<Context> contextProvider;

    public CarusoCacheModule_ProvidePreferencesHelper$MusicNavigator_v1_23_carusoReleaseFactory(CarusoCacheModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferencesHelper get() {
        // The Context is fetched here rather than in the constructor, so the provider chain is
        // resolved only when a helper is requested.
        return providePreferencesHelper$MusicNavigator_v1_23_carusoRelease(module, contextProvider.get());
    }

    public static CarusoCacheModule_ProvidePreferencesHelper$MusicNavigator_v1_23_carusoReleaseFactory create(CarusoCacheModule module,
            Provider<Context> contextProvider) {
        return new CarusoCacheModule_ProvidePreferencesHelper$MusicNavigator_v1_23_carusoReleaseFactory(module, contextProvider);
    }

    public static PreferencesHelper providePreferencesHelper$MusicNavigator_v1_23_carusoRelease(CarusoCacheModule instance,
            Context context) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, because the provides method is not @Nullable; a null stops here and never reaches
        // the class being injected.
        return Preconditions.checkNotNull(instance.providePreferencesHelper$MusicNavigator_v1_23_carusoRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
