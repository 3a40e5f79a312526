package de.talnedex.musicnavigator.standin

import de.talnedex.musicnavigator.data.browse.airable.auth.AppAirableAuthenticator
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableErrorEntity
import de.talnedex.musicnavigator.data.model.airable.AirableTokenEntity
import de.talnedex.musicnavigator.remote.airable.AirableImpl
import de.talnedex.musicnavigator.remote.airable.AirableService
import de.talnedex.musicnavigator.remote.airable.parser.AirableConverterFactory
import de.talnedex.musicnavigator.ui.R
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import standin.StandIns
import java.util.concurrent.TimeUnit

/** The app's catalogue client, authenticated with what the device stand-in pushes over the tunnel, against 127.0.0.1:8088. */
@RunWith(RobolectricTestRunner::class)
class CatalogueStandInTest {

    private val tunnel = carusoTunnel()
    private val authenticator = AppAirableAuthenticator(tunnel)
    // as RemoteModule builds it, but with a loopback base URL (every call names its own URL)
    private val airable = AirableImpl(Retrofit.Builder()
        .baseUrl("http://127.0.0.1:8088/")
        .client(OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
            .readTimeout(15000L, TimeUnit.MILLISECONDS)
            .writeTimeout(15000L, TimeUnit.MILLISECONDS)
            .build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(AirableConverterFactory())
        .build()
        .create(AirableService::class.java),
        RuntimeEnvironment.getApplication().resources.getDimensionPixelSize(R.dimen.browse_list_item_icon_size))
    private val standIns = StandIns.start()
    private lateinit var token: AirableTokenEntity
    private lateinit var password: String

    @Before
    fun setUp() {
        connect(tunnel)
        val url = authenticator.getAirableAuthUrl("en-US").blockingGet()
        assertTrue(url, url.startsWith("http://127.0.0.1:8088/authentication?device=001A2B3C4D5E&locale=en-US&salt="))
        token = airable.getToken(url).blockingGet() as AirableTokenEntity
        password = authenticator.getAirablePassword(token.token, token.time.toLong()).blockingGet()
    }

    @After
    fun tearDown() {
        tunnel.disconnect().blockingAwait()
        standIns.stop()
    }

    @Test
    fun listingIsFetchedWithTheTokenAndPassword() {
        val radios = airable.getResource(standIns.catalogue.root + "airable/radios", token.token, password).blockingGet()
        assertEquals("Radios", (radios as AirableBrowseListEntity).title)
        assertEquals("All stations", radios.entries.first().name)
    }

    @Test
    fun unknownTokenGetsTheAuthorizationError() {
        val error = airable.getResource(standIns.catalogue.root + "airable/radios", "x" + token.token, password).blockingGet()
        assertEquals("authorization", (error as AirableErrorEntity).id.id)
    }
}
