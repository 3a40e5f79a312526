/*
 * Keeps an ordered list of play sources and publishes it split into a favorites category and an
 * others category, together with the active source. Each emission from getPlaySources is mapped to
 * views and regrouped by mapSources. moveSource reorders the same list and writes it back through
 * setPlaySources. Category expansion is stored on the map keys and carried over when the map is
 * rebuilt.
 */
package de.talnedex.musicnavigator.presentation.main.sources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.source.GetActivePlaySource
import de.talnedex.musicnavigator.domain.interactor.source.GetPlaySources
import de.talnedex.musicnavigator.domain.interactor.source.SetPlaySources
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.presentation.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.presentation.model.CategoryType
import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.presentation.model.SourceCategoryView
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedList

import javax.inject.Inject

import timber.log.Timber

class SourcesFragmentViewModel @Inject constructor(
    private val getPlaySources: GetPlaySources,
    private val setPlaySources: SetPlaySources,
    private val getActivePlaySource: GetActivePlaySource
    ) : ViewModel() {
    /**
     * Order matters here, because mapSources treats only the leading run of favorites as
     * favorites.
     */
    private var playSources = LinkedList<PlaySourceView>()
    val sourcesMap = MutableLiveData<LinkedHashMap<SourceCategoryView,
            LinkedList<PlaySourceView>>>()
    val activeSource = MutableLiveData<PlaySourceView>()

    init {
        getPlaySources.execute(object : LogErrorFlowableObserver<List<PlaySource>>() {
            override fun onNext(t: List<PlaySource>) {
                playSources = LinkedList(t.map { PlaySourceMapper.mapToView(it) })
                Timber.v("onNext: ${playSources.joinToString("\nSourcesFragmentViewModel: ")}}")
                mapSources(playSources)
            }
        })
        getActivePlaySource.execute(object : LogErrorFlowableObserver<PlaySource>() {
            override fun onNext(t: PlaySource) {
                activeSource.value = PlaySourceMapper.mapToView(t)
            }
        })
    }

    private fun mapSources(sources: LinkedList<PlaySourceView>) {
        val newMap: LinkedHashMap<SourceCategoryView, LinkedList<PlaySourceView>> = LinkedHashMap()
        // takeWhile stops at the first non-favorite, so [fav, fav, other, fav] gives two favorites
        // and puts the trailing favorite under others.
        val favorites = LinkedList(sources.takeWhile { it.favorite })
        val others = LinkedList(sources.dropWhile { it.favorite })
        // Keep the expanded state of the existing categories; defaults apply on first mapping.
        val (favoriteExpanded, otherExpanded) = sourcesMap.value?.let {
            // Reads the flags by position, which relies on the LinkedHashMap keeping favorites
            // first and others second, as inserted below.
            Pair(it.keys.elementAt(0).isExpanded, it.keys.elementAt(1).isExpanded)
        } ?: Pair(true, false)
        newMap.put(SourceCategoryView(CategoryType.FAVORITE, favoriteExpanded), favorites)
        newMap.put(SourceCategoryView(CategoryType.OTHERS, otherExpanded), others)
        sourcesMap.value = newMap
    }

    override fun onCleared() {
        getPlaySources.dispose()
        getActivePlaySource.dispose()
        super.onCleared()
    }

    /**
     * Replaces the entry with a copy whose favorite flag is flipped. The list is changed in place,
     * and nothing is saved or regrouped here.
     */
    fun toggleSourceFavorite(index: Int) {
        val list = playSources
        list[index] = list[index].run { copy(favorite = !favorite) }
        playSources = list
    }

    fun toggleCategoryState(type: CategoryType) {
        sourcesMap.value?.also { oldMap ->
            val newMap = LinkedHashMap(oldMap)
            oldMap.forEach { if (it.key.type == type) it.key.isExpanded = !it.key.isExpanded }
            sourcesMap.value = newMap
        }
    }

    fun moveSource(from: Int, to: Int) {
        // Inserting before removing shifts indices. Moving from 0 to 2 in [A,B,C,D] inserts A at 3
        // and then removes index 0, giving [B,C,A,D]. Moving from 3 to 1 inserts D at 1, which
        // pushes the old D to index 4 for removal, giving [A,D,B,C].
        if (from < to) {
            playSources.add(to + 1, playSources[from])
            playSources.removeAt(from)
        } else {
            playSources.add(to, playSources[from])
            playSources.removeAt(from+1)
        }
        saveSources()
    }

    private fun saveSources() {
        setPlaySources.execute(params = ArrayList(playSources.map { PlaySourceMapper.mapFromView(it) }))
    }
}
