/*
 * Maps streaming quality levels to their wire bytes 0 to 2.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo

enum class StreamingQuality(val value: Int) {
    LOWEST(0),
    MEDIUM(1),
    HIGHEST(2);

    companion object {
        /**
         * Returns null for any other value, such as -1 or 3.
         */
        fun valueOf(value: Int): StreamingQuality? {
            for (streamingQuality in values()) {
                if (streamingQuality.value == value) {
                    return streamingQuality
                }
            }
            return null
        }
    }
}
