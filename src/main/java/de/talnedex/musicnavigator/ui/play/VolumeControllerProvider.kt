/*
 * Builds a VolumeController for a given fragment and view model, and can itself be obtained
 * through injection.
 */
package de.talnedex.musicnavigator.ui.play

import androidx.fragment.app.Fragment

import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModel

import javax.inject.Inject

class VolumeControllerProvider @Inject constructor() {

  fun getVolumeController(fragment: Fragment, playVolumeViewModel: PlayVolumeViewModel): VolumeController {
    return VolumeController(fragment, playVolumeViewModel)
  }

}
