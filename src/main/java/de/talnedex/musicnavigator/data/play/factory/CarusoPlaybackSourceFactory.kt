/*
 * Turns a PlaySource into the PlaybackSource that drives it on a Caruso device, choosing the
 * implementation from the source's media type. Every object built here except the default fallback
 * receives the same injected CarusoMicrocontrollerTunnel, so those sources share one tunnel. Most
 * of them also get the DeviceRepository, and the disc and tuner sources also get the
 * DeviceQueueBrowseSource. Two further methods build sources for the local-player queue and for
 * programs, and these are given the LocalPlayer and SourceRepository instead. The factory keeps no
 * state of its own, so each call returns a new object.
 */
package de.talnedex.musicnavigator.data.play.factory

import de.talnedex.musicnavigator.data.play.caruso.CarusoAirablePlaybackSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoAirplayPlaybackSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoAlexaPlaybackSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoAuxPlayableSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoBluetoothPlaybackSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoCdPlaybackSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoDefaultPlaybackSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoExternalAppPlaybackSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoFmPlaybackSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoLocalQueuePlaybackSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoProgramPlaybackSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoUpnpPlaybackSource
import de.talnedex.musicnavigator.data.play.caruso.CarusoUsbPlaybackSource

import javax.inject.Inject

/**
 * The five dependencies come in by injection and are only handed on to the sources built below;
 * the factory never creates or changes them.
 */
class CarusoPlaybackSourceFactory @Inject constructor(
    private val tunnel: de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel,
    private val deviceQueueBrowseSource: de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource,
    private val player: de.talnedex.musicnavigator.domain.repository.LocalPlayer,
    private val deviceRepository: de.talnedex.musicnavigator.domain.repository.DeviceRepository,
    private val sourceRepository: de.talnedex.musicnavigator.domain.repository.SourceRepository,
) : PlaybackSourceFactory {

    /**
     * This when has no else branch, so every MediaType value must appear in one of its branches.
     * Adding a value to MediaType stops this from compiling until that value is mapped here.
     */
    override fun createPlaybackSource(source: de.talnedex.musicnavigator.domain.model.PlaySource): de.talnedex.musicnavigator.data.repository.PlaybackSource {
        return when (source.mediaType) {
            // Streaming-service and internet-radio types share one source, which needs the device
            // repository but no queue browsing.
            de.talnedex.musicnavigator.domain.model.MediaType.INTERNET_RADIO,
            de.talnedex.musicnavigator.domain.model.MediaType.TIDAL,
            de.talnedex.musicnavigator.domain.model.MediaType.QOBUZ,
            de.talnedex.musicnavigator.domain.model.MediaType.DEEZER,
            de.talnedex.musicnavigator.domain.model.MediaType.AIRABLE,
            de.talnedex.musicnavigator.domain.model.MediaType.PODCASTS,
            -> CarusoAirablePlaybackSource(tunnel, source, deviceRepository)
            // All disc formats, from CD audio through SACD, DVD, Blu-ray and data discs, use the
            // disc source. The disc and tuner sources are the only ones here that get the queue
            // browse source.
            de.talnedex.musicnavigator.domain.model.MediaType.CD_DA,
            de.talnedex.musicnavigator.domain.model.MediaType.SACD,
            de.talnedex.musicnavigator.domain.model.MediaType.DVD,
            de.talnedex.musicnavigator.domain.model.MediaType.BD,
            de.talnedex.musicnavigator.domain.model.MediaType.VCD,
            de.talnedex.musicnavigator.domain.model.MediaType.SVCD,
            de.talnedex.musicnavigator.domain.model.MediaType.DATA_DISC,
            de.talnedex.musicnavigator.domain.model.MediaType.DSD,
            -> CarusoCdPlaybackSource(tunnel, source, deviceRepository, deviceQueueBrowseSource)
            de.talnedex.musicnavigator.domain.model.MediaType.FM_RADIO,
            de.talnedex.musicnavigator.domain.model.MediaType.FMHD_RADIO,
                -> CarusoFmPlaybackSource(tunnel, source, deviceRepository, deviceQueueBrowseSource)
            // DAB_RADIO has its own branch but builds the same CarusoFmPlaybackSource with the
            // same arguments as FM and FM HD, so all three tuner types behave alike.
            de.talnedex.musicnavigator.domain.model.MediaType.DAB_RADIO -> CarusoFmPlaybackSource(tunnel, source, deviceRepository, deviceQueueBrowseSource)
            de.talnedex.musicnavigator.domain.model.MediaType.BLUETOOTH,
            de.talnedex.musicnavigator.domain.model.MediaType.A2DP,
                -> CarusoBluetoothPlaybackSource(tunnel, source, deviceRepository)
            de.talnedex.musicnavigator.domain.model.MediaType.NETWORK -> CarusoUpnpPlaybackSource(tunnel, source, deviceRepository)
            // ANALOG_INPUT, DIGITAL_INPUT, QQMUSIC and TUNEIN all map to the aux source. It gets
            // only the tunnel and the source, with no device repository.
            de.talnedex.musicnavigator.domain.model.MediaType.ANALOG_INPUT -> CarusoAuxPlayableSource(tunnel, source)
            de.talnedex.musicnavigator.domain.model.MediaType.DIGITAL_INPUT -> CarusoAuxPlayableSource(tunnel, source)
            de.talnedex.musicnavigator.domain.model.MediaType.QQMUSIC -> CarusoAuxPlayableSource(tunnel, source)
            // AirPlay and Alexa have dedicated Caruso sources. In MainPlaybackSourceFactory both
            // fall to the default source.
            de.talnedex.musicnavigator.domain.model.MediaType.AIRPLAY -> CarusoAirplayPlaybackSource(tunnel, source, deviceRepository)
            de.talnedex.musicnavigator.domain.model.MediaType.TUNEIN -> CarusoAuxPlayableSource(tunnel, source)
            de.talnedex.musicnavigator.domain.model.MediaType.ALEXA -> CarusoAlexaPlaybackSource(tunnel, source, deviceRepository)
            // The default source is built from the PlaySource alone, with no tunnel. NONE, TV,
            // USB_DAC, IPOD, AVCHD, APP_CONTROL, HIGHRESAUDIO and UNDEFINED therefore get no
            // tunnel from this factory.
            de.talnedex.musicnavigator.domain.model.MediaType.NONE -> CarusoDefaultPlaybackSource(source)
            de.talnedex.musicnavigator.domain.model.MediaType.TV -> CarusoDefaultPlaybackSource(source)
            de.talnedex.musicnavigator.domain.model.MediaType.USB_MEDIA -> CarusoUsbPlaybackSource(tunnel, source, deviceRepository)
            de.talnedex.musicnavigator.domain.model.MediaType.USB_DAC -> CarusoDefaultPlaybackSource(source)
            de.talnedex.musicnavigator.domain.model.MediaType.IPOD -> CarusoDefaultPlaybackSource(source)
            de.talnedex.musicnavigator.domain.model.MediaType.AVCHD -> CarusoDefaultPlaybackSource(source)
            // Roon and Spotify share the external-app source, built with the same three arguments.
            de.talnedex.musicnavigator.domain.model.MediaType.ROON -> CarusoExternalAppPlaybackSource(tunnel, source, deviceRepository)
            de.talnedex.musicnavigator.domain.model.MediaType.SPOTIFY -> CarusoExternalAppPlaybackSource(tunnel, source, deviceRepository)
            de.talnedex.musicnavigator.domain.model.MediaType.APP_CONTROL -> CarusoDefaultPlaybackSource(source)
            // HIGHRESAUDIO falls back to the default source here, while MainPlaybackSourceFactory
            // groups it with the streaming services.
            de.talnedex.musicnavigator.domain.model.MediaType.HIGHRESAUDIO -> CarusoDefaultPlaybackSource(source)
            de.talnedex.musicnavigator.domain.model.MediaType.UNDEFINED,
            -> CarusoDefaultPlaybackSource(source)
        }
    }

    /**
     * Builds a source for the queue held by the local player. Unlike the Main variant, it also
     * receives the SourceRepository.
     */
    override fun createLocalPlaybackSource(source: de.talnedex.musicnavigator.domain.model.PlaySource): de.talnedex.musicnavigator.data.repository.PlaybackSource {
        return CarusoLocalQueuePlaybackSource(source, player, tunnel, sourceRepository)
    }

    /**
     * Takes the same dependencies in the same order as the local-queue source, but builds a
     * program source.
     */
    override fun createProgramPlaybackSource(source: de.talnedex.musicnavigator.domain.model.PlaySource): de.talnedex.musicnavigator.data.repository.PlaybackSource {
        return CarusoProgramPlaybackSource(source, player, tunnel, sourceRepository)
    }
}
