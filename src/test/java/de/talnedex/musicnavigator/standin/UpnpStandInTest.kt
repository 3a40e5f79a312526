package de.talnedex.musicnavigator.standin

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import de.talnedex.musicnavigator.data.DiscoveryRepositoryImpl
import de.talnedex.musicnavigator.data.mapper.ServerDeviceMapper
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager
import de.talnedex.musicnavigator.quiet
import de.talnedex.musicnavigator.upnp.UpnpServiceConnection
import de.talnedex.musicnavigator.upnp.browse.UpnpBrowseImpl
import de.talnedex.musicnavigator.upnp.discovery.UpnpDiscoveryImpl
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import standin.device.DeviceHttp
import java.util.concurrent.TimeUnit

/** The app's UPnP discovery and browsing against the stand-in renderer and media server (SSDP on 127.0.0.1:1900). */
@RunWith(RobolectricTestRunner::class)
class UpnpStandInTest {

    init {
        AndroidUpnpServiceImpl.searchPort = 1900  // where the stand-ins' SSDP responder listens
    }

    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(AndroidUpnpServiceImpl::class.java).create()
    private val connection = UpnpServiceConnection(app)
    // the player filter as CarusoDataModule hands it over: the maker, the model name and the supported model descriptions
    private val discovery = DiscoveryRepositoryImpl(UpnpDiscoveryImpl(connection), DeviceHttp.MANUFACTURER,
        { it.modelName == DeviceHttp.MODEL_NAME && it.modelDescription in listOf("3404", "3405") }, quiet<WifiConnectionManager>())
    private val standIns = StandIns.start()

    @After
    fun tearDown() {
        discovery.stopDiscovery().blockingAwait()
        service.destroy()
        standIns.stop()
    }

    @Test
    fun discoversTheRendererAndBrowsesTheMediaServer() {
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AndroidUpnpServiceImpl::class.java), service.get().onBind(Intent()))
        discovery.startDiscovery().blockingAwait()
        val players = discovery.getPlayers().test()
        val servers = discovery.getMediaServers().test()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val player = await("player", 10_000, idle) { players.values().lastOrNull()?.singleOrNull() }
        assertEquals(listOf(standIns.deviceHttp.udn, "Living Room", "127.0.0.1"), listOf("uuid:" + player.uuid, player.friendlyName, player.ip))
        val server = ServerDeviceMapper.mapToEntity(await("server", 10_000, idle) { servers.values().lastOrNull()?.singleOrNull() })
        assertEquals(listOf(standIns.mediaServer.udn, 49153), listOf("uuid:" + server.uuid, server.port))

        val browse = UpnpBrowseImpl(connection)
        val root = browse.list(server, BrowseRowEntity("0", 0, BrowseRowEntityType.CONTAINER, "Root"))
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(listOf<Any>("Root", 3), listOf(root.title, root.size))
        val rows = browse.browse(server, root, 0, 2).timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(listOf("Albums", "All Tracks", "Booklet"), rows.map { it.name })
        val albums = browse.browse(server, browse.list(server, rows[0]).blockingGet(), 0, 9).timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(listOf("Blue Sky" to BrowseRowEntityType.ALBUM, "Night Drive" to BrowseRowEntityType.ALBUM), albums.map { it.name to it.type })
    }
}
