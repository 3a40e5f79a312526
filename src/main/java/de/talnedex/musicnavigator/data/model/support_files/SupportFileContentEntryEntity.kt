/*
 * One indexed, titled link inside a device manual or tutorial group.
 */
package de.talnedex.musicnavigator.data.model.support_files

data class SupportFileContentEntryEntity(val index:Int,val title:String,val url:String)
