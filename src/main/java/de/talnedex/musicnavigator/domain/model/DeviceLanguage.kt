/*
 * Device languages; ordinal order differs from CarusoDevice lists, which give device indexes.
 */
package de.talnedex.musicnavigator.domain.model

enum class DeviceLanguage {
    GERMAN,
    ENGLISH,
    FRENCH,
    ITALIAN,
    SPANISH,
    CHINESE,
    KOREAN
}
