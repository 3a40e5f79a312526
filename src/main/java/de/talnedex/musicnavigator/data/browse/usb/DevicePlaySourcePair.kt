/*
 * Combines a player device and a play source into one Kotlin Pair, as an RxJava two-input combiner
 * function.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity

import io.reactivex.functions.BiFunction

import kotlin.Pair

object DevicePlaySourcePair
    : BiFunction<PlayerDeviceEntity, PlaySourceEntity, Pair<PlayerDeviceEntity, PlaySourceEntity>> {
    override fun apply(device: PlayerDeviceEntity, source: PlaySourceEntity): Pair<PlayerDeviceEntity, PlaySourceEntity> {
        // The device comes first and the source second, matching the argument order.
        return device to source
    }
}
