/*
 * Converts a remote Airable form into its entity. Ids go through IdMapper, each field through
 * mapFormField and each button through ActionMapper, so fields and buttons keep the order of the
 * remote lists.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableFormEntity
import de.talnedex.musicnavigator.data.model.airable.AirableFormFieldEntity
import de.talnedex.musicnavigator.data.model.airable.AirableFormFieldTypeEntity
import de.talnedex.musicnavigator.remote.airable.model.Field
import de.talnedex.musicnavigator.remote.airable.model.Form

/**
 * This object maps [Form]s to [AirableFormEntity]s.
 *
 */
object FormMapper {

    /**
     * Only these four type strings are known. getValue in mapFormField throws
     * NoSuchElementException for any other field type, which fails the whole form.
     */
    private val fieldTypeMap =
        mapOf(
            "text" to AirableFormFieldTypeEntity.TEXT,
            "hidden" to AirableFormFieldTypeEntity.HIDDEN,
            "password" to AirableFormFieldTypeEntity.PASSWORD,
            "select" to AirableFormFieldTypeEntity.SELECT
        )

    /**
     * @param form is one of the [Form]s
     * @return [AirableFormEntity]
     */
    fun mapFromRemote(form: Form): AirableFormEntity {
        return AirableFormEntity(
            id = IdMapper.mapFromRemote(form.id),
            title = form.title,
            url = form.url,
            description = form.descriprion,
            fields = form.fields.map { mapFormField(it) },
            buttons = form.buttons.map { ActionMapper.mapFromRemote(it) }
        )
    }

    /**
     * @param field form field from remote source
     * @return [AirableFormFieldEntity]
     */
    private fun mapFormField(field: Field): AirableFormFieldEntity {
        // A missing required flag is read as false. The options cast succeeds only when the remote
        // map is null or a LinkedHashMap; any other map class throws ClassCastException.
        return AirableFormFieldEntity(
            id = IdMapper.mapFromRemote(field.id),
            type = fieldTypeMap.getValue(field.type),
            title = field.title,
            description = field.descriprion,
            value = field.value,
            required = field.required ?: false,
            options = field.options as LinkedHashMap<String, String>?
        )
    }
}
