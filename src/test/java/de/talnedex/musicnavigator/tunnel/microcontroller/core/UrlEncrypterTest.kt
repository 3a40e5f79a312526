/*
 * Checks that UrlEncrypter XORs text with a key stream whose position is kept in the instance, so
 * a matching decrypt has to start from a fresh instance.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class UrlEncrypterTest {

    @Test
    fun `text and its terminator are xored with the key stream`() {
        assertArrayEquals(uByteArrayOf(0x11, 0x5A, 0xFF, 0x4E), UrlEncrypter().encryptUrl("abc"))
    }

    @Test
    fun `the key stream goes on across calls of one instance`() {
        val encrypter = UrlEncrypter()
        encrypter.encryptUrl("a", false)

        // 0x38 is 0x62 xor 0x5A, the key byte that "b" met in the first test, so the stream went
        // on from the earlier call.
        assertArrayEquals(uByteArrayOf(0x62 xor 0x38), encrypter.encryptUrl("b", false))
    }

    @Test
    fun `a fresh instance decrypts what another encrypted`() {
        val url = "http://127.0.0.1/stream?id=42"

        assertEquals(url, UrlEncrypter().decrypt(UrlEncrypter().encryptUrl(url, false)))
    }
}
