/*
 * Dagger module that builds the HTTP clients and Retrofit services for two remote endpoints and
 * wraps them in repository implementations. An OkHttpClient is assembled from an injected logging
 * interceptor and 15 s timeouts, and the Airable Retrofit service is built on top of it with an
 * RxJava2 call adapter and Airable-specific converter. The support-files service instead builds
 * its own OkHttpClient, so it carries no logging interceptor. Both services are application-scoped
 * and are handed to AirableImpl and SupportFilesRemoteImpl.
 */
package de.talnedex.musicnavigator.ui.injection.module

import android.content.Context

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.data.repository.Airable
import de.talnedex.musicnavigator.data.repository.SupportFilesRemote
import de.talnedex.musicnavigator.remote.airable.AirableImpl
import de.talnedex.musicnavigator.remote.airable.AirableService
import de.talnedex.musicnavigator.remote.airable.parser.AirableConverterFactory
import de.talnedex.musicnavigator.remote.ta.SupportFilesRemoteImpl
import de.talnedex.musicnavigator.remote.ta.SupportFilesService
import de.talnedex.musicnavigator.remote.ta.parser.SupportFileConverterFactory
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
class RemoteModule {

    /**
     * Unscoped, so Dagger builds a fresh client for every injection point that asks for one; 15000
     * ms gives 15 s each for connect, read and write.
     */
    @Provides
    internal fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
            OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                    .readTimeout(15000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(15000L, TimeUnit.MILLISECONDS)
                    .build()

    @Provides
    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val logInterceptor = HttpLoggingInterceptor()
        // At Level.NONE the interceptor passes requests through without logging anything; raise
        // the level here to see HTTP traffic from every client built by provideOkHttpClient.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

        return logInterceptor
    }

    // Airable

    @Provides
    @PerApplication
    internal fun provideAirableService(okHttpClient: OkHttpClient): AirableService =
            Retrofit.Builder()
                    .baseUrl("http://airable.io/")
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(AirableConverterFactory())
                    .build()
                    .create(AirableService::class.java)

    /**
     * Scoped per application, so the pixel size is read once from resources and stays fixed for
     * that AirableImpl.
     */
    @Provides
    @PerApplication
    internal fun provideAirable(airableService: AirableService, context: Context): Airable {
        // Edge length of the images requested from Airable, taken from the browse list icon size.
        val images_length = context.resources.getDimensionPixelSize(R.dimen.browse_list_item_icon_size)
        // getDimensionPixelSize converts the dimension for the current screen density, so the
        // requested image size varies by device.
        return AirableImpl(airableService, images_length)
    }

    // Support files

    @Provides
    @PerApplication
    internal fun provideSupportFilesService(): SupportFilesService {
        // Built separately from provideOkHttpClient with the same 15 s timeouts but no logging
        // interceptor; because the provider is application-scoped, this client is built only once.
        val client = OkHttpClient.Builder()
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .writeTimeout(15000L, TimeUnit.MILLISECONDS)
                .build()
        return Retrofit.Builder()
                .baseUrl("http://updates.audiovendor.example/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(SupportFileConverterFactory())
                .build()
                .create(SupportFilesService::class.java)
    }

    /**
     * Receives the single application-scoped SupportFilesService instance from
     * provideSupportFilesService.
     */
    @Provides
    @PerApplication
    internal fun provideInfoFilesRemote(context: Context, supportFilesService: SupportFilesService): SupportFilesRemote {
        return SupportFilesRemoteImpl(context, supportFilesService)
    }


}
