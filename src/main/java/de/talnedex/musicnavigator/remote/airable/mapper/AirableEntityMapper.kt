/*
 * Helpers shared by the mappers: picking exactly three image URLs and formatting second-based
 * timestamps as durations or dates.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.remote.airable.model.Image

import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.TimeUnit

interface AirableEntityMapper {

    companion object {
        private const val IMAGES_COUNT = 3
    }

    /**
     * Pads to three by repeating the last chosen URL, or, when none was wide enough, the last
     * image of the given list; an empty images list then throws NoSuchElementException.
     */
    fun fillToSize(list: LinkedList<String>, images:List<Image>) : List<String> {
        if (list.isNotEmpty()) {
            while (list.size != IMAGES_COUNT) list.add(list.last)
        } else {
            while (list.size != IMAGES_COUNT) list.add(images.last().url)
        }
        return list
    }

    fun formUrlList(images: List<Image>, minImageSize: Int) = LinkedList(
        images.mapNotNull { if (it.width >= minImageSize) it.url else null }.take(IMAGES_COUNT)
    )

    /**
     * Sorting by width makes the picks the narrowest images that still reach minImageSize.
     */
    fun mapImages(images: List<Image>, minImageSize: Int) =
        formUrlList(
            images.sortedBy { it.width },
            minImageSize
        ).let { list ->
            if (list.size == IMAGES_COUNT)
                list
            else
                fillToSize(list, images)
        }

    /**
     * Splits seconds into whole minutes and the remainder, with minutes not capped at 59: 125
     * gives "02:05" and 3725 gives "62:05".
     */
    fun timeToString(timestamp: Long): String {
        val m =
            TimeUnit.SECONDS.toMinutes(timestamp)
        val s = timestamp - TimeUnit.MINUTES.toSeconds(
            TimeUnit.SECONDS.toMinutes(timestamp)
        )

        return String.format("%02d:%02d", m, s)
    }

    /**
     * The timestamp is in seconds, so it is scaled to milliseconds for Date.
     */
    fun toDateTimeString(
        timestamp: Long,
        dateFormat: String = "dd/MM/yyyy"
    ): String = SimpleDateFormat(dateFormat, Locale.ENGLISH).format(Date(timestamp * 1000))

}
