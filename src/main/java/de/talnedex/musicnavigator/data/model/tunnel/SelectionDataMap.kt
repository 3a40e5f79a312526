/*
 * Keeps at most one selection per source id in a read-only map.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class SelectionDataMap<T : SelectionData>(private val map: Map<Int, T> = emptyMap()) {
    /**
     * Returns a new instance; a second put for the same sourceId replaces the earlier entry.
     */
    fun put(data: T): SelectionDataMap<T> {
        val newMap = map.toMutableMap()
        newMap[data.sourceId] = data
        return copy(newMap)
    }

    fun contains(sourceId: Int): Boolean {
        return map.containsKey(sourceId)
    }

    operator fun get(sourceId: Int): T? {
        return map[sourceId]
    }
}
