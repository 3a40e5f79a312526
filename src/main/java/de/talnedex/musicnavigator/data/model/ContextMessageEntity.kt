/*
 * Context message with path, title, optional text and actions; text defaults to null, and because
 * that default comes before actions, callers that omit text must pass actions by name.
 */
package de.talnedex.musicnavigator.data.model

data class ContextMessageEntity(
	val path: String,
	val title: String,
	val text: String? = null,
	val actions: List<ContextActionEntity>
)
