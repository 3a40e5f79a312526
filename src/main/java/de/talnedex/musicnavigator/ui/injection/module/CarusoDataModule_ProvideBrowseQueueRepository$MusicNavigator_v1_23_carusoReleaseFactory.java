/*
 * Supplies a BrowseQueueRepository built by CarusoDataModule from a LocalPlayer and three queue
 * browse sources: device, Airable and UPnP. The constructor and create() store the module and the
 * four providers unresolved. Each get() asks every provider for an instance in argument order and
 * forwards them to the static method. That method calls the module's provides method and throws if
 * the result is null. The factory caches nothing, so a second get() resolves all four dependencies
 * again and builds through the module again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource;
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource;
import de.talnedex.musicnavigator.data.browse.queue.UpnpQueueBrowseSource;
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<BrowseQueueRepository> {
    private final CarusoDataModule module;

    /**
     * First dependency resolved in get(). If it throws, none of the three browse source providers
     * are asked.
     */
    private final Provider<LocalPlayer> localPlayerProvider;

    /**
     * Provider for one of three queue browse sources. They are distinct types, so a swap of
     * providers would not compile.
     */
    private final Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider;

    private final Provider<AirableQueueBrowseSource> airableQueueBrowseSourceProvider;

    private final Provider<UpnpQueueBrowseSource> upnpQueueBrowseSourceProvider;

    public CarusoDataModule_ProvideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory(CarusoDataModule module,
            Provider<LocalPlayer> localPlayerProvider,
            Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider,
            Provider<AirableQueueBrowseSource> airableQueueBrowseSourceProvider,
            Provider<UpnpQueueBrowseSource> upnpQueueBrowseSourceProvider) {
        this.module = module;
        this.localPlayerProvider = localPlayerProvider;
        this.deviceQueueBrowseSourceProvider = deviceQueueBrowseSourceProvider;
        this.airableQueueBrowseSourceProvider = airableQueueBrowseSourceProvider;
        this.upnpQueueBrowseSourceProvider = upnpQueueBrowseSourceProvider;
    }

    @Override
    public BrowseQueueRepository get() {
        // Evaluation order is local player, device source, Airable source, UPnP source, then the
        // module call. Each call to get() repeats this entire sequence.
        return provideBrowseQueueRepository$MusicNavigator_v1_23_carusoRelease(module, localPlayerProvider.get(), deviceQueueBrowseSourceProvider.get(), airableQueueBrowseSourceProvider.get(), upnpQueueBrowseSourceProvider.get());
    }

    public static CarusoDataModule_ProvideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory create(CarusoDataModule module,
            Provider<LocalPlayer> localPlayerProvider,
            Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider,
            Provider<AirableQueueBrowseSource> airableQueueBrowseSourceProvider,
            Provider<UpnpQueueBrowseSource> upnpQueueBrowseSourceProvider) {
        // Static form of the constructor; nothing is resolved until get().
        return new CarusoDataModule_ProvideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, localPlayerProvider, deviceQueueBrowseSourceProvider, airableQueueBrowseSourceProvider, upnpQueueBrowseSourceProvider);
    }

    public static BrowseQueueRepository provideBrowseQueueRepository$MusicNavigator_v1_23_carusoRelease(CarusoDataModule instance,
            LocalPlayer localPlayer, DeviceQueueBrowseSource deviceBrowseSource,
            AirableQueueBrowseSource airableBrowseSource,
            UpnpQueueBrowseSource upnpBrowseSource) {
        // Parameter names here differ from the field names, but the arguments are positional and
        // the types must line up. A null repository from the module becomes a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(instance.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoRelease(localPlayer, deviceBrowseSource, airableBrowseSource, upnpBrowseSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
