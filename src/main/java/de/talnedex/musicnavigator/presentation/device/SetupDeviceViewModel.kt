/*
 * Holds the editable list of play sources while a device is being set up, and publishes it to the
 * view split into a favorites category and an others category. The list is loaded from
 * GetPlaySources and edited in place by the toggle, icon and move actions. After an edit,
 * mapSources rebuilds the category map and reorders the list favorites first, so the list order
 * matches the two categories. finishSetup hands the ordered list to FinishDeviceSetup and marks
 * the setup done, after which new source emissions are ignored.
 */
package de.talnedex.musicnavigator.presentation.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.device.CancelDeviceSetup
import de.talnedex.musicnavigator.domain.interactor.device.FinishDeviceSetup
import de.talnedex.musicnavigator.domain.interactor.source.GetPlaySources
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.presentation.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.presentation.model.CategoryType
import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.presentation.model.SourceCategoryView
import de.talnedex.musicnavigator.presentation.model.SourceIconView
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import java.util.LinkedList

import javax.inject.Inject

import timber.log.Timber

class SetupDeviceViewModel @Inject constructor(
    private val cancelDeviceSetup: CancelDeviceSetup,
    private val finishDeviceSetup: FinishDeviceSetup,
    private val getPlaySources: GetPlaySources
) : ViewModel() {

    /**
     * Set by finishSetup; once true, later source emissions no longer replace the edited list.
     */
    var isSetup: Boolean = false

    /**
     * Working list edited by the actions below; at the end of each mapSources it is replaced with
     * a favorites-first copy.
     */
    private var playSources = LinkedList<PlaySourceView>()

    val sourcesMap = MutableLiveData<LinkedHashMap<SourceCategoryView, LinkedList<PlaySourceView>>>()

    init {
        getPlaySources.execute(object : LogErrorFlowableObserver<List<PlaySource>>() {
            override fun onNext(t: List<PlaySource>) {
                if (isSetup) return
                // Each accepted emission discards any edits made so far.
                playSources = LinkedList(t.map { PlaySourceMapper.mapToView(it) })
                mapSources()
            }
        })
    }

    override fun onCleared() {
        getPlaySources.dispose()
        super.onCleared()
    }

    fun toggleSourceFavorite(source: PlaySourceView) {
        val favList = playSources
        // An unknown id gives -1 and leaves the list untouched, but the map is still rebuilt.
        favList.indexOfFirst { s -> s.id == source.id }
            .takeIf { it != -1 }
            ?.also {
                toggleSourceFavorite(it)
            }
        playSources = favList
        mapSources()
    }

    /**
     * Changes only the list and does not republish sourcesMap; the id-based overload calls
     * mapSources afterwards. Throws for an index outside the list.
     */
    fun toggleSourceFavorite(index: Int) {
        val favList = playSources
        val toggledSource = favList[index].copy(favorite = !favList[index].favorite)
        favList[index] = toggledSource
        playSources = favList
    }

    fun toggleCategoryExpanded(type: CategoryType) {
        sourcesMap.value?.also { currentMap ->
            val map = LinkedHashMap(currentMap)
            // The copy shares its key objects with the current map, so flipping isExpanded changes
            // them in place. Assigning the new map instance makes the LiveData notify observers.
            map.entries.forEach {
                val cat = it.key
                if (cat.type == type)
                    it.key.isExpanded = !cat.isExpanded
            }
            sourcesMap.value = map
        }
    }

    fun setSourceCustomIcon(source: PlaySourceView, icon: SourceIconView?) {
        val sourcesList = playSources
        sourcesList.firstOrNull { it.id == source.id }?.also { s ->
            val i = sourcesList.indexOf(s)
            sourcesList[i] = s.copy(customIcon = icon)
        }
        playSources = sourcesList
        mapSources()
    }

    fun moveSource(from: Int, to: Int) {
        val sourcesList = playSources
        // Inserts first, then removes the old position, shifted where the insert moved it.
        // Example: in [A,B,C,D], from 0 to 2 adds A at 3, giving [A,B,C,A,D], then removes index
        // 0, giving [B,C,A,D]. From 3 to 1 adds D at 1, giving [A,D,B,C,D], then removes index 4,
        // giving [A,D,B,C].
        sourcesList.add(if (from < to) to + 1 else to, sourcesList[from])
        sourcesList.removeAt(if (from < to) from else from + 1)
        playSources = sourcesList
        mapSources()
    }

    fun cancelSetup() {
        cancelDeviceSetup.execute()
    }

    private fun mapSources() {
        val sourcesMap = LinkedHashMap<SourceCategoryView, LinkedList<PlaySourceView>>()
        val (favorites, others) = playSources.partition { s -> s.favorite }
        // keep the expanded state of the categories already shown
        val currentMap = this.sourcesMap.value
        // Keys are inserted FAVORITE then OTHERS, so positions 0 and 1 hold those categories. With
        // no map yet, both start expanded.
        val isFavExpanded = if (currentMap != null) currentMap.keys.elementAt(0).isExpanded else true
        val isOthersExpanded = if (currentMap != null) currentMap.keys.elementAt(1).isExpanded else true
        sourcesMap[SourceCategoryView(CategoryType.FAVORITE, isFavExpanded)] = LinkedList(favorites)
        sourcesMap[SourceCategoryView(CategoryType.OTHERS, isOthersExpanded)] = LinkedList(others)
        this.sourcesMap.value = sourcesMap
        // Reorders the working list to match the map, favorites first.
        playSources = sortList()
    }

    private fun sortList(): LinkedList<PlaySourceView> {
        val sortedList = LinkedList<PlaySourceView>()
        // partition keeps relative order, so [A, B, C] with only B a favorite becomes [B, A, C].
        val (favorites, others) = playSources.partition { s -> s.favorite }
        sortedList.addAll(favorites)
        sortedList.addAll(others)
        return sortedList
    }

    fun finishSetup() {
        Timber.d("finishSetup: sources = $playSources")
        // Sorted again so the saved order is favorites first even if the list was edited without a
        // rebuild.
        val sourceList = sortList().map { PlaySourceMapper.mapFromView(it) }
        finishDeviceSetup.execute(params = sourceList)
        isSetup = true
    }

}
