/*
 * Holds color ints resolved from the current app theme and keeps them in step with the AppTheme
 * setting. The init block subscribes to AppThemeSection. Each emitted theme reruns bindColors,
 * which wraps the Context in the matching style and reads six attributes into the public fields.
 */
package de.talnedex.musicnavigator.ui

import android.content.Context
import android.util.TypedValue

import androidx.appcompat.view.ContextThemeWrapper

import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection
import de.talnedex.musicnavigator.domain.model.AppTheme

import io.reactivex.functions.Consumer

import javax.inject.Inject

import timber.log.Timber

class ThemeUtils
@Inject constructor(val context: Context, val appThemeSection: AppThemeSection) {

    // All six colors stay 0 until AppThemeSection first emits, and readers see whatever the latest
    // emission wrote.
    var activeColor: Int = 0
    var inactiveColor: Int = 0
    var screenBackgroundColor: Int = 0
    var albumArtFilterColor: Int = 0
    var sourceFilterColor: Int = 0
    var swgTintColor: Int = 0

    init {
        appThemeSection.get()
                .doOnNext(Consumer<AppTheme> { appTheme ->
                    bindColors(appTheme)
                })
                .subscribe()
    }

    private fun bindColors(appTheme: AppTheme) {
        Timber.v("bindColors: $appTheme")
        val contextThemeWrapper = ContextThemeWrapper(context,  getThemeResId(appTheme))
        val value = TypedValue()
        // One TypedValue is reused and each resolveAttribute overwrites its data, so each field is
        // copied right after its own lookup; true follows attribute references down to the final
        // value.
        contextThemeWrapper.theme.resolveAttribute(R.attr.activeColor, value, true)
        activeColor = value.data
        contextThemeWrapper.theme.resolveAttribute(R.attr.inactiveColor, value, true)
        inactiveColor = value.data
        contextThemeWrapper.theme.resolveAttribute(R.attr.screenBackgroundColor, value, true)
        screenBackgroundColor = value.data
        contextThemeWrapper.theme.resolveAttribute(R.attr.albumArtFilterColor, value, true)
        albumArtFilterColor = value.data
        contextThemeWrapper.theme.resolveAttribute(R.attr.sourceItemFilterColor, value, true)
        sourceFilterColor = value.data
        contextThemeWrapper.theme.resolveAttribute(R.attr.swgTint, value, true)
        swgTintColor = value.data
    }

    private fun getThemeResId(theme: AppTheme): Int {
        // The when has no else branch, so a new AppTheme value fails to compile until it is given
        // a style here.
        return when(theme) {
            AppTheme.DARK -> R.style.AppTheme_Dark
            AppTheme.LIGHT -> R.style.AppTheme_Light
        }
    }

}
