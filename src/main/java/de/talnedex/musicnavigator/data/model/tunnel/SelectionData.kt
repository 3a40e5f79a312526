/*
 * Sealed root of selection data; every subtype carries an Int sourceId.
 */
package de.talnedex.musicnavigator.data.model.tunnel

sealed class SelectionData {
    abstract val sourceId: Int
}
