/*
 * Loads a program resource for a browse row, caches it, and hands its entries and skip data to
 * later readers. load finds the cached row by an id derived from the row's path, then fetches the
 * resource at that row's url. It publishes the result into a SingleSubject and stores it in the
 * cache as a list and rows. getProgramRows and getProgramSkips read from whichever subject is
 * current when they are called, so they should be called after load has been invoked.
 */
package de.talnedex.musicnavigator.data.queue

import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager
import de.talnedex.musicnavigator.data.mapper.AirableBrowseMapper
import de.talnedex.musicnavigator.data.mapper.AirableProgramSkipMapper
import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableProgramEntity
import de.talnedex.musicnavigator.data.repository.AirableCache
import de.talnedex.musicnavigator.domain.interactor.queue.ProgramLoader
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ProgramSkip

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

import javax.inject.Inject

class ProgramLoaderImpl @Inject constructor(
        private val airableManager: AirableResourceManager,
        private val airableCache: AirableCache
) : ProgramLoader {

    /**
     * A SingleSubject keeps its single value and replays it to later subscribers. This initial
     * subject is replaced by load before it ever receives a value.
     */
    private var programSubject: SingleSubject<AirableProgramEntity> = SingleSubject.create()

    override fun load(row: BrowseRow, firstIndex: Int): Completable {
        // Replaced on every load so that readers never see the previous program. A Single obtained
        // before this line stays bound to the old subject.
        programSubject = SingleSubject.create()
        val entity = AirableBrowseMapper.mapPathToRowId(row.path)
        // Nothing is fetched until the returned Completable is subscribed. firstIndex is only
        // logged.
        return airableCache.getRow(entity)
                .flatMapCompletable { cachedRow ->
                    println("ProgramLoader/load: row.url = [${cachedRow.url}, startIndex = ${firstIndex}]")
                    loadProgram(cachedRow.url)
                            .flatMapCompletable { saveToCache(it) }
                }
    }

    override fun getProgramRows(): Single<List<BrowseRow>> =
            programSubject
                    .doOnSuccess { println("ProgramLoader/getRows: count = ${it.entries.size}") }
                    .map { program ->
                        program.entries.map {
                            // Each entry is turned into a row under the program's id, then mapped
                            // to the domain model.
                            AirableBrowseMapper.mapToBrowseRow(program.id, it)
                        }
                    }
                    .map { it.map { BrowseRowMapper.mapFromEntity(it) } }

    /**
     * When the program has no skip data, a fixed default ProgramSkip is emitted instead of an
     * error.
     */
    override fun getProgramSkips(): Single<ProgramSkip> =
            programSubject
                    .doOnSuccess { println("ProgramLoader/getSkips: ${it.skip}") }
                    .map { it.skip?.let { AirableProgramSkipMapper.mapFromRemote(it) } ?:
                    ProgramSkip(null, null, null, true) }

    internal
    /**
     * The cast throws if the resource is not a program, which fails the Single and leaves the
     * subject without a value. On success the program reaches the subject before it is cached.
     */
    fun loadProgram(url: String): Single<AirableProgramEntity> =
            airableManager.getResource(url)
                    .map { it as AirableProgramEntity }
                    .doOnSuccess { programSubject.onSuccess(it) }

    internal
    /**
     * The list is stored first, then its rows, in sequence via andThen. Both calls receive the
     * same entity.
     */
    fun saveToCache(program: AirableProgramEntity): Completable =
         formAirableList(program)
                 .doOnSuccess { println("ProgramLoader/saveToCache: $it") }
                .flatMapCompletable { airableCache.addList(it).andThen(airableCache.addRows(it)) }

    /**
     * Copies the program's fields into a list entity with actions disabled.
     */
    private fun formAirableList(program: AirableProgramEntity) =
            Single.just(AirableBrowseListEntity(
                    program.id,
                    program.name,
                    program.url,
                    program.detail,
                    program.albumArtUrls,
                    program.entries,
                    hasActions = false
            ))

}
