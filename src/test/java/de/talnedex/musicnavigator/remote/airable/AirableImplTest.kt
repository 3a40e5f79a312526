package de.talnedex.musicnavigator.remote.airable

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableErrorEntity
import de.talnedex.musicnavigator.data.model.airable.AirableTokenEntity
import de.talnedex.musicnavigator.remote.airable.parser.AirableConverterFactory
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class AirableImplTest {

    private val server = MockWebServer()
    private lateinit var airable: AirableImpl

    @Before
    fun setUp() {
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

    private fun reply(body: String) = server.enqueue(MockResponse().setBody(body))

    @Test
    fun tokenIsFetchedFromTheGivenUrlWithoutAuthorization() {
        reply("""{"id":["airable","accesstoken","t1"],"token":"abc","time":1600000000}""")
        val url = server.url("/airable/authentication?device=d1&locale=en-US").toString()

        assertEquals(AirableTokenEntity("abc", 1600000000), airable.getToken(url).blockingGet())
        val request = server.takeRequest()
        assertEquals("GET" to "/airable/authentication?device=d1&locale=en-US", request.method to request.path)
        assertNull(request.getHeader("Authorization"))
    }

    @Test
    fun resourceIsFetchedWithBasicAuthorizationAndMappedToAList() {
        reply("""{"id":["airable","listing","radios"],"title":"Radios","url":"${server.url("/radios")}",
            "content":{"entries":[{"id":["airable","radio","r1"],"title":"One","url":"http://127.0.0.1/r1"},
                                  {"id":["airable","radio","r2"],"title":"Two","url":"http://127.0.0.1/r2"}],
                       "collection":{"size":12,"limit":2,"offset":4}}}""")

        val list = airable.getResource(server.url("/radios").toString(), "t", "p").blockingGet() as AirableBrowseListEntity
        assertEquals("Basic dDpw", server.takeRequest().getHeader("Authorization"))
        assertEquals(listOf("One", "Two"), list.entries.map { it.name })
        assertEquals(listOf(4, 5), list.entries.map { it.index })
        assertEquals(12, list.collection!!.size)
    }

    @Test
    fun errorRepliesBecomeErrorEntitiesOrFailures() {
        reply("""{"id":["airable","error","authorization"],"message":"expired"}""")
        val error = airable.getResource(server.url("/x").toString(), "t", "p").blockingGet() as AirableErrorEntity
        assertEquals("authorization" to "expired", error.id.id to error.message)

        reply("""{"id":["airable","error","signature"],"message":"bad signature"}""")
        val refused = airable.getToken(server.url("/authentication").toString()).blockingGet() as AirableErrorEntity
        assertEquals("bad signature", refused.message)

        server.enqueue(MockResponse().setResponseCode(500))
        val failure = airable.getResource(server.url("/y").toString(), "t", "p").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        failure.assertError(HttpException::class.java)
    }
}
