/*
 * Empty Dagger module installed for ConfiguredDevicesDialog's subcomponent; it adds no bindings.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main.sources

import dagger.Module

@Module
class ConfiguredDevicesModule
