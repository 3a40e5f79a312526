package de.talnedex.musicnavigator.data.model.airable

/**
 * Form input fields
 */
data class AirableFormFieldEntity(
    val id: AirableIdEntity,
    val type: AirableFormFieldTypeEntity,
    val title: String?,
    val description: String? = null,
    val value: String? = null,
    val required: Boolean = false,
    val options: LinkedHashMap<String, String>? = null,
)
