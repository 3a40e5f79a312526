package de.talnedex.musicnavigator.domain.model

/**
 * Marks shown on airable rows and lists.
 */
enum class AirableTag {
    EXPLICIT,
    PREVIEW,
    HI_RES,
    HI_RES_NO_STREAM,
    MQA
}
