/*
 * Exception type for checksum failures, with no message or cause.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

class ChecksumException : Exception()
