/*
 * Converts between a domain type D and a view type V, in both directions.
 */
package de.talnedex.musicnavigator.presentation.mapper

interface Mapper<V, D> {

    fun mapToView(type: D): V

    fun mapFromView(type: V): D
}
