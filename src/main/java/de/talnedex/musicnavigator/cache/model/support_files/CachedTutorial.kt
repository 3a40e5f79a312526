/*
 * Room entity for the tutorial table; its string primary key is what tutorial_content rows point
 * to through tutorialKey.
 */
package de.talnedex.musicnavigator.cache.model.support_files

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tutorial")
data class CachedTutorial (

    @PrimaryKey
    val key: String,

    @ColumnInfo
    val fileKey: String,

    @ColumnInfo
    val title: String,

    @ColumnInfo
    val tutorialId: String,

    @ColumnInfo
    val devices: String

)
