/*
 * Marker type shared by the LS9 resources.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.model

interface LS9Resource
