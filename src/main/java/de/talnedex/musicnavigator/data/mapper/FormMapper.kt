/*
 * Builds a domain Form from an Airable form entity. The id of the form and of each field and
 * button is turned into a path with AirableBrowseMapper.mapIdToPath, and the other values are
 * copied as they are. mapFormFromEntity drives the other two methods, which also work alone.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableActionEntity
import de.talnedex.musicnavigator.data.model.airable.AirableFormEntity
import de.talnedex.musicnavigator.data.model.airable.AirableFormFieldEntity
import de.talnedex.musicnavigator.domain.model.Form
import de.talnedex.musicnavigator.domain.model.FormAction
import de.talnedex.musicnavigator.domain.model.FormField
import de.talnedex.musicnavigator.domain.model.FormFieldType

object FormMapper {
    fun mapFormFromEntity(airableFormEntity: AirableFormEntity): Form {
        val path = AirableBrowseMapper.mapIdToPath(airableFormEntity.id)
        val title = airableFormEntity.title
        val description = airableFormEntity.description
        // map keeps the entity's order for fields and buttons, and an empty list yields an empty
        // list.
        val fields = airableFormEntity.fields.map { mapFormFieldFromEntity(it) }
        val buttons = airableFormEntity.buttons.map { mapFormActionsFromEntity(it) }
        return Form(
            path = path,
            title = title,
            description = description,
            fields = fields,
            buttons = buttons
        )
    }

    fun mapFormFieldFromEntity(field: AirableFormFieldEntity): FormField {
        // The field type is matched by name with FormFieldType.valueOf. An entity type whose name
        // has no same-named FormFieldType constant makes the whole form mapping throw.
        return FormField(
            path = AirableBrowseMapper.mapIdToPath(field.id),
            type = FormFieldType.valueOf(field.type.name),
            title = field.title,
            description = field.description,
            value = field.value,
            required = field.required,
            options = field.options
        )
    }

    fun mapFormActionsFromEntity(action: AirableActionEntity): FormAction {
        return FormAction(
            path = AirableBrowseMapper.mapIdToPath(action.id),
            title = action.title,
            url = action.url
        )
    }
}
