/*
 * Supplies a PlayVolumeViewModelFactory to Dagger by taking thirteen device interactors from
 * providers and passing them, together with a MainActivityModule instance, to that module's
 * providesPlayVolumeViewModelFactory method. The interactors cover volume get, set and step,
 * device status, mute, analog volume, and the A and B speaker toggles and on/off switches. An
 * instance is built once, through create or the constructor. Each later get call resolves every
 * provider and sends the results through the static helper, which refuses a null result from the
 * module.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.device.ChangeAnalogVolume;
import de.talnedex.musicnavigator.domain.interactor.device.GetDeviceStatus;
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume;
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleMute;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpA;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpB;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOff;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOn;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOff;
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOn;
import de.talnedex.musicnavigator.domain.interactor.device.VolumeDown;
import de.talnedex.musicnavigator.domain.interactor.device.VolumeUp;
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModelFactory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract: get returns a PlayVolumeViewModelFactory, and holds no
 * state beyond the module and the providers set at construction.
 */
public final class MainActivityModule_ProvidesPlayVolumeViewModelFactoryFactory implements Factory<PlayVolumeViewModelFactory> {
  /**
   * Receiver of the providesPlayVolumeViewModelFactory call, so the module's own method decides
   * how the view-model factory is assembled.
   */
  private final MainActivityModule module;

  /**
   * Each Provider field is resolved lazily, only when get runs, not when this object is built.
   */
  private final Provider<GetVolume> getVolumeProvider;

  private final Provider<SetVolume> setVolumeProvider;

  private final Provider<GetDeviceStatus> getDeviceStatusProvider;

  private final Provider<ToggleMute> toggleMuteProvider;

  private final Provider<ChangeAnalogVolume> changeAnalogVolumeProvider;

  private final Provider<VolumeUp> volumeUpProvider;

  private final Provider<VolumeDown> volumeDownProvider;

  private final Provider<ToggleSpA> toggleSpAProvider;

  private final Provider<ToggleSpB> toggleSpBProvider;

  private final Provider<TurnSpAOn> turnSpAOnProvider;

  private final Provider<TurnSpAOff> turnSpAOffProvider;

  private final Provider<TurnSpBOn> turnSpBOnProvider;

  private final Provider<TurnSpBOff> turnSpBOffProvider;

  /**
   * Stores the module and providers unchecked, so a null argument only fails later, when get
   * dereferences it.
   */
  public MainActivityModule_ProvidesPlayVolumeViewModelFactoryFactory(MainActivityModule module,
      Provider<GetVolume> getVolumeProvider, Provider<SetVolume> setVolumeProvider,
      Provider<GetDeviceStatus> getDeviceStatusProvider, Provider<ToggleMute> toggleMuteProvider,
      Provider<ChangeAnalogVolume> changeAnalogVolumeProvider, Provider<VolumeUp> volumeUpProvider,
      Provider<VolumeDown> volumeDownProvider, Provider<ToggleSpA> toggleSpAProvider,
      Provider<ToggleSpB> toggleSpBProvider, Provider<TurnSpAOn> turnSpAOnProvider,
      Provider<TurnSpAOff> turnSpAOffProvider, Provider<TurnSpBOn> turnSpBOnProvider,
      Provider<TurnSpBOff> turnSpBOffProvider) {
    this.module = module;
    this.getVolumeProvider = getVolumeProvider;
    this.setVolumeProvider = setVolumeProvider;
    this.getDeviceStatusProvider = getDeviceStatusProvider;
    this.toggleMuteProvider = toggleMuteProvider;
    this.changeAnalogVolumeProvider = changeAnalogVolumeProvider;
    this.volumeUpProvider = volumeUpProvider;
    this.volumeDownProvider = volumeDownProvider;
    this.toggleSpAProvider = toggleSpAProvider;
    this.toggleSpBProvider = toggleSpBProvider;
    this.turnSpAOnProvider = turnSpAOnProvider;
    this.turnSpAOffProvider = turnSpAOffProvider;
    this.turnSpBOnProvider = turnSpBOnProvider;
    this.turnSpBOffProvider = turnSpBOffProvider;
  }

  @Override
  public PlayVolumeViewModelFactory get() {
    // Calls every provider's get afresh on each invocation, with no caching here. Whether repeated
    // calls share interactor instances depends on how each provider is bound. Arguments go in the
    // helper's positional order.
    return providesPlayVolumeViewModelFactory(module, getVolumeProvider.get(), setVolumeProvider.get(), getDeviceStatusProvider.get(), toggleMuteProvider.get(), changeAnalogVolumeProvider.get(), volumeUpProvider.get(), volumeDownProvider.get(), toggleSpAProvider.get(), toggleSpBProvider.get(), turnSpAOnProvider.get(), turnSpAOffProvider.get(), turnSpBOnProvider.get(), turnSpBOffProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same fourteen arguments in the
   * same order.
   */
  public static MainActivityModule_ProvidesPlayVolumeViewModelFactoryFactory create(
      MainActivityModule module, Provider<GetVolume> getVolumeProvider,
      Provider<SetVolume> setVolumeProvider, Provider<GetDeviceStatus> getDeviceStatusProvider,
      Provider<ToggleMute> toggleMuteProvider,
      Provider<ChangeAnalogVolume> changeAnalogVolumeProvider, Provider<VolumeUp> volumeUpProvider,
      Provider<VolumeDown> volumeDownProvider, Provider<ToggleSpA> toggleSpAProvider,
      Provider<ToggleSpB> toggleSpBProvider, Provider<TurnSpAOn> turnSpAOnProvider,
      Provider<TurnSpAOff> turnSpAOffProvider, Provider<TurnSpBOn> turnSpBOnProvider,
      Provider<TurnSpBOff> turnSpBOffProvider) {
    return new MainActivityModule_ProvidesPlayVolumeViewModelFactoryFactory(module, getVolumeProvider, setVolumeProvider, getDeviceStatusProvider, toggleMuteProvider, changeAnalogVolumeProvider, volumeUpProvider, volumeDownProvider, toggleSpAProvider, toggleSpBProvider, turnSpAOnProvider, turnSpAOffProvider, turnSpBOnProvider, turnSpBOffProvider);
  }

  /**
   * Usable without a Factory instance when the interactors are already in hand; parameter names
   * such as toggleSperaker1 stand for the ToggleSpA interactor and so on down the list.
   */
  public static PlayVolumeViewModelFactory providesPlayVolumeViewModelFactory(
      MainActivityModule instance, GetVolume getVolume, SetVolume setVolume,
      GetDeviceStatus deviceStatus, ToggleMute toggleMute, ChangeAnalogVolume changeAnalogVolume,
      VolumeUp volumeUp, VolumeDown volumeDown, ToggleSpA toggleSperaker1,
      ToggleSpB toggleSperaker2, TurnSpAOn turnSperaker1On, TurnSpAOff turnSperaker1Off,
      TurnSpBOn turnSperaker2On, TurnSpBOff turnSperaker2Off) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
    // module method returns null, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.providesPlayVolumeViewModelFactory(getVolume, setVolume, deviceStatus, toggleMute, changeAnalogVolume, volumeUp, volumeDown, toggleSperaker1, toggleSperaker2, turnSperaker1On, turnSperaker1Off, turnSperaker2On, turnSperaker2Off), "Cannot return null from a non-@Nullable @Provides method");
  }
}
