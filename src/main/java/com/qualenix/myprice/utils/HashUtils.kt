/*
 * Exposes SHA-512, SHA-256 and SHA-1 digests of a string as upper-case hex text. Each public
 * function only names its algorithm and delegates to one shared private routine, which throws
 * NoSuchAlgorithmException if the platform lacks that algorithm.
 */
package com.qualenix.myprice.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtils {
    @Throws(NoSuchAlgorithmException::class)
    fun sha512(input: String): String {
        return hashString("SHA-512", input)
    }

    @Throws(NoSuchAlgorithmException::class)
    fun sha256(input: String): String {
        return hashString("SHA-256", input)
    }

    @Throws(NoSuchAlgorithmException::class)
    fun sha1(input: String): String {
        return hashString("SHA-1", input)
    }

    // Digests the UTF-8 bytes of input and returns them as upper-case hex
    @Throws(NoSuchAlgorithmException::class)
    private fun hashString(type: String, input: String): String {
        val hexChars = "0123456789ABCDEF"
        val bytes = MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())
        // Each digest byte becomes exactly two hex characters, so the builder is sized to twice
        // the byte count.
        val result = StringBuilder(bytes.size * 2)
        bytes.forEach {
            val i = it.toInt()
            // Bytes are signed, so toInt sign-extends them and the 0x0f mask keeps a single
            // nibble; for byte -1, i is -1, both masked nibbles are 15, and the output is FF.
            result.append(hexChars[i shr 4 and 0x0f])
            result.append(hexChars[i and 0x0f])
        }
        return result.toString()
    }
}
