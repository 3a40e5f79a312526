/*
 * Turns CarusoInfoReply messages into values on per-setting BehaviorSubjects. handle() switches on
 * the reply's info id, picks a parser for that kind of value (plain string, device id, encrypted
 * string, streaming quality or language), and emits the result on the matching subject. Because
 * each subject replays its latest value, consumers can subscribe before or after the reply
 * arrives. reset() pushes the UNDEFINED_INFO marker onto the nine string subjects, while the
 * quality and language subjects keep their last values.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso

import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.CarusoInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.DeviceLanguageInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.InfoId
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.StreamingQuality
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.StreamingQualityInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.StringInfo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class CarusoInfoHandler @Inject constructor() {
    /**
     * None of these subjects starts with a value, so a subscriber sees nothing until the first
     * matching reply or a reset() call.
     */
    val rootUrlSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val secretSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val deviceIdSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val tidalUserSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val tidalPasswordSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val qobuzUserSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val qobuzPasswordSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val deezerUserSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val deezerPasswordSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val streamingQualitySubject: BehaviorSubject<StreamingQuality> = BehaviorSubject.create()
    val deviceLanguageSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Ids without a branch are ignored silently. Each branch names its target subject, so
     * supporting a new id needs both a new subject and a new branch here.
     */
    fun handle(reply: CarusoInfoReply) {
        when (reply.infoId) {
            InfoId.AIRABLE_ROOT_URL ->
                handleStringReply(rootUrlSubject, reply)
            InfoId.AIRABLE_SECRET ->
                handleEncryptedReply(secretSubject, reply)
            InfoId.DEVICE_ID ->
                handleDeviceIdReply(deviceIdSubject, reply)
            InfoId.TIDAL_USER ->
                handleStringReply(tidalUserSubject, reply)
            InfoId.TIDAL_PASSWORD ->
                handleEncryptedReply(tidalPasswordSubject, reply)
            InfoId.QOBUZ_USER ->
                handleStringReply(qobuzUserSubject, reply)
            InfoId.QOBUZ_PASSWORD ->
                handleEncryptedReply(qobuzPasswordSubject, reply)
            InfoId.DEEZER_USER ->
                handleStringReply(deezerUserSubject, reply)
            InfoId.DEEZER_PASSWORD ->
                handleEncryptedReply(deezerPasswordSubject, reply)
            InfoId.STREAM_QUALITY ->
                handleStreamQualityReply(reply)
            InfoId.DEVICE_LANGUAGE ->
                handleDeviceLanguageReply(reply)
            else -> {
            }
        }
    }

    private fun handleStringReply(subject: BehaviorSubject<String>, reply: CarusoInfoReply) {
        val string = StringInfo.parse(reply.infoData)
        println("CarusoInfoHandler: handleStringReply ${reply.infoId}: [$string]")
        subject.onNext(string)
    }

    /**
     * Colons are stripped before emitting, so a parsed value "AA:BB:CC" is emitted as "AABBCC".
     */
    private fun handleDeviceIdReply(subject: BehaviorSubject<String>, reply: CarusoInfoReply) {
        val string = StringInfo.parse(reply.infoData)
            .replace(":", "")
        println("CarusoInfoHandler: handleDeviceIdReply ${reply.infoId}: [$string]")
        subject.onNext(string)
    }

    /**
     * Works like handleStringReply, except that the payload goes through
     * StringInfo.parseAndDecrypt before it is emitted.
     */
    private fun handleEncryptedReply(subject: BehaviorSubject<String>, reply: CarusoInfoReply) {
        val string = StringInfo.parseAndDecrypt(reply.infoData)
        // The decrypted value is a secret and is not printed
        println("CarusoInfoHandler: handleEncryptedReply ${reply.infoId}")
        subject.onNext(string)
    }

    /**
     * The quality and language values are parsed into typed values and emitted without logging,
     * and reset() leaves both of these subjects untouched.
     */
    private fun handleStreamQualityReply(reply: CarusoInfoReply) {
        streamingQualitySubject.onNext(StreamingQualityInfo.parse(reply.infoData))
    }

    private fun handleDeviceLanguageReply(reply: CarusoInfoReply) {
        deviceLanguageSubject.onNext(DeviceLanguageInfo.parse(reply.infoData))
    }

    /**
     * Emits the marker instead of clearing, because a BehaviorSubject always replays its last
     * value. Subscribers must compare against UNDEFINED_INFO to tell a reset apart from real data.
     */
    fun reset() {
        rootUrlSubject.onNext(UNDEFINED_INFO)
        secretSubject.onNext(UNDEFINED_INFO)
        deviceIdSubject.onNext(UNDEFINED_INFO)
        tidalUserSubject.onNext(UNDEFINED_INFO)
        tidalPasswordSubject.onNext(UNDEFINED_INFO)
        qobuzUserSubject.onNext(UNDEFINED_INFO)
        qobuzPasswordSubject.onNext(UNDEFINED_INFO)
        deezerUserSubject.onNext(UNDEFINED_INFO)
        deezerPasswordSubject.onNext(UNDEFINED_INFO)
    }

    companion object {
        /**
         * This is an ordinary string, so a reply carrying the same text cannot be told apart from
         * a reset.
         */
        const val UNDEFINED_INFO = "undefined"
    }
}
