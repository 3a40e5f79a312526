/*
 * Builds MainActivityViewModel for Android's ViewModelProvider by keeping the interactors and
 * string translation handed to its injected constructor and passing them on unchanged. The
 * provider calls create with the class it needs. Only a class that MainActivityViewModel can be
 * assigned to gets an instance; any other request raises IllegalArgumentException. The factory
 * holds no state beyond these references, so every view model it creates shares the same injected
 * objects.
 */
package de.talnedex.musicnavigator.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.browse.BrowseFavorites
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlaylists
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseSource
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseConfiguration
import de.talnedex.musicnavigator.domain.interactor.device.AddNewDevice
import de.talnedex.musicnavigator.domain.interactor.device.GetConnectionError
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentDeviceRemoved
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetDevicePoweredOff
import de.talnedex.musicnavigator.domain.interactor.device.GetHideBrowse
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDevicePoweredOn
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive
import de.talnedex.musicnavigator.domain.interactor.source.GetActiveBrowseSource
import de.talnedex.musicnavigator.domain.interactor.source.ResetActiveBrowseSource
import de.talnedex.musicnavigator.domain.interactor.source.SetAcceptBrowseSourceChange
import de.talnedex.musicnavigator.domain.interactor.source.SetActiveBrowseSource
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import javax.inject.Inject

/**
 * All twenty parameters exist only to be forwarded, by position, to MainActivityViewModel in
 * create. Adding a dependency to the view model means adding it here and at the matching place in
 * that argument list.
 */
class MainActivityViewModelFactory @Inject constructor(  //TODO find a better way to have only one injection here
    private val getCurrentPlayer: GetCurrentPlayer,
    private val getCurrentDeviceRemoved: GetCurrentDeviceRemoved,
    private val getConnectionError: GetConnectionError,
    private val getActiveBrowseSource: GetActiveBrowseSource,
    private val setActiveBrowseSource: SetActiveBrowseSource,
    private val setAcceptBrowseSourceChange: SetAcceptBrowseSourceChange,
    private val resetActiveBrowseSource: ResetActiveBrowseSource,
    private val getHideBrowse: GetHideBrowse,
    private val getBrowseSource: BrowseSource,
    private val getPlaylists: BrowsePlaylists,
    private val getFavorites: BrowseFavorites,
    private val getBrowseConfiguration: GetBrowseConfiguration,
    private val addNewDevice: AddNewDevice,
    private val clearQueue: ClearQueue,
    private val getDevicePoweredOff: GetDevicePoweredOff,
    private val monitorDevicePoweredOn: MonitorDevicePoweredOn,
    private val listenNetworkTypeChange: ListenNetworkTypeChange,
    private val setAutoConnectEnabled: SetAutoConnectEnabled,
    private val getQueueActive: GetQueueActive,
    private val translation: StringTranslation
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is MainActivityViewModel itself or one of its
        // supertypes, such as ViewModel. In those cases the new instance really is a T.
        if (modelClass.isAssignableFrom(MainActivityViewModel::class.java)) {
            // The cast cannot be checked at run time because T is erased. The isAssignableFrom
            // test above is what keeps it from failing.
            @Suppress("UNCHECKED_CAST")
            return MainActivityViewModel(getCurrentPlayer, getCurrentDeviceRemoved, getConnectionError, getActiveBrowseSource,
                setActiveBrowseSource, setAcceptBrowseSourceChange, resetActiveBrowseSource, getHideBrowse,
                getBrowseSource, getPlaylists, getFavorites, getBrowseConfiguration, addNewDevice, clearQueue, getDevicePoweredOff,
                monitorDevicePoweredOn, listenNetworkTypeChange, setAutoConnectEnabled, getQueueActive, translation
            ) as T
        }
        // This is reached for unrelated view models and also for subclasses of
        // MainActivityViewModel, since a subclass is not assignable from its parent.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
