/*
 * Fields of a setting entry; the current and the default value each come in three variants.
 */
package de.talnedex.musicnavigator.data.model.tunnel

enum class SettingFieldDataType {
    ID,
    TYPE,
    SHOW,
    ITEM_NAME,
    ITEM_VALUES,
    CURRENT_VALUE_8,
    CURRENT_VALUE_16,
    CURRENT_VALUE_TEXT,
    DEFAULT_VALUE_8,
    DEFAULT_VALUE_16,
    DEFAULT_VALUE_TEXT,
    CONTENT,
    INFO_SIZE
}
