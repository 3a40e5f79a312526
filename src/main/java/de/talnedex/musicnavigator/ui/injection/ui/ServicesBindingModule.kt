/*
 * Makes PlaybackControlService injectable through dagger.android by contributing a subcomponent
 * for it with no extra modules.
 */
package de.talnedex.musicnavigator.ui.injection.ui

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService

@Module
abstract class ServicesBindingModule {

    @ContributesAndroidInjector
    abstract fun contributePlaybackControlService(): PlaybackControlService

}
