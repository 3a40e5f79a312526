/*
 * Room result pairing a tutorial with all content rows whose tutorialKey equals its key.
 */
package de.talnedex.musicnavigator.cache.model.support_files

import androidx.room.Embedded
import androidx.room.Relation

class FullTutorial (

    @Embedded
    val tutorial: CachedTutorial

) {

    @Relation(parentColumn = "key", entityColumn = "tutorialKey")
    var entries: List<CachedTutorialContent>? = null

}
