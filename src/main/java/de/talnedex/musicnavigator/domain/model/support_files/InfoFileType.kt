/*
 * Kinds of support file: a manual or a tutorial.
 */
package de.talnedex.musicnavigator.domain.model.support_files

enum class InfoFileType {
    MANUAL,
    TUTORIAL
}
