/*
 * Five tag values for Airable entries, from EXPLICIT to MQA.
 */
package de.talnedex.musicnavigator.data.model

enum class AirableTagEntity {
    EXPLICIT,
    PREVIEW,
    HI_RES,
    HI_RES_NO_STREAM,
    MQA
}
