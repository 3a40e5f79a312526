package de.talnedex.musicnavigator.ui.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import de.talnedex.musicnavigator.ui.R

/**
 * Shown while the startup is in SPLASH; StartupActivity replaces it when the splash timer ends.
 */
class SplashFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_splash, container, false)
}
