/*
 * Room result pairing a manual with all content rows whose manualKey equals its key.
 */
package de.talnedex.musicnavigator.cache.model.support_files

import androidx.room.Embedded
import androidx.room.Relation

class FullManual (

    @Embedded
    val manual: CachedManual

) {

    @Relation(parentColumn = "key", entityColumn = "manualKey")
    var entries: List<CachedManualContent>? = null

}
