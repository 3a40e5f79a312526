/*
 * Pairs a title with a URL as one manual content entry.
 */
package de.talnedex.musicnavigator.remote.ta.model

data class DeviceManualContent(val title: String, val url: String) : InfoFileResourceContent
