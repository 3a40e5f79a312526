/*
 * Turns a domain form into its presentation model, copying path, title and description as they
 * are. mapFormToView builds the whole tree by sending each field through mapFormFieldToView and
 * each button through mapFormActionToView.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.Form
import de.talnedex.musicnavigator.domain.model.FormAction
import de.talnedex.musicnavigator.domain.model.FormField
import de.talnedex.musicnavigator.presentation.model.FormActionView
import de.talnedex.musicnavigator.presentation.model.FormFieldTypeView
import de.talnedex.musicnavigator.presentation.model.FormFieldView
import de.talnedex.musicnavigator.presentation.model.FormView

object FormViewMapper {

    /**
     * Both lists are mapped element by element, so order and size carry over and an empty list
     * stays empty.
     */
    fun mapFormToView(form: Form): FormView {
        return FormView(
            form.path,
            form.title,
            form.description,
            form.fields.map { mapFormFieldToView(it) },
            form.buttons.map { mapFormActionToView(it) }
        )
    }

    fun mapFormFieldToView(formField: FormField): FormFieldView {
        // FormFieldTypeView.valueOf throws IllegalArgumentException when the view enum has no
        // constant named like the domain field type, so both enums must keep matching names.
        return FormFieldView(
            formField.path,
            FormFieldTypeView.valueOf(formField.type.name),
            formField.title,
            formField.description,
            formField.value,
            formField.required,
            formField.options
        )
    }

    fun mapFormActionToView(formAction: FormAction): FormActionView {
        return FormActionView(
            formAction.path,
            formAction.title,
            formAction.url
        )
    }

}
