/*
 * Picks and builds the PlaybackSource for a PlaySource by its media type, for devices reached
 * through the plain MicrocontrollerTunnel. It has three dependencies: the tunnel goes to every
 * non-default source, the queue browse source goes to the disc and tuner sources, and the
 * LocalPlayer is used only by the local-queue and program sources. Compared with
 * CarusoPlaybackSourceFactory, more types fall to DefaultPlaybackSource, and no source here
 * receives a device or source repository. Each call builds a new object.
 */
package de.talnedex.musicnavigator.data.play.factory

import de.talnedex.musicnavigator.data.play.main.AirablePlaybackSource
import de.talnedex.musicnavigator.data.play.main.AuxPlayableSource
import de.talnedex.musicnavigator.data.play.main.BluetoothPlaybackSource
import de.talnedex.musicnavigator.data.play.main.CdPlaybackSource
import de.talnedex.musicnavigator.data.play.main.DefaultPlaybackSource
import de.talnedex.musicnavigator.data.play.main.FmPlaybackSource
import de.talnedex.musicnavigator.data.play.main.LocalQueuePlaybackSource
import de.talnedex.musicnavigator.data.play.main.ProgramPlaybackSource
import de.talnedex.musicnavigator.data.play.main.RoonPlaybackSource
import de.talnedex.musicnavigator.data.play.main.UpnpPlaybackSource
import de.talnedex.musicnavigator.data.play.main.UsbPlaybackSource

import javax.inject.Inject

class MainPlaybackSourceFactory @Inject constructor(
    private val tunnel: de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel,
    private val deviceQueueBrowseSource: de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource,
    private val player: de.talnedex.musicnavigator.domain.repository.LocalPlayer,
) : PlaybackSourceFactory {

    /**
     * There is no else branch, so the when must list every MediaType. A new value fails to compile
     * until it is placed in one of these groups.
     */
    override fun createPlaybackSource(source: de.talnedex.musicnavigator.domain.model.PlaySource): de.talnedex.musicnavigator.data.repository.PlaybackSource {
        return when (source.mediaType) {
            // HIGHRESAUDIO joins the streaming services here, while the Caruso factory sends it to
            // the default source.
            de.talnedex.musicnavigator.domain.model.MediaType.INTERNET_RADIO,
            de.talnedex.musicnavigator.domain.model.MediaType.TIDAL,
            de.talnedex.musicnavigator.domain.model.MediaType.QOBUZ,
            de.talnedex.musicnavigator.domain.model.MediaType.DEEZER,
            de.talnedex.musicnavigator.domain.model.MediaType.AIRABLE,
            de.talnedex.musicnavigator.domain.model.MediaType.PODCASTS,
            de.talnedex.musicnavigator.domain.model.MediaType.HIGHRESAUDIO,
            -> AirablePlaybackSource(tunnel, source)
            // Disc formats share CdPlaybackSource. It and FmPlaybackSource are the only sources
            // here that get the queue browse source.
            de.talnedex.musicnavigator.domain.model.MediaType.CD_DA,
            de.talnedex.musicnavigator.domain.model.MediaType.SACD,
            de.talnedex.musicnavigator.domain.model.MediaType.DVD,
            de.talnedex.musicnavigator.domain.model.MediaType.BD,
            de.talnedex.musicnavigator.domain.model.MediaType.VCD,
            de.talnedex.musicnavigator.domain.model.MediaType.SVCD,
            de.talnedex.musicnavigator.domain.model.MediaType.DATA_DISC,
            de.talnedex.musicnavigator.domain.model.MediaType.DSD,
                -> CdPlaybackSource(tunnel, source, deviceQueueBrowseSource)
            // All three tuner types, FM, FM HD and DAB, share one branch and one source.
            de.talnedex.musicnavigator.domain.model.MediaType.FM_RADIO,
            de.talnedex.musicnavigator.domain.model.MediaType.FMHD_RADIO,
            de.talnedex.musicnavigator.domain.model.MediaType.DAB_RADIO,
                -> FmPlaybackSource(tunnel, source, deviceQueueBrowseSource)
            de.talnedex.musicnavigator.domain.model.MediaType.BLUETOOTH,
            de.talnedex.musicnavigator.domain.model.MediaType.A2DP,
                -> BluetoothPlaybackSource(tunnel, source)
            de.talnedex.musicnavigator.domain.model.MediaType.NETWORK -> UpnpPlaybackSource(tunnel, source)
            // Only the two physical inputs use AuxPlayableSource here. QQMUSIC and TUNEIN, which
            // the Caruso factory sends to its aux source, fall to the default instead.
            de.talnedex.musicnavigator.domain.model.MediaType.ANALOG_INPUT,
            de.talnedex.musicnavigator.domain.model.MediaType.DIGITAL_INPUT,
                -> AuxPlayableSource(tunnel, source)
            // DefaultPlaybackSource gets the PlaySource alone, with no tunnel. This group and the
            // last group both produce it, so splitting them into two groups does not change
            // behaviour.
            de.talnedex.musicnavigator.domain.model.MediaType.AIRPLAY,
            de.talnedex.musicnavigator.domain.model.MediaType.QQMUSIC,
            de.talnedex.musicnavigator.domain.model.MediaType.TUNEIN,
            de.talnedex.musicnavigator.domain.model.MediaType.ALEXA,
            de.talnedex.musicnavigator.domain.model.MediaType.NONE,
            de.talnedex.musicnavigator.domain.model.MediaType.TV,
            -> DefaultPlaybackSource(source)
            de.talnedex.musicnavigator.domain.model.MediaType.USB_MEDIA -> UsbPlaybackSource(tunnel, source)
            // Roon has its own source here. Spotify, which shares the external-app source with
            // Roon in the Caruso factory, goes to the default.
            de.talnedex.musicnavigator.domain.model.MediaType.ROON -> RoonPlaybackSource(tunnel, source)
            de.talnedex.musicnavigator.domain.model.MediaType.USB_DAC,
            de.talnedex.musicnavigator.domain.model.MediaType.SPOTIFY,
            de.talnedex.musicnavigator.domain.model.MediaType.IPOD,
            de.talnedex.musicnavigator.domain.model.MediaType.AVCHD,
            de.talnedex.musicnavigator.domain.model.MediaType.APP_CONTROL,
            de.talnedex.musicnavigator.domain.model.MediaType.UNDEFINED,
            -> DefaultPlaybackSource(source)
        }
    }

    /**
     * The local-queue source takes the player and the tunnel but, unlike the Caruso variant, no
     * SourceRepository.
     */
    override fun createLocalPlaybackSource(source: de.talnedex.musicnavigator.domain.model.PlaySource): de.talnedex.musicnavigator.data.repository.PlaybackSource {
        return LocalQueuePlaybackSource(source, player, tunnel)
    }

    /**
     * Takes the same arguments in the same order as the local-queue source.
     */
    override fun createProgramPlaybackSource(source: de.talnedex.musicnavigator.domain.model.PlaySource): de.talnedex.musicnavigator.data.repository.PlaybackSource {
        return ProgramPlaybackSource(source, player, tunnel)
    }
}
