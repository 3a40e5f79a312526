/*
 * Holds one browse entry: two integer indices that default to zero, plus a raw byte name.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.toHexString

data class ListBrowseItem(
    val itemNo : Int = 0,
    val presetNo : Int = 0,
    val name : ByteArray
){
    /**
     * Overrides the data-class default, which would print the name array by reference.
     */
    override fun toString(): String {
        return "${this::class.java.simpleName}(itemNo=${itemNo}, presetNo=$presetNo, name=[${toHexString(name)}])"
    }
}
