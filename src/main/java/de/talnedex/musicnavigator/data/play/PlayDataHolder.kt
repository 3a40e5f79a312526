/*
 * Keeps the latest playback data that a MicrocontrollerTunnel reports for one PlaySource and turns
 * it into domain streams. The constructor subscribes to each tunnel stream and drops entries whose
 * id differs from source.id. It pushes the rest into a matching BehaviorSubject, which holds the
 * newest value and replays it to late subscribers. The public properties build new Flowables from
 * these subjects on every access, and often read other subjects' current values to fill in the
 * remaining fields. Control actions and seeking go straight to the tunnel as Completables.
 */
package de.talnedex.musicnavigator.data.play

import de.talnedex.musicnavigator.data.mapper.PlayStateEntityMapper
import de.talnedex.musicnavigator.data.model.MediaStatusEntity
import de.talnedex.musicnavigator.data.model.PlaybackStatusEntity
import de.talnedex.musicnavigator.data.model.PlayStateEntity
import de.talnedex.musicnavigator.data.model.tunnel.AlbumArtistEntity
import de.talnedex.musicnavigator.data.model.tunnel.AlbumNameEntity
import de.talnedex.musicnavigator.data.model.tunnel.CurrentTrackEntity
import de.talnedex.musicnavigator.data.model.tunnel.CurrentTrackTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.RdsPsEntity
import de.talnedex.musicnavigator.data.model.tunnel.RdsTextEntity
import de.talnedex.musicnavigator.data.model.tunnel.StationSelectionEntity
import de.talnedex.musicnavigator.data.model.tunnel.TimeInfoEntity
import de.talnedex.musicnavigator.data.model.tunnel.TotalMediaTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.TotalTrackTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.TrackArtistEntity
import de.talnedex.musicnavigator.data.model.tunnel.TrackNameEntity
import de.talnedex.musicnavigator.data.model.tunnel.TuningFrequencyEntity
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

class PlayDataHolder(private val tunnel: MicrocontrollerTunnel, private val source: PlaySource) {
    val mediaStatusSubject: BehaviorSubject<MediaStatusEntity> = BehaviorSubject.create()
    /**
     * The text subjects start with an empty-name entity, so metadata can emit as soon as it is
     * subscribed, before the tunnel has reported anything. RDS text likewise starts as an empty
     * byte array.
     */
    val albumNameSubject: BehaviorSubject<AlbumNameEntity> = BehaviorSubject.createDefault(AlbumNameEntity(source.id, ""))
    val albumArtistSubject: BehaviorSubject<AlbumArtistEntity> = BehaviorSubject.createDefault(AlbumArtistEntity(source.id, ""))
    val trackNameSubject: BehaviorSubject<TrackNameEntity> = BehaviorSubject.createDefault(TrackNameEntity(source.id, ""))
    val trackArtistSubject: BehaviorSubject<TrackArtistEntity> = BehaviorSubject.createDefault(TrackArtistEntity(source.id, ""))
    val rdsTextSubject: BehaviorSubject<RdsTextEntity> = BehaviorSubject.createDefault(RdsTextEntity(source.id, ByteArray(0)))

    /**
     * The time subjects start empty, so readers fall back with `?.time ?: 0`. Streams built
     * directly on them stay silent until the tunnel's first report for this source.
     */
    val currentTrackTimeSubject: BehaviorSubject<CurrentTrackTimeEntity> = BehaviorSubject.create()
    val totalTrackTimeSubject: BehaviorSubject<TotalTrackTimeEntity> = BehaviorSubject.create()
    val totalMediaTimeSubject: BehaviorSubject<TotalMediaTimeEntity> = BehaviorSubject.create()

    val currentTrackSubject: BehaviorSubject<CurrentTrackEntity> = BehaviorSubject.create()

    val tuningFrequencySubject: BehaviorSubject<TuningFrequencyEntity> = BehaviorSubject.create()
    val rdsPsSubject: BehaviorSubject<RdsPsEntity> = BehaviorSubject.create()

    init {
        // Media status is matched on deviceId, while every other stream below is matched on
        // sourceId.
        tunnel.mediaStatus
                .filter { it -> it.deviceId == source.id }
                .subscribe { t: MediaStatusEntity ->
                    mediaStatusSubject.onNext(t)
                }

        tunnel.albumName
                .filter { it.sourceId == source.id }
                .subscribe { t: AlbumNameEntity ->
                    albumNameSubject.onNext(t)
                }
        tunnel.albumArtist
                .filter { it.sourceId == source.id }
                .subscribe { t: AlbumArtistEntity ->
                    albumArtistSubject.onNext(t)
                }
        tunnel.trackName
                .filter { it.sourceId == source.id }
                .subscribe { t: TrackNameEntity ->
                    trackNameSubject.onNext(t)
                }
        tunnel.trackArtist
                .filter { it.sourceId == source.id }
                .subscribe { t: TrackArtistEntity ->
                    trackArtistSubject.onNext(t)
                }
        // RDS text is printed to standard output before it is stored, unlike the other streams.
        tunnel.rdsText
                .filter { it.sourceId == source.id }
                .doOnNext { t: RdsTextEntity ->
                    println("RDS = " + t)
                }
                .subscribe { t: RdsTextEntity ->
                    rdsTextSubject.onNext(t)
                }

        tunnel.currentTrackTime
                .filter { it.sourceId == source.id }
                .subscribe { t: CurrentTrackTimeEntity ->
                    currentTrackTimeSubject.onNext(t)
                }
        tunnel.totalTrackTime
                .filter { it.sourceId == source.id }
                .subscribe { t: TotalTrackTimeEntity ->
                    totalTrackTimeSubject.onNext(t)
                }
        tunnel.totalMediaTime
                .filter { it.sourceId == source.id }
                .subscribe { t: TotalMediaTimeEntity ->
                    totalMediaTimeSubject.onNext(t)
                }

        tunnel.currentTrack
                .filter { it.sourceId == source.id }
                .subscribe { t: CurrentTrackEntity ->
                    currentTrackSubject.onNext(t)
                }


        tunnel.tuningFrequency
                .filter { it.sourceId == source.id }
                .subscribe { t: TuningFrequencyEntity ->
                    tuningFrequencySubject.onNext(t)
                }
        tunnel.rdsPs
                .filter { it.sourceId == source.id }
                .subscribe { t: RdsPsEntity ->
                    rdsPsSubject.onNext(t)
                }
    }

    /**
     * Nothing is emitted until the first media status arrives. Only the busy, status and repeat
     * fields reach the mapper; the other status fields are ignored here.
     */
    val playState: Flowable<PlayState>
        get() = mediaStatusSubject.toFlowable(BackpressureStrategy.LATEST)
                .map { ms: MediaStatusEntity -> PlayStateEntity(ms.busy, ms.status, ms.repeat) }
                .map { playStateEntity: PlayStateEntity -> PlayStateEntityMapper.mapFromEntity(playStateEntity) }

    /**
     * This emits a single TrackTime of zero, zero and false, then completes. Live positions come
     * only from currentTime.
     */
    val trackTime: Flowable<TrackTime>
        get() = Flowable.just(TrackTime(0, 0, false))

    /**
     * Each control maps to exactly one tunnel command. PLAY toggles playback rather than starting
     * it. The two SEEK15 controls send the same commands as NEXT and PREV.
     */
    fun invokeControlAction(control: PlayControl): Completable {
        when (control) {
            PlayControl.PREV -> return tunnel.prevPlayback()
            PlayControl.NEXT -> return tunnel.nextPlayback()
            PlayControl.PLAY -> return tunnel.togglePlayback()
            PlayControl.REPEAT -> return tunnel.repeatPlayback()
            PlayControl.SHUFFLE -> return tunnel.shufflePlayback()
            PlayControl.FAVORITE -> return tunnel.addPreset()
            PlayControl.EJECT -> return tunnel.toggleTray()
            PlayControl.STOP -> return tunnel.stopPlayBack()
            PlayControl.SEEK15FORVARD -> return tunnel.nextPlayback()
            PlayControl.SEEK15BACK -> return tunnel.prevPlayback()
        }
    }


    /**
     * The time value is passed to the tunnel unchanged; no range check is done here.
     */
    fun seekToTime(time: Int): Completable {
        return tunnel.seekToTime(time)
    }

    // Merges time updates caused by media status changes with the running track time while playing
    val currentTime: Flowable<TrackTime>
        get() = Flowable.merge(
                mediaStatusSubject.toFlowable(BackpressureStrategy.LATEST)
                        .filter { status: MediaStatusEntity ->
                            mediaStatusSubject.value != null
                        }
                        .flatMap { status: MediaStatusEntity ->
                            if (status.status == PlaybackStatusEntity.FULL_STOP) {
                                // In FULL_STOP the branch emits one TrackTime: position zero, with
                                // the total media time as the total. take(1) keeps only the
                                // replayed or first value. If no total media time has been
                                // reported yet, the result waits for that first report.
                                return@flatMap totalMediaTimeSubject.toFlowable(BackpressureStrategy.LATEST)
                                        .map { currentTrackTimeEntity: TotalMediaTimeEntity -> TrackTime(0, currentTrackTimeEntity.time, false) }
                                        .take(1)
                            }
                            // Otherwise the position is the last reported track time, reset to 0
                            // when it is not below the total media time. For example, queue 120
                            // with media 250 gives 120, and queue 300 with media 250 gives 0. With
                            // no media time reported, queue 120 stays 120.
                            val queuetime = currentTrackTimeSubject.value?.time ?: 0
                            val currenttime = if (totalMediaTimeSubject.value == null) queuetime
                            else if (queuetime < totalMediaTimeSubject.value!!.time) queuetime
                            else 0
                            // The total comes from the track total, not the media total, and the
                            // jump flag comes from the status that triggered this emission.
                            val totaltime = totalTrackTimeSubject.value?.time ?: 0
                            Flowable.just(TrackTime(currenttime, totaltime, status.gotoTime))
                        },
                currentTrackTimeSubject.toFlowable(BackpressureStrategy.LATEST)
                        .filter { ctt: CurrentTrackTimeEntity ->
                            ctt.timeInfo == TimeInfoEntity.TRACK_PLAYING
                        }
                        .filter { status: CurrentTrackTimeEntity -> mediaStatusSubject.value != null }
                        .filter { status: CurrentTrackTimeEntity -> mediaStatusSubject.value!!.status != PlaybackStatusEntity.FULL_STOP }
                        .flatMap { queuetime: CurrentTrackTimeEntity ->
                            println("queue time: current = " + queuetime + ", total = " + totalTrackTimeSubject.value + ", status = " + mediaStatusSubject.value)
                            // This branch emits only for TRACK_PLAYING updates, and only while a
                            // status is known and not FULL_STOP. Those earlier filters are why the
                            // `!!` reads on mediaStatusSubject cannot meet null here.
                            val currenttime = queuetime.time
                            val totaltime = totalTrackTimeSubject.value?.time ?: 0
                            Flowable.just(TrackTime(currenttime, totaltime, mediaStatusSubject.value!!.gotoTime))
                        }
                        .doOnError { t: Throwable ->
                            println("queue time: error $t")
                            // After logging, onErrorResumeNext swaps the failed branch for one
                            // TrackTime. defer builds it from the subjects' values at error time,
                            // falling back to 0, 0 and false. The branch then completes, so
                            // afterwards only status-driven updates reach the merged stream.
                            t.printStackTrace()
                        }
                        .onErrorResumeNext(Flowable.defer { Flowable.just(TrackTime(currentTrackTimeSubject.value?.time ?: 0,
                                totalTrackTimeSubject.value?.time ?: 0,
                                mediaStatusSubject.value?.gotoTime ?: false)) }))

    /**
     * The list is rebuilt on every media status. It starts from a copy, so the caller's list is
     * never changed. REPEAT and then SHUFFLE are appended unless the status disables them. For
     * example, [PREV, PLAY, NEXT] with noRepeat false and noShuffle true gives [PREV, PLAY, NEXT,
     * REPEAT]. A control already in the default list can end up there twice.
     */
    fun getControlsForMediaStatus(defaultControl: List<PlayControl>): Flowable<List<PlayControl>> {
        return mediaStatusSubject.toFlowable(BackpressureStrategy.LATEST)
                .map { mediaStatus: MediaStatusEntity ->
                    val controls: MutableList<PlayControl> = defaultControl.toMutableList()
                    if (!mediaStatus.noRepeat) {
                        controls.add(PlayControl.REPEAT)
                    }
                    if (!mediaStatus.noShuffle) {
                        controls.add(PlayControl.SHUFFLE)
                    }
                    controls
                }
    }

    /**
     * A new tunnel query for this source id is made on each access. LATEST lets a slow consumer
     * skip to the newest selection.
     */
    val stationSelection: Flowable<StationSelectionEntity>
        get() = tunnel.getStationSelectionForSource(source.id)
                .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Each branch pairs one subject's new value with the other two subjects' current values, so a
     * change to any single field yields a full PlayMetadata. All three subjects start with
     * defaults, so a new subscriber receives three entries at once, one per branch.
     */
    val metadata: Flowable<PlayMetadata> get() {
        return Flowable.merge(
            trackNameSubject.toFlowable(BackpressureStrategy.LATEST)
                    .map { trackName: TrackNameEntity ->
                        PlayMetadata(trackName.name,
                                trackArtistSubject.value?.name ?: "",
                                albumNameSubject.value?.name ?: "")},
                trackArtistSubject.toFlowable(BackpressureStrategy.LATEST)
                        .map { trackArtist: TrackArtistEntity -> PlayMetadata(
                                trackNameSubject.value?.name ?: "",
                                trackArtist.name,
                                albumNameSubject.value?.name ?: "")},
                albumNameSubject.toFlowable(BackpressureStrategy.LATEST)
                        .map { albumName: AlbumNameEntity -> PlayMetadata(
                                trackNameSubject.value?.name ?: "",
                                trackArtistSubject.value?.name ?: "",
                                albumName.name)}

                )
    }
}
