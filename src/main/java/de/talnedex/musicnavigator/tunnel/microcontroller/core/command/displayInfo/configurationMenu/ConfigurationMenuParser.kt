/*
 * Splits a configuration-menu byte stream into items or into item updates. parseItems pairs braces
 * with two parallel stacks: one holds the position of each open '{' and one holds the id read
 * after it. Each closed pair's inner bytes go to ConfigurationMenuItemParser, and the item gets
 * its enclosing item's id as parentId. parseUpdates instead reads flat '{...}' groups and hands
 * each one to ConfigurationItemUpdateParser. The item list and both stacks are fields that
 * parseItems does not clear, so a second call on the same instance also returns the earlier items.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.configurationMenu

import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ConfigurationMenuItem
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ConfigurationMenuItemUpdate
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DataType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.readArrayUtilSeparator
import de.talnedex.musicnavigator.tunnel.microcontroller.core.readInt
import de.talnedex.musicnavigator.tunnel.microcontroller.core.toHexString
import java.io.ByteArrayInputStream

class ConfigurationMenuParser {

    /**
     * Builders are added when their '}' is reached, so children come before their parents. For {A
     * {B}} the list holds B, then A.
     */
    private val items: ArrayList<ConfigurationMenuItem.Builder> = ArrayList()
    private val figureStack: Stack<Int> = Stack()
    private val itemsStack: Stack<Int> = Stack()

    companion object {
        val OPEN_FIGURE = 0x7B
        val CLOSE_FIGURE = 0x7D
        val OPEN_SQUARE = 0x5B
        val CLOSE_SQUARE = 0x5D
    }

    fun parseItems(data: ByteArray, source: Int): List<ConfigurationMenuItem> {
        // Each '{' remembers its position and the id of the item it opens;
        // the matching '}' parses that item and links it to the enclosing one
        for (i in data.indices) {
            // Brace bytes are matched anywhere in the data, including inside values.
            when (data[i]) {
                OPEN_FIGURE.toByte() -> {
                    val id = getItemId(data, i)
                    figureStack.put(i)
                    itemsStack.put(id)
                }
                CLOSE_FIGURE.toByte() -> {
                    val fPos = figureStack.checkHead()
                    // A '}' with no open '{' finds a null head and is ignored.
                    if (fPos != null) {
                        // The copy leaves out both braces. A parent's copy still contains its
                        // children, and parseItem stops at them, so a parent's fields must come
                        // before its first child.
                        val itemData = data.copyOfRange(fPos + 1, i)
                        if (itemData.isNotEmpty()) {
                            val item = ConfigurationMenuItemParser().parseItem(itemData, source)
                            val id = itemsStack.checkHead() ?: -1
                            // The top of the id stack was pushed by this item's '{' and is popped.
                            // The parent is then the next entry, or -1
                            // at top level.
                            if (item.id == id) {
                                itemsStack.removeHead()
                                item.parentId = itemsStack.checkHead() ?: -1
                            } else {
                                itemsStack.removeHead()
                                item.parentId = itemsStack.checkHead() ?: -1
                            }
                            items.add(item)
                        } else {
                            // An empty "{}" adds no item, but it still pops its id so the two
                            // stacks stay in step.
                            itemsStack.removeHead()
                        }
                        figureStack.removeHead()
                    }
                }
            }
        }
        return items.map { it.build() }
    }

    fun parseUpdates(data: ByteArray, source: Int): List<ConfigurationMenuItemUpdate> {
        System.out.println(toHexString(data))
        val input = ByteArrayInputStream(data)
        val resultList: MutableList<ConfigurationMenuItemUpdate> = ArrayList()
        var dataType = input.read()
        while (input.available() > 0) {
            // Bytes before a '{' are skipped, and the group is then read with '}' as the
            // separator.
            if (dataType == OPEN_FIGURE) {
                val bytes: ByteArray =
                    readArrayUtilSeparator(input, CLOSE_FIGURE.toByte())
                if (bytes.isNotEmpty()) {
                    val update = ConfigurationItemUpdateParser()
                        .parseItemUpdate(bytes, source)
                    resultList.add(update)
                }
            }
            dataType = input.read()
        }
        return resultList
    }

    /**
     * Scans forward from the '{' for the first byte that DataType maps to ID, then reads the int
     * after it. Bytes that DataType rejects are passed over.
     */
    private fun getItemId(data: ByteArray, index: Int): Int {
        val slice = data.copyOfRange(index, data.size)
        val input = ByteArrayInputStream(slice)
        var dataTag = input.read()
        while (input.available() > 0) {
            try {
                val type = DataType.valueOf(dataTag)
                if (type == DataType.ID) {
                    break
                }
            } catch (e: IllegalArgumentException) {
                // not a known tag, keep scanning
            }
            dataTag = input.read()
        }
        return readInt(input)
    }
}
