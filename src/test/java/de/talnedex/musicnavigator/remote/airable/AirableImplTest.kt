/*
 * Runs AirableImpl over a real Retrofit service against a local MockWebServer. An error body in a
 * successful reply comes back as a value, while an HTTP 500 arrives as an HttpException.
 */
package de.talnedex.musicnavigator.remote.airable

import de.talnedex.musicnavigator.data.model.airable.AirableErrorEntity
import de.talnedex.musicnavigator.remote.airable.parser.AirableConverterFactory
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.net.InetAddress

/** The catalogue's error replies, which no job meets: an error entity for a token or a resource, a failure for an HTTP error. */
@RunWith(RobolectricTestRunner::class)
class AirableImplTest {

    private val server = MockWebServer()
    private lateinit var airable: AirableImpl

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; server.url then builds addresses on it.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val service = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(AirableConverterFactory())
            .build()
            .create(AirableService::class.java)
        airable = AirableImpl(service, 100)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queued replies are served in order, one per request, with status 200 unless set.
     */
    private fun reply(body: String) = server.enqueue(MockResponse().setBody(body))

    @Test
    fun errorRepliesBecomeErrorEntitiesOrFailures() {
        reply("""{"id":["airable","error","authorization"],"message":"expired"}""")
        // blockingGet returns the error entity as a success value; the cast fails the test if any
        // other type comes back.
        val error = airable.getResource(server.url("/x").toString(), "t", "p").blockingGet() as AirableErrorEntity
        assertEquals("authorization" to "expired", error.id.id to error.message)

        reply("""{"id":["airable","error","signature"],"message":"bad signature"}""")
        val refused = airable.getToken(server.url("/authentication").toString()).blockingGet() as AirableErrorEntity
        assertEquals("bad signature", refused.message)

        server.enqueue(MockResponse().setResponseCode(500))
        // test() subscribes without blocking; awaitDone waits up to 5 s for the terminal error.
        val failure = airable.getResource(server.url("/y").toString(), "t", "p").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        failure.assertError(HttpException::class.java)
    }
}
