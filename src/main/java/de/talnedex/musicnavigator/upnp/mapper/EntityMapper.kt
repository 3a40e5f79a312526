/*
 * Converts a remote value of type R into a value of type E.
 */
package de.talnedex.musicnavigator.upnp.mapper

interface EntityMapper<R, E> {
    fun mapFromRemote(type: R): E
}
