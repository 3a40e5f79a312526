package de.talnedex.musicnavigator.domain.model

/**
 * Where rows go when added to the queue.
 */
enum class QueueAdditionType {
    AT_START,
    AFTER_CURRENT,
    AT_END
}
