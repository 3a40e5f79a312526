/*
 * Registers PlaybackControlService in dagger.android's injector map under its class key. The entry
 * is backed by a subcomponent that installs no modules of its own.
 */
package de.talnedex.musicnavigator.ui.injection.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.notification.PlaybackControlService;

@Module(subcomponents = ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.class)
public abstract class ServicesBindingModule_ContributePlaybackControlService {
  private ServicesBindingModule_ContributePlaybackControlService() {}

  @Binds
  @IntoMap
  @ClassKey(PlaybackControlService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaybackControlServiceSubcomponent.Factory builder);

  /**
   * With no modules listed, this subcomponent can only supply bindings inherited from its parent
   * component.
   */
  @Subcomponent
  public interface PlaybackControlServiceSubcomponent extends AndroidInjector<PlaybackControlService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaybackControlService> {}
  }
}
