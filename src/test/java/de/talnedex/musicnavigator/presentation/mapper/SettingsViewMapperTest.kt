package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.SettingInputType
import de.talnedex.musicnavigator.domain.model.SettingRowAction
import de.talnedex.musicnavigator.domain.model.SettingRowActionReaction
import de.talnedex.musicnavigator.domain.model.SettingRowConfirmedAction
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowHeader
import de.talnedex.musicnavigator.domain.model.SettingRowInfo
import de.talnedex.musicnavigator.domain.model.SettingRowInput
import de.talnedex.musicnavigator.domain.model.SettingRowSeeker
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.model.SettingRowSwitcher
import de.talnedex.musicnavigator.domain.model.SettingRowText
import de.talnedex.musicnavigator.presentation.model.SettingActionView
import de.talnedex.musicnavigator.presentation.model.SettingActionViewBase
import de.talnedex.musicnavigator.presentation.model.SettingConfirmedActionView
import de.talnedex.musicnavigator.presentation.model.SettingDescriptionView
import de.talnedex.musicnavigator.presentation.model.SettingEditableView
import de.talnedex.musicnavigator.presentation.model.SettingFolderView
import de.talnedex.musicnavigator.presentation.model.SettingHeaderView
import de.talnedex.musicnavigator.presentation.model.SettingInfoView
import de.talnedex.musicnavigator.presentation.model.SettingInputView
import de.talnedex.musicnavigator.presentation.model.SettingInputViewType
import de.talnedex.musicnavigator.presentation.model.SettingRowActionReactionView
import de.talnedex.musicnavigator.presentation.model.SettingSeekerView
import de.talnedex.musicnavigator.presentation.model.SettingSelectView
import de.talnedex.musicnavigator.presentation.model.SettingSwitcherView
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsViewMapperTest {

    private val folder = SettingRowFolder("app:log", "Logging", false, "on")
    private val input = SettingRowInput("dev:name", "Name", false, "Kitchen", "Caruso", SettingInputType.PASSWORD, 32)
    private val action = SettingRowAction("app:log\\send", "Send logs", false, SettingRowActionReaction.SEND_LOGS, "mail")
    private val confirmed = SettingRowConfirmedAction("app:db\\delete", "Delete", true)
    private val seeker = SettingRowSeeker("amp:bass", "Bass", false, -10f, 10f, 0f, 1f, 2f, 4f)
    private val switcher = SettingRowSwitcher("app:fastConnect\\switcher", "Fast connect", false, true)
    private val select = SettingRowSelect("app:theme\\dark", "Dark", false, true)

    @Test
    fun everyRowKindBecomesItsViewWithItsValues() {
        val rows = listOf(folder, input, action, confirmed, seeker, switcher,
            SettingRowText("app:about\\text", "Text"), SettingRowHeader("amp:head", "Tone"),
            select, SettingRowInfo("app:about\\version", "Version", false, "1.23"))

        assertEquals(listOf(
            SettingFolderView("app:log", "Logging", false, "on"),
            SettingInputView("dev:name", "Name", false, "Kitchen", "Caruso", SettingInputViewType.PASSWORD, 32),
            SettingActionView("app:log\\send", "Send logs", false, SettingRowActionReactionView.SEND_LOGS, "mail"),
            SettingConfirmedActionView("app:db\\delete", "Delete", true),
            SettingSeekerView("amp:bass", "Bass", false, 4f, -10f, 10f, 0f, 1f, 2f),
            SettingSwitcherView("app:fastConnect\\switcher", "Fast connect", false, true),
            SettingDescriptionView("app:about\\text", "Text", false),
            SettingHeaderView("amp:head", "Tone", false),
            SettingSelectView("app:theme\\dark", "Dark", false, true),
            SettingInfoView("app:about\\version", "Version", false, "1.23"),
        ), rows.map(SettingsViewMapper::mapToView))
    }

    @Test
    fun rowsTheScreenActsOnMapBackUnchanged() {
        listOf(input, seeker, switcher).forEach {
            assertEquals(it, SettingsViewMapper.mapFromViewEditable(SettingsViewMapper.mapToView(it) as SettingEditableView))
        }
        listOf(action, confirmed).forEach {
            assertEquals(it, SettingsViewMapper.mapActionFromView(SettingsViewMapper.mapToView(it) as SettingActionViewBase))
        }
        assertEquals(select, SettingsViewMapper.mapSelectFromView(SettingsViewMapper.mapToView(select) as SettingSelectView))
        assertEquals(folder, SettingsViewMapper.mapFolderFromView(SettingsViewMapper.mapToView(folder) as SettingFolderView))
    }
}
