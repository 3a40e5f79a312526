/*
 * Common shape of parsed Airable resources: each one carries an Id.
 */
package de.talnedex.musicnavigator.remote.airable.model

interface Resource {
    val id: Id
}
