/*
 * Satisfies the Airable authenticator contract by handing every request to the streaming client
 * tunnel. On construction it also watches the active browse source and disconnects the tunnel
 * whenever browsing moves to a media type outside AirableBrowseSource.SUPPORTED_MEDIA_TYPES. The
 * delegate methods and the watcher share only the tunnel.
 */
package de.talnedex.musicnavigator.data.browse.airable.auth

import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.airable.AirableServiceCredentials
import de.talnedex.musicnavigator.data.repository.AirableAuthenticator
import de.talnedex.musicnavigator.data.repository.StreamingClientTunnel
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * sourceRepository is used only in the init block and is not kept as a field.
 */
class DeviceAuthenticator @Inject constructor(sourceRepository: SourceRepository,
                                              private val tunnel: StreamingClientTunnel
) : AirableAuthenticator {

    /**
     * Runs on the io scheduler and issues a disconnect for each qualifying emission, including
     * repeated ones.
     */
    init {  // if the source of the current browse stream is changed
            // now to a media type of a non Airable source
            // the Airable session can be closed (by disconnecting
            // the data connection)
        sourceRepository.getActiveBrowseSource()
                .observeOn(Schedulers.io())
                .map { PlaySourceMapper.mapToEntity(it) }
                .filter { it.mediaType !in AirableBrowseSource.SUPPORTED_MEDIA_TYPES }
                .flatMapCompletable { tunnel.disconnect() }
                .subscribe()
    }

    /**
     * Each method returns the tunnel's Single unchanged, so its timeouts and errors reach callers
     * directly.
     */
    override fun getAirableAuthUrl(language: String): Single<String> =
        tunnel.getAirableAuthUrl(language)

    override fun getAirableRootUrl(): Single<String> = tunnel.getAirableRootUrl()

    override fun getAirablePassword(token: String, time: Long): Single<String> =
        tunnel.getAirablePassword(token, time)

    override fun getServiceCredentials(service: String): Single<AirableServiceCredentials> =
        tunnel.getServiceCredentials(service)
}
