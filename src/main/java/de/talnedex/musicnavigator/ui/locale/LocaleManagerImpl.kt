/*
 * Turns the Android system locale into one of a few language tags and keeps that tag current while
 * the app runs. The subject is seeded at construction and refreshed in onAppStart. After that, a
 * receiver for locale-change broadcasts, registered in onAppStart and removed in onAppStop, pushes
 * each new value. getCurrentLocale only reads the subject's latest value.
 */
package de.talnedex.musicnavigator.ui.locale

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import de.talnedex.musicnavigator.domain.repository.LocaleManager

import io.reactivex.subjects.BehaviorSubject

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class LocaleManagerImpl @Inject constructor(
    private val context: Context
) : LocaleManager {

    companion object {
        const val DEFAULT_LANGUAGE = "en-US"
        val SUPPORTED_LANGUAGES = mapOf(
            "en" to "en-US",
            "de" to "de-DE",
            "it" to "it-IT",
            "fr" to "fr-FR",
            "ko" to "kr-KR"
        )
    }

    /**
     * Guards onAppStop, because Android throws when asked to unregister a receiver that is not
     * registered.
     */
    private var recieverRegistered = false
    /**
     * The subject is seeded at creation, so the non-null assertion in getCurrentLocale holds even
     * before onAppStart.
     */
    private val localeSubject = BehaviorSubject.createDefault(getDeviceLocale())
    private val localeBroadcastReceiver = LocaleBroadcastReceiver()

    override fun getCurrentLocale(): String {
        Timber.v("getCurrentLocale: ${localeSubject.value}")
        return localeSubject.value!!
    }

    override fun onAppStart() {
        // The locale is read again first, because a change made while stopped was never received.
        localeSubject.onNext(getDeviceLocale())
        context.registerReceiver(localeBroadcastReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_LOCALE_CHANGED)
        })
        recieverRegistered = true
    }

    override fun onAppStop() {
        if (recieverRegistered) {
            context.unregisterReceiver(localeBroadcastReceiver)
            recieverRegistered = false
        }
    }

    private fun getDeviceLocale(): String {
        val locale = getLocale(context)
        // Only the language part is compared. A German-Austria locale has language de and maps to
        // de-DE, while Spanish (es) is not listed and falls back to en-US.
        return if (SUPPORTED_LANGUAGES.keys.contains(locale.language))
            SUPPORTED_LANGUAGES.getValue(locale.language)
        else DEFAULT_LANGUAGE
    }

    @Suppress("DEPRECATION")
    private fun getLocale(context: Context): Locale {
        // API 24 and up report a prioritized locale list, of which only the first entry is used.
        // Older versions expose one deprecated locale field, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.resources.configuration.locales[0]
        } else {
            return context.resources.configuration.locale
        }
    }

    inner class LocaleBroadcastReceiver: BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action == Intent.ACTION_LOCALE_CHANGED) {
                val locale = getDeviceLocale()
                Timber.v("LocaleChanged/onReceive: $locale")
                localeSubject.onNext(locale)
            }
        }
    }
}
