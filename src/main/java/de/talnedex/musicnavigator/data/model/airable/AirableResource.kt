package de.talnedex.musicnavigator.data.model.airable

/**
 * Anything an Airable URL can answer with.
 */
interface AirableResource
