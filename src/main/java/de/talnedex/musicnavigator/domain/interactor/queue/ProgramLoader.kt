package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ProgramSkip

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Loads a program chunk by chunk; the rows and skips read after a load are those of that load.
 */
interface ProgramLoader {
    fun load(row: BrowseRow, firstIndex: Int): Completable
    fun getProgramRows(): Single<List<BrowseRow>>
    fun getProgramSkips(): Single<ProgramSkip>
}
