/*
 * Offers static entry points for configuration menu data: an end-marker check on received bytes
 * and two parse calls. Each parse call creates a fresh ConfigurationMenuParser and passes it the
 * bytes and the source.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.configurationMenu.ConfigurationMenuParser

class ConfigurationMenuInfo {
    companion object {
        fun checkEndSequence(data: ByteArray): Boolean {
            // The result is true when the data ends in '{' '}' or in '{' '}' followed by one more
            // byte.
            val lastBytes = data.takeLast(3)
            return (
                    (lastBytes[0] == '{'.code.toByte() && lastBytes[1] == '}'.code.toByte()) ||
                            (lastBytes[1] == '{'.code.toByte() && lastBytes[2] == '}'.code.toByte())
                    )

        }

        fun parseMenu(data: ByteArray, source: Int): List<ConfigurationMenuItem> {
            // A progress line goes to standard output before the parser runs.
            println("parsing...")
            return ConfigurationMenuParser().parseItems(data, source)
        }

        fun parseMenuData(data: ByteArray, source: Int): List<ConfigurationMenuItemUpdate> {
            println("parsing menuData...")
            return ConfigurationMenuParser().parseUpdates(data, source)
        }
    }
}
