/*
 * Kinds of field in an Airable form: text, hidden, password, select.
 */
package de.talnedex.musicnavigator.data.model.airable

enum class AirableFormFieldTypeEntity {
    TEXT,
    HIDDEN,
    PASSWORD,
    SELECT
}
