/*
 * Runs the media playback controls as a foreground service, started through an intent action that
 * carries the current and maximum volume as extras. A start builds the media session with its
 * volume provider, then the notification manager, then the broadcast receiver for notification
 * buttons, and finally puts the service in the foreground and begins session updates. The
 * notification manager, the receiver and the foreground step all read the session's controller, so
 * that controller must exist first. A flowable reporting whether the player service is active
 * stops this service when it emits false. Destruction tears everything down, with guards for parts
 * that were never created.
 */
package de.talnedex.musicnavigator.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.VolumeProviderCompat

import dagger.android.DaggerService

import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlayQueue
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume
import de.talnedex.musicnavigator.domain.interactor.device.VolumeDown
import de.talnedex.musicnavigator.domain.interactor.device.VolumeUp
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayState
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive
import de.talnedex.musicnavigator.domain.interactor.queue.GetLocalQueueCurrentRow
import de.talnedex.musicnavigator.domain.interactor.queue.HasAvailableSkips
import de.talnedex.musicnavigator.domain.interactor.queue.InvokeLocalQueueAction
import de.talnedex.musicnavigator.presentation.ApplicationViewModel
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

/**
 * Service to handle the playback controls via
 * - MediaSession/MediaController
 * - VolumeProvider
 * - Notification/[PlaybackNotificationManager] with dispatching custom actions via [BroadcastReceiver]
 *
 */
class PlaybackControlService : DaggerService() {

    /**
     * Used only when the task is removed, to stop the application-level playback.
     */
    @Inject
    lateinit var applicationViewModel : ApplicationViewModel

    //UseCases
    @Inject
    lateinit var getLocalQueueCurrentRow : GetLocalQueueCurrentRow
    /**
     * The queue and play-state use cases are passed on to MNMediaSessionController and are not
     * called directly here.
     */
    @Inject
    lateinit var getPlayState: GetPlayState
    /**
     * Observed in listenForUpdates; a false emission stops the service.
     */
    @Inject
    lateinit var isServiceActive : GetPlayerServiceActive
    /**
     * The three volume use cases are passed on to MNVolumeProvider.
     */
    @Inject
    lateinit var getVolume: GetVolume
    @Inject
    lateinit var hasAvailableSkips: HasAvailableSkips
    @Inject
    lateinit var browsePlayQueue: BrowsePlayQueue
    @Inject
    lateinit var invokeLocalQueueAction : InvokeLocalQueueAction
    @Inject
    lateinit var volumeUp: VolumeUp
    @Inject
    lateinit var volumeDown: VolumeDown

    /**
     * Null until start runs, so disposeUsecases uses a safe call when the service is stopped
     * without having been started.
     */
    private var disposable : CompositeDisposable? = null

    /**
     * Guards unregisterReciever so a receiver is only unregistered while it is registered, and
     * never twice.
     */
    private var isRegistered = false
    /**
     * The [BroadcastReceiver] to handle the MediaSession's custom actions
     */
    private lateinit var actionBroadcastReceiver: NotificationActionReceiver

    /**
     * Placeholder [VolumeProviderCompat] until [initMediaSession] sets the real one.
     */
    private var volumeProvider : VolumeProviderCompat = object : VolumeProviderCompat(0, 0, 0) {}

    /**
     * Controller of the MediaSession, used by the notification and the action receiver
     */
    private lateinit var mediaSessionController : MNMediaSessionController

    /**
     * Built only after the session controller exists, because its constructor reads that
     * controller.
     */
    private lateinit var playbackNotificationManager: PlaybackNotificationManager

    /**
     * Initializes the MediaSession with [VolumeProviderCompat] and [MediaControllerCompat]
     */
    private fun initMediaSession(currentVolume : Int, maxVolume : Int) {
        // The real provider replaces the placeholder before the session is built, so the session
        // gets it and disposeUsecases can later release it.
        volumeProvider = getVolumeProvider(currentVolume,maxVolume)
        mediaSessionController = MNMediaSessionController(context = applicationContext,
            getLocalQueueCurrentRow = getLocalQueueCurrentRow,
            getPlayState = getPlayState,
            hasAvailableSkips = hasAvailableSkips,
            browsePlayQueue = browsePlayQueue,
            invokeLocalQueueAction = invokeLocalQueueAction)
        mediaSessionController.initMediaSession(volumeProvider)
    }

    private fun initNotificationManager() {
        // Uses the service itself as context, while the session controller receives the
        // application context.
        playbackNotificationManager = PlaybackNotificationManager(
            context = this,
            mediaSessionController = mediaSessionController.controller,
            notificationChannelId = NOTIFICATION_CHANNEL_ID,
            notificationId = SERVICE_ID)
    }

    private fun getVolumeProvider(currentVolume: Int, maxVolume: Int) : VolumeProviderCompat{
        // A max of 0 means the extras were missing or empty, because onStartCommand defaults both
        // to 0. For example, an intent with no extras gives start(0, 0), which yields a provider
        // at 50 of 100, while extras of 12 and 30 yield 12 of 30.
        return if (maxVolume == 0) {
            MNVolumeProvider(
                currentVolume = 50,
                maxVolume = 100,
                volumeUp = volumeUp,
                volumeDown = volumeDown,
                getVolume = getVolume
            )
        } else {
            MNVolumeProvider(
                currentVolume = currentVolume,
                maxVolume = maxVolume,
                volumeUp = volumeUp,
                volumeDown = volumeDown,
                getVolume = getVolume
            )
        }
    }

    /**
     * Binding is not supported
     */
    override fun onBind(intent: Intent?): IBinder? {
        // Any bind attempt fails with this exception, so the service can only be driven through
        // startService intents.
        throw UnsupportedOperationException("PlaybackControlService can't be bond")
    }

    /**
     * Called by calling Context.startService()
     * Information about max volume and current volume comes via [Intent]-extras
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.v("onStartCommand: ${intent?.action}")
        // A null intent or any other action leaves the service as it is.
        when(intent?.action) {
            ACTION_START_SERVICE -> {
                val startVolume = intent.getIntExtra(ARG_CURRENT_VOLUME, 0)
                val maxVolume = intent.getIntExtra(ARG_MAX_VOLUME, 0)
                start(startVolume,maxVolume)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Stops the playbackNotificationManager and mediaSessionController
     */
    override fun onDestroy() {
        Timber.d("onDestroy: ")
        // Each teardown step is guarded, so this also works when the service is destroyed before
        // ACTION_START_SERVICE arrived.
        stop()
    }

    override fun onCreate() {
        Timber.d("onCreate: ")
        super.onCreate()
    }

    /**
     * Runs when the app's task is removed, for instance swiped from recents; playback is stopped
     * through the view model before the default handling.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        Timber.d("onTaskRemoved: ")
        applicationViewModel.stop()
        super.onTaskRemoved(rootIntent)
    }

    private fun start(startVolume: Int, maxVolume: Int) {
        Timber.d("start: ")
        // initMediaSession must run first: the notification manager, the receiver and toForeground
        // all read mediaSessionController.controller, which is lateinit.
        // A repeated start keeps the session, receiver and notification of the first one: release()
        // disposes the injected use cases for good, so they could not feed a second session.
        if(::mediaSessionController.isInitialized) return
        initMediaSession(startVolume,maxVolume)
        initNotificationManager()
        // A fresh container for each start, disposed in disposeUsecases.
        disposable = CompositeDisposable()
        listenForUpdates()
        registerReceiver()
        toForeground()
    }

    private fun listenForUpdates() {

        // When the flowable emits false, stopSelf ends the service, and onDestroy then calls stop
        // for the full teardown.
        isServiceActive.execute(object : LogErrorFlowableObserver<Boolean>(){
            override fun onNext(isServiceActive: Boolean) {
                if(!isServiceActive) {
                    stopSelf()
                }
            }
        })
    }

    private fun registerReceiver() {
        Timber.v("registerReceiver: ")
        // The receiver keeps the session's controller, so button presses act on the same session
        // the notification shows.
        actionBroadcastReceiver = NotificationActionReceiver(mediaSessionController.controller)
        IntentFilter().apply {
            addAction(ACTION_TOGGLE_PLAYBACK)
            addAction(ACTION_PREV_TRACK)
            addAction(ACTION_NEXT_TRACK)
            addAction(ACTION_STOP_PLAYBACK)
            // Inside apply, this is the IntentFilter; the call resolves to the service's
            // Context.registerReceiver, not to the private no-argument method of the same name.
            registerReceiver(actionBroadcastReceiver,this)
        }
        isRegistered = true
    }

    private fun toForeground() {
        // Notification channels exist only from Android O, and the notification must have its
        // channel before it is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            playbackNotificationManager.createNotificationChannel()
        }
        // startForeground needs a notification immediately, so this one is posted first and
        // session updates start afterwards.
        val notification = playbackNotificationManager.getDummyNotification()
        // Only from Android Q can the foreground type be declared as media playback through this
        // overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            startForeground(SERVICE_ID,notification,ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        }else {
            startForeground(SERVICE_ID, notification)
        }
        // Called last, once the service is in the foreground and the receiver is listening.
        mediaSessionController.startMediaSessionUpdates()
    }

    /**
     * Unregister the [actionBroadcastReceiver]
     */
    private fun unregisterReciever() {
        Timber.v("unregisterReciever: ${::actionBroadcastReceiver.isInitialized}")
        // The lateinit check prevents an access exception when start never ran.
        if(::actionBroadcastReceiver.isInitialized && isRegistered){
            Timber.v("unregisterReciever: unregisterReceiver")
            unregisterReceiver(actionBroadcastReceiver)
            isRegistered = false
        }
    }

    private fun disposeUsecases() {
        isServiceActive.dispose()
        (volumeProvider as? MNVolumeProvider)?.release()
        disposable?.dispose()
    }

    private fun stop() {
        Timber.d("stop: ")
        // Both checks matter because stop runs from onDestroy even if start never initialized
        // these fields.
        if(::playbackNotificationManager.isInitialized) playbackNotificationManager.unregisterAndRemoveNotification()
        if(::mediaSessionController.isInitialized) mediaSessionController.release()
        disposeUsecases()
        unregisterReciever()
        // Passing true also removes the foreground notification.
        stopForeground(true)
        stopSelf()
        Timber.d("stop: done")
    }

    /**
     * Maps the notification button broadcasts onto the session's transport controls.
     */
    inner class NotificationActionReceiver(private val controller : MediaControllerCompat) : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.d("onReceive: ${intent?.action}")
            // Broadcasts with no action are ignored, and unknown actions match no branch.
            intent?.action?.let { action ->
                when(action){
                    ACTION_TOGGLE_PLAYBACK -> {
                        Timber.v("onReceive: TOGGLE_PLAYBACK")
                        val currentState = controller.playbackState
                        // Any state other than STATE_PLAYING, such as paused, stopped or
                        // buffering, leads to play; the same button therefore toggles.
                        if(currentState.state == PlaybackStateCompat.STATE_PLAYING) {
                            controller.transportControls.pause()
                        }else {
                            controller.transportControls.play()
                        }
                    }
                    ACTION_STOP_PLAYBACK -> {
                        Timber.v("onReceive: STOP_PLAYBACK")
                        controller.transportControls.stop()
                    }
                    ACTION_NEXT_TRACK -> {
                        Timber.v("onReceive: NEXT_TRACK")
                        controller.transportControls.skipToNext()
                    }
                    ACTION_PREV_TRACK -> {
                        Timber.v("onReceive: PREV_TRACK")
                        controller.transportControls.skipToPrevious()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Used as both the startForeground id and the notification manager's notificationId, so
         * both refer to the same notification.
         */
        const val SERVICE_ID =  42

        /** ID to create a NotificationChannel */
        const val NOTIFICATION_CHANNEL_ID = "ta.musicnavigator.playbackControl"

        /**
         * The receiver's filter subscribes to these four action strings, and onReceive matches on
         * them.
         */
        const val ACTION_TOGGLE_PLAYBACK = "ta.musicnavigator.toggle_playback"
        const val ACTION_STOP_PLAYBACK = "ta.musicnavigator.stop_playback"
        const val ACTION_PREV_TRACK = "ta.musicnavigator.prev_track"
        const val ACTION_NEXT_TRACK = "ta.musicnavigator.next_track"
        const val ACTION_OPEN_PLAYSCREEN = "ta.musicnavigator.open_playscreen"
        /**
         * The only action that onStartCommand acts on.
         */
        const val ACTION_START_SERVICE = "ta.musicnavigator.start_service"

        /**
         * Extra keys read in onStartCommand; a missing key defaults to 0, which selects the 50 of
         * 100 fallback.
         */
        const val ARG_CURRENT_VOLUME = "currentVolume"
        const val ARG_MAX_VOLUME = "maxVolume"
    }
}
