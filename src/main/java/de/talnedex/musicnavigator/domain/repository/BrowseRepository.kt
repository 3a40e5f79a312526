/*
 * Declares the browse data contract in RxJava terms: lookups that yield one result return Single,
 * reads that can keep emitting return Flowable, and writes or cache clearing return Completable,
 * which carries only success or an error. The search and source methods each yield a BrowseRow,
 * which is the type getBrowseList takes as its parent.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.BrowseConfiguration
import de.talnedex.musicnavigator.domain.model.BrowseConfigurationTarget
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextMenu
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.SearchForm
import de.talnedex.musicnavigator.domain.model.SearchTerm

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface BrowseRepository: BaseBrowseRepository {
    /**
     * Because this returns a Flowable, the caller may receive more than one BrowseList for the
     * same parent row.
     */
    fun getBrowseList(parentRow: BrowseRow, refresh: Boolean): Flowable<BrowseList>
    fun getSearchForm(): Single<SearchForm>
    fun getSearchRow(searchTerm: SearchTerm): Single<BrowseRow>

    fun browseSource(source: PlaySource): Single<BrowseRow>
    fun browsePlaylist(): Single<BrowseRow>
    fun browseFavorites(source: PlaySource): Single<BrowseRow>

    fun getListContextMenu(contextMenuSource: BrowseList): Single<ContextMenu>

    /**
     * Configuration is read and written per BrowseConfigurationTarget, and the read side is a
     * stream rather than a single snapshot.
     */
    fun getConfiguration(target: BrowseConfigurationTarget): Flowable<BrowseConfiguration>
    fun setConfiguration(
            configuration: BrowseConfiguration,
            target: BrowseConfigurationTarget): Completable

    //Clears the cached Airable data
    fun clearAirableCache(): Completable
    //Clears all cached media data
    fun clearMediaDatabase(): Completable
}
