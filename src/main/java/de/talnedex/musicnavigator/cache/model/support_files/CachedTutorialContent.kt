/*
 * Room entity for tutorial_content rows, each tied to a parent tutorial by tutorialKey and given
 * its own Long primary key.
 */
package de.talnedex.musicnavigator.cache.model.support_files

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tutorial_content")
data class CachedTutorialContent (

    @PrimaryKey
    val key: Long,

    @ColumnInfo
    val tutorialKey: String,

    @ColumnInfo
    val index: Int,

    @ColumnInfo
    val title: String,

    @ColumnInfo
    val url: String

)
