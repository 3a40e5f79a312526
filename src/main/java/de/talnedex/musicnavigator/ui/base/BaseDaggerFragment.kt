package de.talnedex.musicnavigator.ui.base

import dagger.android.support.DaggerFragment

/**
 * A fragment injected by Dagger in onAttach (DaggerFragment calls AndroidSupportInjection.inject).
 */
abstract class BaseDaggerFragment : DaggerFragment() {

    /**
     * Without a context the fragment counts as being on a phone.
     */
    protected fun screenMode(): ScreenMode = context?.screenMode() ?: ScreenMode.PHONE
}
