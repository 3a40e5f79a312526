/*
 * Describes the link to the device: state and metadata arrive as RxJava Observable streams,
 * commands go out as Completables that act only when subscribed, and connect returns an Observable
 * of connection states. Streams such as volume, track times, RDS text and browse lists carry
 * device updates as items, and connectionError carries failures as ordinary items rather than
 * ending a stream. Several commands address their target by a kind number plus an item or kind
 * number.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.ConnectionStateEntity
import de.talnedex.musicnavigator.data.model.DeviceBrowseListEntity
import de.talnedex.musicnavigator.data.model.DeviceStatusEntity
import de.talnedex.musicnavigator.data.model.MediaStatusEntity
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.VolumeInfoEntity
import de.talnedex.musicnavigator.data.model.tunnel.AlbumArtistEntity
import de.talnedex.musicnavigator.data.model.tunnel.AlbumNameEntity
import de.talnedex.musicnavigator.data.model.tunnel.CurrentTrackEntity
import de.talnedex.musicnavigator.data.model.tunnel.CurrentTrackTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.PlaybackControlCommand
import de.talnedex.musicnavigator.data.model.tunnel.RdsPsEntity
import de.talnedex.musicnavigator.data.model.tunnel.RdsTextEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingsListEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingsUpdatesListEntity
import de.talnedex.musicnavigator.data.model.tunnel.StationSelectionEntity
import de.talnedex.musicnavigator.data.model.tunnel.TotalMediaTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.TotalTrackTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.TrackArtistEntity
import de.talnedex.musicnavigator.data.model.tunnel.TrackNameEntity
import de.talnedex.musicnavigator.data.model.tunnel.TuningFrequencyEntity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

interface MicrocontrollerTunnel {
    val deviceStatus: Observable<DeviceStatusEntity>
    val volumeInfo: Observable<VolumeInfoEntity>
    val tuningFrequency: Observable<TuningFrequencyEntity>
    val rdsText: Observable<RdsTextEntity>
    val rdsPs: Observable<RdsPsEntity>
    val totalTrackTime: Observable<TotalTrackTimeEntity>
    val currentTrackTime: Observable<CurrentTrackTimeEntity>
    val totalMediaTime: Observable<TotalMediaTimeEntity>
    val browseList: Observable<DeviceBrowseListEntity>
    val playSources: Observable<PlaySourceEntity>
    /**
     * Emits plain Int values, unlike playSources, which emits whole PlaySourceEntity items.
     */
    val sourceSelect: Observable<Int>
    val mediaStatus: Observable<MediaStatusEntity>
    val playbackControlCommands: Observable<PlaybackControlCommand>
    val trackName: Observable<TrackNameEntity>
    val trackArtist: Observable<TrackArtistEntity>
    val albumName: Observable<AlbumNameEntity>
    val albumArtist: Observable<AlbumArtistEntity>
    val playlistStopEvent : Observable<Unit>
    val settings : Observable<SettingsListEntity>
    val settingUpdates : Observable<SettingsUpdatesListEntity>
    val currentUrlHash: Observable<Int>
    val nextTrackRequest: Observable<Int>
    /**
     * A method rather than a property, so each call returns its own Observable, which emits Unit
     * as a bare signal without data.
     */
    fun deviceConfigurationChanged() : Observable<Unit>
    val incrementTrackCounter : Observable<Unit>

    val currentTrack : Observable<CurrentTrackEntity>
    val favoritesList : Observable<DeviceBrowseListEntity>

    /**
     * Throwables arrive here as items, so a subscriber keeps receiving after a failure instead of
     * the stream terminating.
     */
    val connectionError : Observable<Throwable>

    /**
     * Returns a stream of connection states rather than a Completable, so callers can follow
     * progress; isFastDiscovery is passed alongside the ip string.
     */
    fun connect(ip: String, isFastDiscovery : Boolean) : Observable<ConnectionStateEntity>
    fun disconnect() : Completable
    fun togglePower() : Completable
    fun powerOn() : Completable
    fun powerOff() : Completable
    /**
     * Sets an absolute volume, unlike volumeUp and volumeDown, which take no argument.
     */
    fun setVolume(volume : Int) : Completable
    fun volumeUp() : Completable
    fun volumeDown() : Completable
    fun mute() : Completable
    fun turnSpAOn() : Completable
    fun turnSpAOff() : Completable
    fun toggleSpA() : Completable
    fun turnSpBOn() : Completable
    fun turnSpBOff() : Completable
    /**
     * The only member returning a Single, delivering one Int.
     */
    fun masterAddress() : Single<Int>
    fun addPreset() : Completable
    fun removePreset(kind: Int, itemNumber: Int) : Completable
    fun toggleTray() : Completable
    fun stopPlayBack() : Completable
    fun nextPlayback() : Completable
    fun prevPlayback() : Completable
    fun togglePlayback() : Completable
    fun seekToTime(time: Int) : Completable
    fun toogleSpB() : Completable
    fun repeatPlayback() : Completable
    fun shufflePlayback() : Completable
    /**
     * selectItem, selectPreset and removePreset share the same kind plus itemNumber addressing.
     */
    fun selectItem(kind: Int, itemNumber: Int) : Completable
    fun selectPreset(kind: Int, itemNumber: Int) : Completable
    /**
     * The track URL can be sent plain here or through sendCryptTrackUrl, and its MIME type through
     * sendTrackMime, each keyed by kind and kindNumber.
     */
    fun sendTrackUrl(kind: Int, kindNumber: Int, url: String) : Completable
    fun sendCryptTrackUrl(kind: Int, kindNumber: Int, cryptUrl: String) : Completable
    fun sendTrackMime(kind: Int, kindNumber: Int, mimeType: MimeTypeEntity, mimeName: String) : Completable
    fun selectSource(source: PlaySourceEntity) : Completable
    fun selectSubdevice(index: Int) : Completable
    fun sendEnterMenu(kind: Int, kindNumber: Int) : Completable
    fun sendLeaveMenu(kind: Int, kindNumber: Int) : Completable
    /**
     * Takes a whole SettingEntity, whereas entering and leaving a menu only need kind and
     * kindNumber.
     */
    fun sendUpdateMenu(setting : SettingEntity) : Completable
    /**
     * Keyed by a numeric source id, unlike selectSource, which takes a PlaySourceEntity; it
     * returns a stream, not a one-shot result.
     */
    fun getStationSelectionForSource(sourceId: Int) : Observable<StationSelectionEntity>
}
