/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as lowercase hex, or null when
 * the algorithm is unavailable.
 */
package app.goals4

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

object Sha256Hasher {
    fun sha256Hex(s: String): String? {
        val digest: MessageDigest?
        return try {
            digest = MessageDigest.getInstance("SHA-256")
            val hashed = digest.digest(s.toByteArray(StandardCharsets.UTF_8))
            toHexString(hashed)
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e, "SHA-256")
            null
        }
    }

    private fun toHexString(hash: ByteArray): String {
        val hexString = StringBuilder()
        for (b in hash) {
            // Masking with 0xff stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff". Padding turns "a" into "0a", so a 32-byte digest gives 64 characters.
            val hex = Integer.toHexString(0xff and b.toInt())
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)
        }
        return hexString.toString()
    }
}
