/*
 * Supplies a ClearSourceQueue from a CarusoDataModule method that takes no arguments, so the
 * factory holds only the module and each get() call invokes that method again, rejecting a null
 * result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.queue.ClearSourceQueue;

public final class CarusoDataModule_ProvideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<ClearSourceQueue> {
    private final CarusoDataModule module;

    public CarusoDataModule_ProvideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseFactory(
            CarusoDataModule module) {
        // A null module is accepted here and fails only when get() calls the module method.
        this.module = module;
    }

    @Override
    public ClearSourceQueue get() {
        return
                provideClearSourceQueue$MusicNavigator_v1_23_carusoRelease(
                        module);
    }

    public static CarusoDataModule_ProvideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseFactory create(
            CarusoDataModule module) {
        return new CarusoDataModule_ProvideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseFactory(
                module);
    }

    public static ClearSourceQueue provideClearSourceQueue$MusicNavigator_v1_23_carusoRelease(
            CarusoDataModule instance) {
        // A null result from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideClearSourceQueue$MusicNavigator_v1_23_carusoRelease(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
