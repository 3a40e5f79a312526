/*
 * Computes a 32-bit hash of a string's bytes and a seed. hash loads the bytes twelve at a time
 * into the three state fields and stirs them with mix after each full block. It then adds the last
 * one to twelve bytes and finishes with finalMix, returning stateC alone. The state lives in the
 * singleton and is shared by hash, mix and finalMix; hash resets it at the start of every call.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

// lookup3-style hash over the UTF-8 bytes of a string; the mixing state is kept in the fields below.
object Hash {

    const val NO_STREAM = 633259780

    private var stateA = 0
    private var stateB = 0
    private var stateC = 0


    fun hash(url: String, initval: Int): Int {
        // toByteArray uses UTF-8, so a non-ASCII character adds two or more bytes.
        val data = url.toByteArray()
        var length = data.size
        var index = 0
        // The sum is taken in Long and cut to the low 32 bits, so both seed and length shift the
        // start; seed 1 with n bytes starts the same as seed 0 with n+1 bytes.
        val init = (0xDEADBEAF.toLong() + length.toLong() + initval.toLong()).toInt()
        stateA = init
        stateB = init
        stateC = init

        // Runs only while more than 12 bytes remain, so the final 1 to 12 bytes always go through
        // the tail and finalMix. Example: 25 bytes take two passes (25, 13) and leave 1; 24 bytes
        // take one pass and leave a full 12.
        while (length > 12) {
            // Each word packs four bytes little-endian, first byte lowest. Byte.toInt
            // sign-extends, so a byte of 0x80 or above adds a negative value (0xC3 gives -61),
            // which also changes the word's higher bytes. Int overflow wraps silently.
            stateA += data[index + 0].toInt() + (data[index + 1].toInt() shl 8) + (data[index + 2].toInt() shl 16) + (data[index + 3].toInt() shl 24)
            stateB += data[index + 4].toInt() + (data[index + 5].toInt() shl 8) + (data[index + 6].toInt() shl 16) + (data[index + 7].toInt() shl 24)
            stateC += data[index + 8].toInt() + (data[index + 9].toInt() shl 8) + (data[index + 10].toInt() shl 16) + (data[index + 11].toInt() shl 24)
            mix()
            length -= 12
            index += 12
        }
        // Each case adds the remaining tail bytes in the loop's little-endian layout; absent high
        // bytes add nothing. The order of the additions inside a case does not change the sums.
        when (length) {
            12 -> {
                stateC += (data[index + 11].toInt() shl 24)
                stateC += (data[index + 10].toInt() shl 16)
                stateC += (data[index + 9].toInt() shl 8)
                stateC += data[index + 8].toInt()

                stateB += (data[index + 7].toInt() shl 24)
                stateB += (data[index + 6].toInt() shl 16)
                stateB += (data[index + 5].toInt() shl 8)
                stateB += data[index + 4].toInt()

                stateA += (data[index + 3].toInt() shl 24)
                stateA += (data[index + 2].toInt() shl 16)
                stateA += (data[index + 1].toInt() shl 8)
                stateA += data[index + 0].toInt()
            }
            11 -> {
                stateC += (data[index + 10].toInt() shl 16)
                stateC += (data[index + 9].toInt() shl 8)
                stateC += data[index + 8].toInt()

                stateB += (data[index + 7].toInt() shl 24)
                stateB += (data[index + 6].toInt() shl 16)
                stateB += (data[index + 5].toInt() shl 8)
                stateB += data[index + 4].toInt()

                stateA += (data[index + 3].toInt() shl 24)
                stateA += (data[index + 2].toInt() shl 16)
                stateA += (data[index + 1].toInt() shl 8)
                stateA += data[index + 0].toInt()
            }
            10 -> {
                stateC += (data[index + 9].toInt() shl 8)
                stateC += data[index + 8].toInt()

                stateB += (data[index + 7].toInt() shl 24)
                stateB += (data[index + 6].toInt() shl 16)
                stateB += (data[index + 5].toInt() shl 8)
                stateB += data[index + 4].toInt()

                stateA += (data[index + 3].toInt() shl 24)
                stateA += (data[index + 2].toInt() shl 16)
                stateA += (data[index + 1].toInt() shl 8)
                stateA += data[index + 0].toInt()
            }
            9 -> {
                stateC += data[index + 8].toInt()

                stateB += (data[index + 7].toInt() shl 24)
                stateB += (data[index + 6].toInt() shl 16)
                stateB += (data[index + 5].toInt() shl 8)
                stateB += data[index + 4].toInt()

                stateA += (data[index + 3].toInt() shl 24)
                stateA += (data[index + 2].toInt() shl 16)
                stateA += (data[index + 1].toInt() shl 8)
                stateA += data[index + 0].toInt()
            }
            8 -> {
                stateB += (data[index + 7].toInt() shl 24)
                stateB += (data[index + 6].toInt() shl 16)
                stateB += (data[index + 5].toInt() shl 8)
                stateB += data[index + 4].toInt()

                stateA += (data[index + 3].toInt() shl 24)
                stateA += (data[index + 2].toInt() shl 16)
                stateA += (data[index + 1].toInt() shl 8)
                stateA += data[index + 0].toInt()
            }
            7 -> {
                stateB += (data[index + 6].toInt() shl 16)
                stateB += (data[index + 5].toInt() shl 8)
                stateB += data[index + 4].toInt()

                stateA += (data[index + 3].toInt() shl 24)
                stateA += (data[index + 2].toInt() shl 16)
                stateA += (data[index + 1].toInt() shl 8)
                stateA += data[index + 0].toInt()
            }
            6 -> {
                stateB += (data[index + 5].toInt() shl 8)
                stateB += data[index + 4].toInt()

                stateA += (data[index + 3].toInt() shl 24)
                stateA += (data[index + 2].toInt() shl 16)
                stateA += (data[index + 1].toInt() shl 8)
                stateA += data[index + 0].toInt()
            }
            5 -> {
                stateB += data[index + 4].toInt()

                stateA += (data[index + 3].toInt() shl 24)
                stateA += (data[index + 2].toInt() shl 16)
                stateA += (data[index + 1].toInt() shl 8)
                stateA += data[index + 0].toInt()
            }
            4 -> {
                stateA += (data[index + 3].toInt() shl 24)
                stateA += (data[index + 2].toInt() shl 16)
                stateA += (data[index + 1].toInt() shl 8)
                stateA += data[index + 0].toInt()
            }
            3 -> {
                stateA += (data[index + 2].toInt() shl 16)
                stateA += (data[index + 1].toInt() shl 8)
                stateA += data[index + 0].toInt()
            }
            2 -> {
                stateA += (data[index + 1].toInt() shl 8)
                stateA += data[index + 0].toInt()
            }
            1 -> {
                stateA += data[index + 0].toInt()
            }
            // Reached only for empty input, because the loop otherwise leaves at least one byte;
            // the seeded start is returned unmixed.
            0 -> return stateC
        }

        finalMix()

        return stateC
    }

    private fun mix() {
        // Each line subtracts, xors in a rotation of another field and adds into a third. The
        // order of the lines and the rotation amounts fix the output, so changing either alters
        // every hash.
        stateA -= stateC; stateA = stateA xor rot(stateC, 4); stateC += stateB
        stateB -= stateA; stateB = stateB xor rot(stateA, 6); stateA += stateC
        stateC -= stateB; stateC = stateC xor rot(stateB, 8); stateB += stateA
        stateA -= stateC; stateA = stateA xor rot(stateC, 16); stateC += stateB
        stateB -= stateA; stateB = stateB xor rot(stateA, 19); stateA += stateC
        stateC -= stateB; stateC = stateC xor rot(stateB, 4); stateB += stateA
    }

    private fun finalMix() {
        // Folds the three fields together through a fixed rotation sequence, leaving the result in
        // stateC.
        stateC = stateC xor stateB; stateC -= rot(stateB, 14)
        stateA = stateA xor stateC; stateA -= rot(stateC, 11)
        stateB = stateB xor stateA; stateB -= rot(stateA, 25)
        stateC = stateC xor stateB; stateC -= rot(stateB, 16)
        stateA = stateA xor stateC; stateA -= rot(stateC, 4)
        stateB = stateB xor stateA; stateB -= rot(stateA, 14)
        stateC = stateC xor stateB; stateC -= rot(stateB, 24)
    }

    private fun rot(x: Int, k: Int): Int {
        // Infix shr binds looser than minus, so this reads x shr (32 - k); callers pass k from 4
        // to 25.
        return (x shr 32 - k) or (x shl k)
    }

}
