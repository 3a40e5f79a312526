/*
 * Binds the Cling Android UPnP service on demand and hands it out as a Single, with a boolean lock
 * stream that keeps bind calls from overlapping a bind or shutdown already in progress. bind()
 * waits for the lock to read false. Then, under this object's monitor, it creates a pending
 * SingleSubject and starts the Android binding if none exists. onServiceConnected completes that
 * subject and releases the lock. unbind() interrupts threads named "cling…", unbinds, and holds
 * the lock for two seconds so that a following bind() waits.
 */
package de.talnedex.musicnavigator.upnp

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UpnpServiceConnection @Inject constructor(
    val context: Context
) : ServiceConnection {
    /**
     * True while a binding or shutdown is in progress. It starts false, so the first bind()
     * proceeds at once.
     */
    private val bindingLock = BehaviorSubject.createDefault(false)
    private var shutdownDelayDisposable: Disposable? = null

    /**
     * Null means not bound. A non-null subject is either pending or already holds the service, so
     * every bind() caller shares it.
     */
    var upnpService: SingleSubject<AndroidUpnpService>? = null

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        Timber.v("onServiceConnected: ")
        upnpService?.onSuccess(service as AndroidUpnpService)
        // Releases bind() callers that queued behind createService.
        bindingLock.onNext(false)
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        Timber.v("onServiceDisconnected: ")
        upnpService = null
        bindingLock.onNext(false)
    }

    /**
     * The BehaviorSubject replays its latest value, so when the lock is already false this emits
     * at once; otherwise it waits for the next false.
     */
    fun bind(): Single<AndroidUpnpService> = bindingLock
        .filter { !it }
        .firstOrError()
        .flatMap {
            Timber.d("Bind AndroidUpnpService: service is null = ${upnpService == null}")
            // Checking and creating under one lock stops two concurrent bind() calls from each
            // calling bindService.
            synchronized(this) {
                if (upnpService == null) createService()
                upnpService
            }
        }

    fun unbind() = Completable.fromCallable {
        Timber.d("Unbind AndroidUpnpService")
        cleanupClingThreads()
        // Only a connection that was actually bound is unbound, since Android's unbindService
        // rejects an unknown connection.
        if (upnpService != null) {
            startShutdownDelay()
            context.unbindService(this)
            upnpService = null
        }
    }

    private fun createService() {
        // The lock is set before bindService so that other bind() calls wait until
        // onServiceConnected releases it.
        bindingLock.onNext(true)
        upnpService = SingleSubject.create()
        context.bindService(
            Intent(context, AndroidUpnpServiceImpl::class.java),
            this,
            Context.BIND_AUTO_CREATE)
    }

    private fun startShutdownDelay() {
        // keeps bind() waiting for 2 seconds after an unbind
        shutdownDelayDisposable?.dispose()
        // Disposing any earlier timer restarts the two-second window, so repeated unbinds extend
        // the wait.
        shutdownDelayDisposable = Completable
            .timer(2000, TimeUnit.MILLISECONDS)
            .doOnSubscribe {
                bindingLock.onNext(true)
            }
            .doOnComplete {
                bindingLock.onNext(false)
            }
            .subscribe()
    }

    private fun cleanupClingThreads() {
        val threads = Thread.getAllStackTraces().keys.filter {
            it.name.startsWith("cling")
        }
        threads.forEach {
            Timber.d("Killing thread #${it.id} ${it.name}")
            try {
                // Interrupt only requests a stop. Errors are logged so that the remaining threads
                // are still processed.
                it.interrupt()
            } catch (e: Exception) {
                Timber.e(e, "Interrupting Cling thread is failed")
            }
        }
    }
}
