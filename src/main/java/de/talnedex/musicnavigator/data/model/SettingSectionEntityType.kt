/*
 * Enum of setting section kinds, each with an optional title string ID, a path key and an
 * inclusive row-ID range. The companion maps a path or a row ID back to a section.
 */
package de.talnedex.musicnavigator.data.model

import de.talnedex.musicnavigator.domain.repository.StringTranslation

enum class SettingSectionEntityType(
    val title: StringTranslation.StringId? = null,
    val path: String = "",
    val from: Int = 0,
    val to: Int = 0
) {
    APP(StringTranslation.StringId.APP_SETTINGS, "app", 0, 0),
    DEVICE(StringTranslation.StringId.DEVICE_SETTINGS, "device", 0, 8191),
    SOURCE(StringTranslation.StringId.SOURCE_SETTINGS, "source", 8192, 16383),
    AMPLIFIER(StringTranslation.StringId.AMP_SETTINGS, "amp", 16384, 24575),
    OTHER;

    companion object {
        private val DEVICE_ROOT_SECTIONS = listOf(
            DEVICE.path,
            SOURCE.path,
            AMPLIFIER.path
        )

        /**
         * Only the device, source and amp paths resolve, so "app" yields null even though APP has
         * a path.
         */
        fun getDeviceRootSection(path: String): SettingSectionEntityType? {
            if (DEVICE_ROOT_SECTIONS.contains(path)) {
                return values()
                    .firstOrNull {
                        it.path == path
                    }
            }

            return null
        }

        /**
         * Ranges are inclusive and checked in order: 8191 gives DEVICE, 8192 gives SOURCE, and
         * negative IDs or IDs above 24575 give OTHER.
         */
        fun getSectionByRowId(id: Int): SettingSectionEntityType {
            return if (id in DEVICE.from..DEVICE.to) {
                DEVICE
            } else if (id in SOURCE.from..SOURCE.to) {
                SOURCE
            } else if (id in AMPLIFIER.from..AMPLIFIER.to) {
                AMPLIFIER
            } else {
                OTHER
            }
        }
    }
}
