/*
 * Converts settings sections between domain and view models in both directions, copying path, text
 * and disabled flag as they are and translating the section type by constant name.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.presentation.model.SettingSectionView
import de.talnedex.musicnavigator.presentation.model.SettingSectionViewType

object SettingsSectionViewMapper {

    fun mapToView(section: SettingSection): SettingSectionView {
        // valueOf throws IllegalArgumentException when SettingSectionViewType lacks a constant
        // named like the domain type, so both enums must change together.
        return SettingSectionView(
            section.path,
            section.title,
            section.disabled,
            SettingSectionViewType.valueOf(section.type.name)
        )
    }

    fun mapFromView(section: SettingSectionView): SettingSection {
        return SettingSection(
            section.path,
            section.name,
            section.disabled,
            SettingSectionType.valueOf(section.type.name)
        )
    }

}
