/*
 * Mirrors the app's play queue into an Android MediaSessionCompat, so that system media controls
 * show the current track and can send commands back. listenForUpdates subscribes to four
 * interactors and pushes their values into BehaviorSubjects. startMediaSessionUpdates combines
 * those subjects, drops repeated states, and writes playback state, metadata and album art to the
 * session. initMediaSession must run first for anything to reach the session, and release tears
 * down the interactors, the art load and the session. Session button callbacks become PlayControl
 * commands, and album art is fetched on an IO thread and applied only if its track is still
 * current.
 */
package de.talnedex.musicnavigator.ui.notification

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.VolumeProviderCompat

import com.bumptech.glide.Glide

import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlayQueue
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayState
import de.talnedex.musicnavigator.domain.interactor.queue.GetLocalQueueCurrentRow
import de.talnedex.musicnavigator.domain.interactor.queue.HasAvailableSkips
import de.talnedex.musicnavigator.domain.interactor.queue.InvokeLocalQueueAction
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.presentation.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.presentation.mapper.PlayStateViewMapper
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.PlayStateView
import de.talnedex.musicnavigator.presentation.model.PlaybackStatusView
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

/**
 * Each interactor passed in is executed once in listenForUpdates or on every button press, and all
 * five are disposed in release.
 */
class MNMediaSessionController(private val context: Context,
                               private val getLocalQueueCurrentRow: GetLocalQueueCurrentRow,
                               private val getPlayState: GetPlayState,
                               private val hasAvailableSkips: HasAvailableSkips,
                               private val browsePlayQueue: BrowsePlayQueue,
                               private val invokeLocalQueueAction: InvokeLocalQueueAction){

    companion object {
        const val MEDIA_SESSION_TAG = "ta.musicnavigator.media_session"
    }

    /**
     * Holds the combined subscription created by startMediaSessionUpdates.
     */
    private var updateDisposable: Disposable? = null
    /**
     * Tracks only the most recent album art request; loadMediaArt disposes it before starting a
     * new one, so a slow earlier download cannot finish later and be applied.
     */
    private var bitmapLoadDisposable: Disposable? = null

    /**
     * Link of the row whose metadata was last written to the session; it gates metadata rewrites
     * and lets late album art for an older track be discarded.
     */
    private var lastMediaId: String? = null

    /**
     * Assigned in initMediaSession; reading controller or calling release before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaSession: MediaSessionCompat

    /**
     * BehaviorSubjects replay their latest value, so combineLatest gets data whenever it
     * subscribes; the three without a default keep the combined stream silent until each has
     * emitted once.
     */
    private var currentRow: BehaviorSubject<BrowseRowView> = BehaviorSubject.create()
    private var currentPlayState: BehaviorSubject<PlayStateView> = BehaviorSubject.create()
    /**
     * Starts at true, so skip-to-next is offered until the skips interactor reports otherwise.
     */
    private var hasSkipsSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    private var queueSizeSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Both builders are reused across updates, and metadataBuilder keeps earlier keys such as
     * album art between builds until they are overwritten.
     */
    private val playbackStateBuilder = PlaybackStateCompat.Builder()
    private val metadataBuilder = MediaMetadataCompat.Builder()

    fun initMediaSession(volumeProvider: VolumeProviderCompat) {
        mediaSession = MediaSessionCompat(context, MEDIA_SESSION_TAG)
        // Volume changes from the system go to the given provider rather than to a local audio
        // stream.
        mediaSession.setPlaybackToRemote(volumeProvider)
        mediaSession.isActive = true

        // Publishes an empty state at position 0 and speed 0 before any queue data arrives.
        playbackStateBuilder.setState(PlaybackStateCompat.STATE_NONE, 0, 0.0f)
        val playbackState = playbackStateBuilder.build()
        mediaSession.setPlaybackState(playbackState)

        mediaSession.setCallback(mediaSessionListener)

        // Runs after the callback is set, so button presses are handled once data starts flowing.
        listenForUpdates()
    }

    fun release() {
        Timber.d("release: ")

        getLocalQueueCurrentRow.dispose()
        invokeLocalQueueAction.dispose()
        getPlayState.dispose()
        hasAvailableSkips.dispose()
        browsePlayQueue.dispose()
        bitmapLoadDisposable?.dispose()

        mediaSession.isActive = false
        mediaSession.release()

        Timber.d("release: done!")
    }

    /**
     * Valid only after initMediaSession has assigned mediaSession.
     */
    val controller: MediaControllerCompat get() = mediaSession.controller

    fun startMediaSessionUpdates() {
        // Only the play state gets equality filtering up front; the filter below compares just its
        // status, so changes elsewhere in PlayStateView never trigger a session update.
        val flowableA = currentPlayState.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
        val flowableB = currentRow.toFlowable(BackpressureStrategy.LATEST)
        val flowableC = hasSkipsSubject.toFlowable(BackpressureStrategy.LATEST)
        val flowableD = queueSizeSubject.toFlowable(BackpressureStrategy.LATEST)

        // Emits a new combined state whenever any of the four streams changes, always using the
        // latest value of the other three.
        updateDisposable = Flowable.combineLatest(flowableA, flowableB, flowableC, flowableD,
                Function4 { playState: PlayStateView,
                            row: BrowseRowView,
                            hasSkips: Boolean,
                            queueSize: Int ->
                    PlaybackNotificationState(row, playState, hasSkips, queueSize)
                }
        )
                .distinctUntilChanged(BiPredicate { old: PlaybackNotificationState, new: PlaybackNotificationState ->
                    old.row == new.row &&
                    old.playState.status == new.playState.status &&
                    old.hasSkips == new.hasSkips &&
                    old.queueSize == new.queueSize
                })
                .doOnNext {
                    Timber.v("NotificationUpdate: ${it.row.name}, playback = ${it.playState.status}, hasSkips = ${it.hasSkips}, queue = ${it.queueSize}")
                    // Combined states that arrive before initMediaSession are dropped rather than
                    // cached, so nothing is written to the session until it exists.
                    if(!this::mediaSession.isInitialized)
                        return@doOnNext
                    updatePlaybackState(it.playState, it.row, it.hasSkips)
                    // Pausing or resuming the same track changes only the playback state, while a
                    // new link rewrites the metadata and starts a new album art download.
                    if(lastMediaId != it.row.link) {
                        mediaSession.setMetadata(rowToMetadata(it.row))
                        lastMediaId = it.row.link
                        loadMediaArt(it.row)
                    }
                }
                .subscribe()
    }

    private fun listenForUpdates() {
        getLocalQueueCurrentRow.execute(object: LogErrorFlowableObserver<BrowseRow>(){
            override fun onNext(browseRow: BrowseRow) {
                // rows with index -1 are not real queue entries
                if(browseRow.index == -1)
                    return
                currentRow.onNext(BrowseRowMapper.mapToView(browseRow))
            }
        })
        getPlayState.execute(object: LogErrorFlowableObserver<PlayState>() {
            override fun onNext(t: PlayState) {
                currentPlayState.onNext(PlayStateViewMapper.mapToView(t))
            }
        })
        hasAvailableSkips.execute(object: LogErrorFlowableObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                hasSkipsSubject.onNext(t)
            }
        })
        browsePlayQueue.execute(object: LogErrorFlowableObserver<BrowseList>() {
            override fun onNext(t: BrowseList) {
                // Only the size of the queue is used, and only to detect queue changes in the
                // filter above.
                queueSizeSubject.onNext(t.size)
            }
        })
    }

    private val mediaSessionListener = object : MediaSessionCompat.Callback() {
        // Both onPlay and onPause send PlayControl.PLAY, so the queue is expected to treat it as a
        // toggle.
        override fun onPlay() {
            Timber.v("onPlay: ")
            togglePlayback()
        }

        override fun onPause() {
            Timber.v("onPause: ")
            togglePlayback()
        }

        override fun onSkipToNext() {
            Timber.v("onSkipToNext: ")
            toNextTrack()
        }

        override fun onSkipToPrevious() {
            Timber.v("onSkipToPrevious: ")
            toPrevTrack()
        }

        override fun onStop() {
            Timber.v("onStop: ")
            stopPlayback()
        }
    }

    private fun togglePlayback() {
        invokeLocalQueueAction.execute(LogErrorCompletableObserver(), PlayControl.PLAY)
    }

    private fun toNextTrack() {
        invokeLocalQueueAction.execute(LogErrorCompletableObserver(), PlayControl.NEXT)
    }

    private fun toPrevTrack() {
        invokeLocalQueueAction.execute(LogErrorCompletableObserver(), PlayControl.PREV)
    }

    private fun stopPlayback() {
        invokeLocalQueueAction.execute(LogErrorCompletableObserver(), PlayControl.STOP)
    }

    private fun updatePlaybackState(playbackState: PlayStateView, row: BrowseRowView, hasSkips: Boolean) {
        // Position and speed are always 0 here; only the state and the allowed actions are
        // meaningful.
        playbackStateBuilder.setState(mapPlaybackState(playbackState), 0,0.0f)
        // The radio check comes first, so a path that matches both strings gets only the stop
        // action.
        if(row.path.contains("airable.radios")) // radio station
            playbackStateBuilder.setActions(PlaybackStateCompat.ACTION_STOP)
        else if(row.path.contains("program")) {
            val hasPlay = playbackState.status == PlaybackStatusView.PLAY
            var actions =
                    if(hasPlay)
                        PlaybackStateCompat.ACTION_PAUSE
                   else
                        PlaybackStateCompat.ACTION_PLAY
            if(hasSkips)
                actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            playbackStateBuilder.setActions(actions)
        }
        else {
            // For example, a paused ordinary track with hasSkips false gets PLAY or
            // SKIP_TO_PREVIOUS; skip-to-next is added only when hasSkips is true.
            val hasPlay = playbackState.status == PlaybackStatusView.PLAY
            var actions =
                if(hasPlay)
                    PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                else
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            if(hasSkips)
                actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            playbackStateBuilder.setActions(actions)
        }
        mediaSession.setPlaybackState(playbackStateBuilder.build())
    }

    /**
     * Any status not listed, including new enum values, falls back to STATE_NONE.
     */
    private fun mapPlaybackState(playbackState: PlayStateView) = when(playbackState.status) {
        PlaybackStatusView.PLAY -> PlaybackStateCompat.STATE_PLAYING
        PlaybackStatusView.PAUSE -> PlaybackStateCompat.STATE_PAUSED
        PlaybackStatusView.NEXT -> PlaybackStateCompat.STATE_SKIPPING_TO_NEXT
        PlaybackStatusView.PREV -> PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS
        PlaybackStatusView.STOP -> PlaybackStateCompat.STATE_STOPPED
        else -> PlaybackStateCompat.STATE_NONE
    }

    private fun rowToMetadata(row: BrowseRowView): MediaMetadataCompat {
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, row.name)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, row.detail1)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, row.detail2)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, row.link)

        // At this point lastMediaId still holds the previous link, because doOnNext updates it
        // afterward, so a track change clears the old cover until the new one loads.
        if(lastMediaId != row.link)
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, null)

        return metadataBuilder.build()
    }

    private fun updateMediaArt(key: String?,bitmap: Bitmap) {
        // Drops a bitmap whose track is no longer current, so a late download never shows the
        // wrong cover.
        if(lastMediaId != key)
            return
        // The builder still holds the current track's text fields, so only the art changes in the
        // rebuilt metadata.
        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
        val metadata = metadataBuilder.build()
        mediaSession.setMetadata(metadata)
    }

    private fun loadMediaArt(row: BrowseRowView) {
        // Cancels any art download still running for the previous track.
        bitmapLoadDisposable?.dispose()
        bitmapLoadDisposable = Single.just(row)
                .subscribeOn(AndroidSchedulers.mainThread())

                .observeOn(Schedulers.io())
                .map { Glide.with(context)
                        .asBitmap()
                        .load(it.albumArtUrlSmall)
                        .submit(144, 144)
                        .get()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap: Bitmap ->
                    Timber.v("loadBitmap: ${row.name}, size = " +
                            "(${bitmap.width} * ${bitmap.height})")
                    updateMediaArt(row.link, bitmap)
                }, {
                    // On failure the art stays cleared, and the error is only logged.
                    Timber.d(it,"loadBitmap: $row")
                })
    }
}
