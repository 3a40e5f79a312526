/*
 * Builds the Dagger component and injects this class's fields, then sets up logging, the
 * debug-only LanviZa library and the global RxJava error handler. ApplicationViewModel is attached
 * to the process lifecycle, so it sees the whole app move between foreground and background. Each
 * true value from GetPlayerServiceActive starts PlaybackControlService, passing the last known
 * volume when the view model has one.
 */
package de.talnedex.musicnavigator.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.lifecycle.ProcessLifecycleOwner

import com.lanviza.LanviZa

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.LogEnabledSetting
import de.talnedex.musicnavigator.presentation.ApplicationViewModel
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver
import de.talnedex.musicnavigator.ui.injection.DaggerApplicationComponent
import de.talnedex.musicnavigator.ui.logging.FileLoggingTree
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

import javax.inject.Inject

import timber.log.Timber

class MusicNavigatorApplication : DaggerApplication() {

    @Inject
    lateinit var applicationViewModel: ApplicationViewModel

    @Inject
    lateinit var logEnabled: LogEnabledSetting

    @Inject
    lateinit var isServiceActive: GetPlayerServiceActive

    /**
     * One component for the base class's injection and for setupDagger's.
     */
    private val component by lazy { DaggerApplicationComponent.builder().application(this).build() }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = component

    /**
     * Injection must run first, because the later steps read lateinit fields that throw
     * UninitializedPropertyAccessException until they are set. super.onCreate() injects only the
     * DaggerApplication members; setupDagger fills this class's from the same component.
     */
    override fun onCreate() {
        super.onCreate()
        setupDagger()
        setupTimber()
        setupLanviZa()
        setupErrorHandlers()
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(applicationViewModel)

        // Only true values act; false leaves a running service alone, and each repeated true calls
        // startControlService again.
        isServiceActive.execute(object : LogErrorFlowableObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                if (t) {
                    startControlService()
                }
            }
        })
    }

    private fun setupDagger() {
        component.inject(this)
    }

    private fun setupTimber() {
        // Runs for every emitted setting value. uprootAll comes first in both branches, so
        // enabling logging twice does not plant two file trees, and disabling it removes every
        // planted tree.
        logEnabled.get().subscribe(Consumer { logEnabled ->
            val s = "logEnabled = $logEnabled, debug = ${BuildConfig.DEBUG}"
            println(s)
            if (logEnabled) {
                Timber.uprootAll()
                Timber.plant(FileLoggingTree(this))
            } else {
                Timber.uprootAll()
            }
        })
    }

    private fun setupLanviZa() {
        // The library starts only when the build type is exactly debug.
        if (BuildConfig.BUILD_TYPE == "debug") {
            LanviZa.begin(this, "YOUR_LANVIZA_APP_TOKEN")
        }
    }

    private fun setupErrorHandlers() {
        // UndeliverableException comes from an error that occurs after its subscriber is gone, so
        // it is only logged; any other error is rethrown toward the thread's uncaught exception
        // handler.
        RxJavaPlugins.setErrorHandler(Consumer<Throwable> { e ->
            when (e) {
                is UndeliverableException -> Timber.e(e, "RxJava/defaultErrorHandler: ${e.message}")
                else -> throw e
            }
        })
    }

    private fun startControlService() {
        Timber.d("startControlService: PlaybackControlService")
        val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses
        // Logs the importance of the first running process next to IMPORTANCE_FOREGROUND; the
        // value does not change how the service is started.
        processes.firstOrNull()?.let { Timber.d("startControlService: " + it.importance + ", foreground = ${ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND}") }
        val intent = Intent(this, PlaybackControlService::class.java)
        intent.action = "ta.musicnavigator.start_service"
        // The volume extras are added only when a volume has been recorded; otherwise the intent
        // carries just the action.
        applicationViewModel.lastVolumeInfo?.let { lastVolumeInfo ->
            intent.putExtra("currentVolume", lastVolumeInfo.level)
            intent.putExtra("maxVolume", lastVolumeInfo.maxLevel)
        }
        // From Android 8.0 a background app may not use startService, so startForegroundService is
        // used, and the service must then call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

}
