/*
 * Declares the play source contract. Source lists and the active browse and play sources are
 * observed as Observable streams, and single lookups by id or media type return Single. Every
 * change returns Completable.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.PlaySource

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface SourceRepository {
    fun getPlaySources(): Observable<List<PlaySource>>
    fun getAllPlaySources(): Observable<List<PlaySource>>
    fun savePlaySources(playSources: List<PlaySource>): Completable
    fun getActiveBrowseSource(): Observable<PlaySource>
    fun getActivePlaySource(): Observable<PlaySource>
    fun setActiveBrowseSource(source: PlaySource): Completable
    /**
     * The active play source can be set by MediaType, by PlaySource, or by MediaType after a delay
     * through switchActivePlaySource.
     */
    fun setActivePlaySource(mediaType: MediaType): Completable
    //Switches the active play source to the given media type after the given delay
    fun switchActivePlaySource(mediaType: MediaType, delay: Long): Completable
    fun setActivePlaySource(source: PlaySource): Completable
    fun isSourceSwitching(): Observable<Boolean>
    fun setSourceAvailability(sourceId: Int, isAvailable: Boolean): Completable
    /**
     * This lookup is overloaded: it takes either a numeric source id or a media type.
     */
    fun getPlaySource(sourceId: Int): Single<PlaySource>
    fun getPlaySource(mediaType: MediaType): Single<PlaySource>
    fun removeDeviceSources(deviceId: String): Completable
    fun setAcceptBrowseSourceChange(accept: Boolean): Completable
    fun resetActiveBrowseSource(): Completable
    fun clearDatabase(): Completable
    fun setSourceSwitchDone(): Completable
}
