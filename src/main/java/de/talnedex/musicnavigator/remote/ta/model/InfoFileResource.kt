/*
 * Marker type for parsed support info files.
 */
package de.talnedex.musicnavigator.remote.ta.model

interface InfoFileResource
