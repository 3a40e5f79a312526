/*
 * Wires the main screen's view model factories into a Dagger graph. Each @Provides method takes
 * interactors, a translation helper or a settings section, which Dagger resolves by type, and
 * passes them straight to one factory constructor. No method holds state or runs logic; the module
 * only maps the graph's types onto constructor positions. Several interactors, such as
 * GetPlayInfo, GetQueueActive and ClearQueue, feed more than one factory, so changing how one of
 * them is bound reaches every factory that lists it. Dagger sets the call order, building each
 * parameter before the method that needs it.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.domain.interactor.browse.BrowseFavorites
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlayQueue
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlaylists
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseSource
import de.talnedex.musicnavigator.domain.interactor.browse.ClearAirableCache
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseConfiguration
import de.talnedex.musicnavigator.domain.interactor.browse.GetContextMenu
import de.talnedex.musicnavigator.domain.interactor.browse.GetListContextMenu
import de.talnedex.musicnavigator.domain.interactor.browse.GetQueueBrowseRows
import de.talnedex.musicnavigator.domain.interactor.browse.InvokeContextMenuAction
import de.talnedex.musicnavigator.domain.interactor.device.AddNewDevice
import de.talnedex.musicnavigator.domain.interactor.device.ChangeAnalogVolume
import de.talnedex.musicnavigator.domain.interactor.device.GetConnectionError
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentDeviceRemoved
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetDevicePoweredOff
import de.talnedex.musicnavigator.domain.interactor.device.GetDeviceStatus
import de.talnedex.musicnavigator.domain.interactor.device.GetHideBrowse
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDevicePoweredOn
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume
import de.talnedex.musicnavigator.domain.interactor.device.ToggleMute
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpA
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpB
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOff
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOn
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOff
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOn
import de.talnedex.musicnavigator.domain.interactor.device.VolumeDown
import de.talnedex.musicnavigator.domain.interactor.device.VolumeUp
import de.talnedex.musicnavigator.domain.interactor.play.GetAvailableControls
import de.talnedex.musicnavigator.domain.interactor.play.GetCurrentPlayQueueIndex
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayInfo
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayMetadata
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayState
import de.talnedex.musicnavigator.domain.interactor.play.GetStoppedState
import de.talnedex.musicnavigator.domain.interactor.play.GetTrackTime
import de.talnedex.musicnavigator.domain.interactor.play.InvokePlayAction
import de.talnedex.musicnavigator.domain.interactor.play.SeekToTime
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue
import de.talnedex.musicnavigator.domain.interactor.queue.GetNewQueueEvent
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueContextMenu
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueDuration
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueErrors
import de.talnedex.musicnavigator.domain.interactor.queue.InvokeQueueContextAction
import de.talnedex.musicnavigator.domain.interactor.queue.MoveQueueRow
import de.talnedex.musicnavigator.domain.interactor.queue.RemoveQueueRows
import de.talnedex.musicnavigator.domain.interactor.queue.SelectQueueRow
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSeekerSetting
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSetting
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingAction
import de.talnedex.musicnavigator.domain.interactor.settings.SelectSetting
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection
import de.talnedex.musicnavigator.domain.interactor.source.GetActiveBrowseSource
import de.talnedex.musicnavigator.domain.interactor.source.ResetActiveBrowseSource
import de.talnedex.musicnavigator.domain.interactor.source.SetAcceptBrowseSourceChange
import de.talnedex.musicnavigator.domain.interactor.source.SetActiveBrowseSource
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.presentation.main.CloseConfirmationVieModelFactory
import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModelFactory
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModelFactory
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModelFactory
import de.talnedex.musicnavigator.presentation.play.PlayViewModelFactory
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModelFactory
import de.talnedex.musicnavigator.presentation.settings.MainSettingsViewModelFactory

/**
 * The module has no fields and no constructor arguments, so Dagger can instantiate it itself. No
 * method carries a scope annotation, so Dagger calls a method again each time its factory type is
 * injected, giving a new factory at every injection site.
 */
@Module
class MainActivityModule {

    /**
     * Builds the main activity factory from twenty dependencies. Dagger matches parameters by type
     * alone, so names that differ from their types still resolve correctly: getBrowseSource is a
     * BrowseSource, getPlaylists a BrowsePlaylists and getFavorites a BrowseFavorites. What
     * matters is that the argument list keeps the constructor's positional order. A new
     * constructor parameter needs both a parameter here and an argument in the same slot.
     */
    @Provides
    fun providesViewModelFactory(
        getCurrentPlayer: GetCurrentPlayer,
        getCurrentDeviceRemoved: GetCurrentDeviceRemoved,
        getConnectionError: GetConnectionError,
        getActiveBrowseSource: GetActiveBrowseSource,
        setActiveBrowseSource: SetActiveBrowseSource,
        setAcceptBrowseSourceChange: SetAcceptBrowseSourceChange,
        resetActiveBrowseSource: ResetActiveBrowseSource,
        getHideBrowse: GetHideBrowse,
        getBrowseSource: BrowseSource,
        getPlaylists: BrowsePlaylists,
        getFavorites: BrowseFavorites,
        getBrowseConfiguration: GetBrowseConfiguration,
        addNewDevice: AddNewDevice,
        clearQueue: ClearQueue,
        getDevicePoweredOff: GetDevicePoweredOff,
        monitorDevicePoweredOn: MonitorDevicePoweredOn,
        listenNetworkTypeChange: ListenNetworkTypeChange,
        setAutoConnectEnabled: SetAutoConnectEnabled,
        getQueueActive: GetQueueActive,
        translation: StringTranslation
    ) : MainActivityViewModelFactory = MainActivityViewModelFactory(
        getCurrentPlayer,
        getCurrentDeviceRemoved,
        getConnectionError,
        getActiveBrowseSource,
        setActiveBrowseSource,
        setAcceptBrowseSourceChange,
        resetActiveBrowseSource,
        getHideBrowse,
        getBrowseSource,
        getPlaylists,
        getFavorites,
        getBrowseConfiguration,
        addNewDevice,
        clearQueue,
        getDevicePoweredOff,
        monitorDevicePoweredOn,
        listenNetworkTypeChange,
        setAutoConnectEnabled,
        getQueueActive,
        translation
    )

    /**
     * Gives a single factory the menu interactors for browse lists (GetContextMenu,
     * GetListContextMenu, InvokeContextMenuAction) and for the queue (GetQueueContextMenu,
     * InvokeQueueContextAction). StringTranslation is also requested by the main activity factory
     * above, so both draw on the same binding for it.
     */
    @Provides
    fun providesContextMenuViewModelFactory(
        getContextMenu: GetContextMenu,
        getListContextMenu: GetListContextMenu,
        invokeContextMenuAction: InvokeContextMenuAction,
        getQueueContextMenu: GetQueueContextMenu,
        invokeQueueContextAction: InvokeQueueContextAction,
        translation: StringTranslation
    ) : ContextMenuViewModelFactory = ContextMenuViewModelFactory(
        getContextMenu,
        getListContextMenu,
        invokeContextMenuAction,
        getQueueContextMenu,
        invokeQueueContextAction,
        translation
    )

    /**
     * The method name says view model, but it returns a factory. Dagger keys only on the return
     * type, so the name has no effect on injection. AppThemeSection is passed last, after the four
     * setting interactors, and is the only dependency imported from the settings.app.editable
     * package.
     */
    @Provides
    fun providesMainSettingsViewModel(
        invokeSettingAction: InvokeSettingAction,
        changeSetting: ChangeSetting,
        selectSetting: SelectSetting,
        changeSeekerSetting: ChangeSeekerSetting,
        appThemeSection: AppThemeSection
    ): MainSettingsViewModelFactory = MainSettingsViewModelFactory(
        invokeSettingAction,
        changeSetting,
        selectSetting,
        changeSeekerSetting,
        appThemeSection
    )

    /**
     * Supplies the play screen factory with eight dependencies, ending with GetQueueErrors. As
     * with every method here, the return type PlayViewModelFactory is what Dagger binds, so the
     * word Fragment in the method name does not matter. GetPlayInfo is also requested by the queue
     * factory below, so both factories resolve it from one binding.
     */
    @Provides
    fun providesPlayFragmentViewModelFactory(
        getPlayInfo: GetPlayInfo,
        getPlayState: GetPlayState,
        invokePlayAction: InvokePlayAction,
        getAvailableControls: GetAvailableControls,
        getTrackTime: GetTrackTime,
        getStoppedState: GetStoppedState,
        seekToTime: SeekToTime,
        getQueueErrors: GetQueueErrors
    ) : PlayViewModelFactory = PlayViewModelFactory(
        getPlayInfo,
        getPlayState,
        invokePlayAction,
        getAvailableControls,
        getTrackTime,
        getStoppedState,
        seekToTime,
        getQueueErrors
    )

    /**
     * Passes ten queue-related dependencies. The parameter newQueueEvent holds a GetNewQueueEvent,
     * and the queue factory receives GetPlayInfo alongside GetPlayMetadata. The arguments repeat
     * the parameter order exactly, and the factory constructor has to accept them in that same
     * sequence.
     */
    @Provides
    fun providesPlayQueueViewModelFactory(
        getCurrentPlayQueueIndex: GetCurrentPlayQueueIndex,
        browsePlayQueue: BrowsePlayQueue,
        getQueueBrowseRows: GetQueueBrowseRows,
        newQueueEvent: GetNewQueueEvent,
        getPlayInfo: GetPlayInfo,
        getPlayMetadata: GetPlayMetadata,
        getQueueDuration: GetQueueDuration,
        selectQueueRow: SelectQueueRow,
        moveQueueRow: MoveQueueRow,
        removeQueueRows: RemoveQueueRows
    ) : PlayQueueViewModelFactory = PlayQueueViewModelFactory(
        getCurrentPlayQueueIndex,
        browsePlayQueue,
        getQueueBrowseRows,
        newQueueEvent,
        getPlayInfo,
        getPlayMetadata,
        getQueueDuration,
        selectQueueRow,
        moveQueueRow,
        removeQueueRows
    )

    /**
     * Supplies thirteen volume and speaker interactors. Speakers A and B each get a toggle plus a
     * separate on and off action. Because each of these has its own type, Dagger cannot confuse
     * them when resolving. The remaining risk is only that the positional argument list must match
     * the constructor, so renames or reorders have to be made on both sides.
     */
    @Provides
    fun providesPlayVolumeViewModelFactory(
        getVolume: GetVolume,
        setVolume: SetVolume,
        getDeviceStatus: GetDeviceStatus,
        toggleMute: ToggleMute,
        changeAnalogVolume: ChangeAnalogVolume,
        volumeUp: VolumeUp,
        volumeDown: VolumeDown,
        toggleSpA: ToggleSpA,
        toggleSpB: ToggleSpB,
        turnSpAOn: TurnSpAOn,
        turnSpAOff: TurnSpAOff,
        turnSpBOn: TurnSpBOn,
        turnSpBOff: TurnSpBOff
    ) : PlayVolumeViewModelFactory = PlayVolumeViewModelFactory(
        getVolume,
        setVolume,
        getDeviceStatus,
        toggleMute,
        changeAnalogVolume,
        volumeUp,
        volumeDown,
        toggleSpA,
        toggleSpB,
        turnSpAOn,
        turnSpAOff,
        turnSpBOn,
        turnSpBOff
    )

    /**
     * Builds the close confirmation factory from GetQueueActive, ClearAirableCache and ClearQueue.
     * GetQueueActive and ClearQueue are also passed to the main activity factory. Whether both
     * factories get one shared instance depends on how Dagger binds those types, not on this
     * module.
     */
    @Provides
    fun providesCloseConfirmationViewModel(
        getQueueActive: GetQueueActive,
        clearAirableCache: ClearAirableCache,
        clearQueue: ClearQueue
    ) : CloseConfirmationVieModelFactory = CloseConfirmationVieModelFactory(
        getQueueActive,
        clearAirableCache,
        clearQueue
    )
}
