/*
 * Empty Dagger module installed in PlayFragment's subcomponent; it declares no bindings.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main.play

import dagger.Module

@Module
class PlayFragmentModule
