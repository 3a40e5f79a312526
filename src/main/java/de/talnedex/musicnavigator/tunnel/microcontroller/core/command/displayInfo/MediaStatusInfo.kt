/*
 * Decodes a packed status word into playback status, media type, repeat mode and four flags. parse
 * assembles two or three bytes into one Int. Each property recomputes its field from that Int on
 * every read through the bit helpers, so nothing is cached. Media type codes are resolved through
 * the caller's map, not through an enum lookup.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.bit
import de.talnedex.musicnavigator.tunnel.microcontroller.core.bits4
import de.talnedex.musicnavigator.tunnel.microcontroller.core.bits5
import java.io.ByteArrayInputStream

class MediaStatusInfo(
    private var bitMap : Int = 0x00,
    private val mediaTypesMap : Map<Int, MediaType>
){
  companion object {
    /**
     * Each offset is the previous one plus that field's width, giving 0, 5, 10, 14, 15, 16 and 17.
     * That means widths of five, five and four bits, then single-bit flags.
     */
    private const val STATUS = 0
    private const val MEDIA_TYPE = STATUS + 5
    private const val REPEAT = MEDIA_TYPE + 5
    private const val GOTO_TIME = REPEAT + 4
    private const val BUSY = GOTO_TIME + 1
    private const val NO_REPEAT = BUSY + 1
    private const val NO_SHUFFLE = NO_REPEAT + 1

    fun parse(data : ByteArray, mediaTypesMap: Map<Int, MediaType>) : MediaStatusInfo{
      if( data.size < 2){
        throw IllegalArgumentException("Media status data must be at least 2 bytes")
      }
      // first byte is bits 8-15, second bits 0-7, an optional third byte bits 16-23
      val map = if( data.size != 2 ){
        val byteArrayInputStream = ByteArrayInputStream(data)
        byteArrayInputStream.read() shl 8 or byteArrayInputStream.read() or (byteArrayInputStream.read() shl 16)
      }else{
        val byteArrayInputStream = ByteArrayInputStream(data)
        byteArrayInputStream.read() shl 8 or byteArrayInputStream.read()
      }

      return MediaStatusInfo(map, mediaTypesMap)
    }
  }
  val status : MediaStatus
    get() = MediaStatus.valueOf(bits5(bitMap, STATUS))

  val mediaType: MediaType
    get() = mediaTypesMap[bits5(bitMap, MEDIA_TYPE)] ?: MediaType.UNDEFINED

  val repeat : MediaRepeat
    get() = MediaRepeat.valueOf(bits4(bitMap, REPEAT))

  val gotoTime: Boolean
    get() = bit(bitMap, GOTO_TIME)

  val busy: Boolean
    get() = bit(bitMap, BUSY)

  val noRepeat: Boolean
    get() = bit(bitMap, NO_REPEAT)

  val noShuffle: Boolean
    get() = bit(bitMap, NO_SHUFFLE)

  override fun toString(): String {
    return "${this::class.java.simpleName}(status=$status, mediaType=$mediaType, repeat=$repeat, " +
        "gotoTime=$gotoTime, busy=$busy, noRepeat=$noRepeat, noShuffle=$noShuffle)"
  }


}
