/*
 * Pairs a settings path with its ordered list of sections.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingList(val path: String, val sectionList: List<SettingSection>) {
    override fun toString(): String {
        // The prefix is always printed, so an empty sectionList still ends in "settingsList=" plus
        // a newline.
        return "SettingList(path=$path, " +
                sectionList.joinToString("\n", prefix = "settingsList=\n")
    }
}
