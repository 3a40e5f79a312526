/*
 * Byte-level decoding helpers: building byte arrays, reading separator-terminated fields,
 * big-endian 16-bit reads, bit-field extraction, BCD conversion and hex formatting.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

import java.io.ByteArrayInputStream
import kotlin.math.pow

/**
 * Values above 127 wrap to negative bytes; for example, 0xA9 becomes -87.
 */
fun uByteArrayOf(vararg elements: Int) = ByteArray(elements.size) { idx -> elements[idx].toByte() }

// читаем до следующего переданного символа
fun ByteArrayInputStream.readUntilSeparator(separator: Byte = 0): String {
  // The separator is consumed but left out of the result; without one, reading runs to the end of
  // the stream.
  var localByteArray: ByteArray = uByteArrayOf()
  while (available() > 0) {
    val b = read().toByte()
    if (b == separator) {
      break
    }
    localByteArray += b
  }
  return String(localByteArray)
}

/**
 * Same as readUntilSeparator, but returns the raw bytes.
 */
fun ByteArrayInputStream.readArrayUtilSeparator(separator: Byte = 0): ByteArray {
  var buffer: ByteArray = uByteArrayOf()
  while (available() > 0) {
    val byte = read().toByte()
    if (byte == separator) {
      break
    }
    buffer += byte
  }
  return buffer
}

/**
 * The high byte comes first and the result is sign-extended; for example, 0xFF then 0xFE gives -2.
 */
fun ByteArrayInputStream.readInt(): Int = (read() shl 0x08 or read()).toShort().toInt()

/**
 * For example, 4 bit 2 is true.
 */
infix fun Int.bit(offset: Int): Boolean = (this shr offset) and 0x01 != 0

fun Int.bits15(offset: Int): Int = (this shr offset) and 0x3FFF

fun Int.bits9(offset: Int): Int = (this shr offset) and 0x01FF

fun Int.bits6(offset: Int): Int = (this shr offset) and 0x003F

fun Int.bits5(offset: Int): Int = (this shr offset) and 0x001F

fun Int.bits4(offset: Int): Int = (this shr offset) and 0x000F

fun Int.bits3(offset: Int): Int = (this shr offset) and 0x0007

fun Int.bits2(offset: Int): Int = (this shr offset) and 0x0003

fun Int.fromBCD(): Int {
    // nibbles above 9 are not valid BCD digits and count as 0
    val digit = { nibble: Int -> val d = nibble and 0xF; if (d >= 10) 0 else d }
    var decimalValue = 0f
    var i = 0
    var x = this
    // For example, 0x1234 gives 4 + 30 + 200 + 1000 = 1234; zero or a negative value skips the
    // loop and returns 0.
    while (x > 0) {
        decimalValue += digit(x and 0x0F) * 10f.pow(i)
        i++
        x = x shr 4
    }
    return decimalValue.toInt()
}

fun Int.hex(): String = Integer.toHexString(this)

/**
 * Pads to at least two lowercase hex digits.
 */
fun Int.toHex(): String = "%02x".format(this)

fun ByteArray.toHexString(): String {
    var result = StringBuilder()
    for (i:Byte in this){
        // A negative byte prints unsigned, so -1 gives "0xff "; every entry ends with a space.
        result.append("0x").append(String.format("%02x", i)).append(" ")
    }
    return result.toString()
}
