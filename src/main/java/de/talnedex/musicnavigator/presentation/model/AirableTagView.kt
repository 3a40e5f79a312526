/*
 * View-level tags for Airable items, such as explicit and hi-res.
 */
package de.talnedex.musicnavigator.presentation.model

enum class AirableTagView {
    EXPLICIT,
    PREVIEW,
    HI_RES,
    HI_RES_NO_STREAM,
    MQA
}
