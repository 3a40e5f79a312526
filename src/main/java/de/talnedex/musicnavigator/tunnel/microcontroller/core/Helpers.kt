/*
 * Top-level functions and one property that forward to the same-named extensions on Int, ByteArray
 * and ByteArrayInputStream, so these can also be called as plain functions. The functions add no
 * logic of their own beyond handling null in toHexString and a default separator.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

import java.io.ByteArrayInputStream

fun hex(value: Int): String = value.hex()

val Int.hex: String
    get() = hex()

/**
 * A null array gives the text "null" instead of throwing.
 */
fun toHexString(data: ByteArray?): String = data?.toHexString() ?: "null"

fun bit(value: Int, offset: Int): Boolean = value.bit(offset)

fun bits3(value: Int, offset: Int): Int = value.bits3(offset)

fun bits4(value: Int, offset: Int): Int = value.bits4(offset)

fun bits5(value: Int, offset: Int): Int = value.bits5(offset)

fun bits9(value: Int, offset: Int): Int = value.bits9(offset)

fun bits15(value: Int, offset: Int): Int = value.bits15(offset)

fun readInt(stream: ByteArrayInputStream): Int = stream.readInt()

fun readUntilSeparator(stream: ByteArrayInputStream): String = stream.readUntilSeparator()

/**
 * The separator defaults to a zero byte.
 */
fun readArrayUtilSeparator(stream: ByteArrayInputStream, separator: Byte = 0): ByteArray =
    stream.readArrayUtilSeparator(separator)
