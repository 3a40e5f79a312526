/*
 * Exposes the audio settings as a browse source with a single root section. Its rows are rebuilt
 * from the domain rows use case each time the device setting values or the headphones state
 * change. Folder rows open through the browse use case. Select and edit rows are mapped back to
 * domain rows and sent as setting updates to the device settings repository. Plain and confirmed
 * actions do nothing.
 */
package de.talnedex.musicnavigator.data.settings

import de.talnedex.musicnavigator.data.mapper.SettingListMapper
import de.talnedex.musicnavigator.data.mapper.SettingRowMapper
import de.talnedex.musicnavigator.data.mapper.SettingSectionMapper
import de.talnedex.musicnavigator.data.model.SettingListEntity
import de.talnedex.musicnavigator.data.model.SettingRowActionEntityBase
import de.talnedex.musicnavigator.data.model.SettingRowConfirmedActionEntity
import de.talnedex.musicnavigator.data.model.SettingRowEditableEntity
import de.talnedex.musicnavigator.data.model.SettingRowEntity
import de.talnedex.musicnavigator.data.model.SettingRowFolderEntity
import de.talnedex.musicnavigator.data.model.SettingRowSelectEntity
import de.talnedex.musicnavigator.data.model.SettingSectionEntity
import de.talnedex.musicnavigator.data.model.tunnel.HeadphonesStateEntity
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.SettingsBrowseSource
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.BrowseCarusoAudioRow
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSettingsSection
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.GetCarusoAudioSettingsRows
import de.talnedex.musicnavigator.domain.model.HeadphonesStatus
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingUpdate
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class CarusoAudioSettingsBrowse @Inject constructor(
        private val rootSection: CarusoAudioSettingsSection,
        private val getAudioRows: GetCarusoAudioSettingsRows,
        private val browseAudioRow: BrowseCarusoAudioRow,
        private val deviceSettingsRepository: DeviceSettingsRepository,
        private val tunnel: CarusoMicrocontrollerTunnel
) : SettingsBrowseSource {

    companion object {
        const val PATH_PREFIX = "caruso_audio"
    }

    /**
     * The list always holds exactly one entity, mapped from the injected section at subscription
     * build time.
     */
    override fun getRootSections(): Single<List<SettingSectionEntity>> =
            Single.just(listOf(SettingSectionMapper.mapToEntity(rootSection.getSection())))

    /**
     * combineLatest emits only after both sources have emitted at least once. After that, a new
     * value from either source re-emits the pair with the other source's latest value. With
     * BackpressureStrategy.LATEST, only the newest headphones state is kept if downstream falls
     * behind.
     */
    override fun getRows(section: SettingSectionEntity): Flowable<List<SettingRowEntity>> =
            Flowable.combineLatest(
                    deviceSettingsRepository.getSettingsValues(),
                    tunnel.headphonesStatus.toFlowable(BackpressureStrategy.LATEST)
            ) {
                // The lambda only pairs the two values so flatMap can destructure them. Because
                // flatMap is used, row streams started for earlier pairs keep being merged with
                // those started for newer pairs.
                settingValues: List<SettingUpdate>,
                headphonesState: HeadphonesStateEntity ->
                settingValues to headphonesState
            }.flatMap {
                (settingValues, headphonesState) ->
                getAudioRows.getSectionRows(
                        SettingSectionMapper.mapFromEntity(section),
                        settingValues,
                        HeadphonesStatus.valueOf(headphonesState.name)
                ).map { rows -> rows.map { SettingRowMapper.mapToEntity(it) } }
            }

    /**
     * The cast throws ClassCastException if the mapper returns anything other than a
     * SettingRowFolder for a folder entity.
     */
    override fun browseRow(row: SettingRowFolderEntity): Single<SettingListEntity> =
            browseAudioRow.execute(SettingRowMapper.mapFromEntity(row) as SettingRowFolder)
                    .map { SettingListMapper.mapToEntity(it) }

    override fun invokeRowAction(action: SettingRowActionEntityBase): Completable =
            // no row action
            Completable.complete()

    /**
     * Flowable.never neither emits nor completes, so subscribers wait until they dispose.
     */
    override fun invokeConfirmedAction(action: SettingRowConfirmedActionEntity): Flowable<SettingRowEntity> =
            // no confirmed action available on this level of the hierarchy
            Flowable.never()

    /**
     * The selected row and an edited row take the same path into the repository. The returned
     * Completable finishes or fails as the repository's does.
     */
    override fun selectRow(row: SettingRowSelectEntity): Completable =
            deviceSettingsRepository.sendSettingUpdate(SettingRowMapper.mapFromEntity(row))

    override fun changeSetting(row: SettingRowEditableEntity): Completable =
            deviceSettingsRepository.sendSettingUpdate(SettingRowMapper.mapFromEntity(row))

}
