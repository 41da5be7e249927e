/*
 * Stores a pass code as a lowercase hex MD5 digest in QPrefs, alongside flags for whether a pass
 * code and fingerprint unlock are set. savePassCode writes the digest and the set flag, and
 * matchesPassCode hashes its input the same way to compare against the stored digest. clear
 * removes all three keys.
 */
package app.security

import app.prefs.QPrefs
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

object PassCodeStore {

    // MARK: - Queries
    @JvmStatic
    fun isPassCodeSet(prefs: QPrefs): Boolean = prefs.getBoolean2("passCodeSet", false)

    fun isFingerprintSet(prefs: QPrefs): Boolean {
        // A fingerprint flag counts only while the pass code flag is also true.
        return isPassCodeSet(prefs) && prefs.getBoolean2("fingerprintSet", false)
    }

    /**
     * Checks the stored digest rather than the passCodeSet flag, so the two queries can disagree.
     */
    fun hasPassCode(prefs: QPrefs): Boolean = prefs.getString2("passCodeMD5").isNullOrEmpty().not()

    // MARK: - Query Verification
    fun matchesPassCode(passCode: String, prefs: QPrefs): Boolean {
        val hash = hashMd5(passCode)
        return hash == prefs.getString2("passCodeMD5")
    }

    // MARK: - Mutations
    fun savePassCode(passCode: String, prefs: QPrefs) {
        prefs.putString2("passCodeMD5", hashMd5(passCode))
        prefs.putBoolean2("passCodeSet", true)
    }

    fun setFingerprintSet(isSet: Boolean, prefs: QPrefs) {
        prefs.putBoolean2("fingerprintSet", isSet)
    }

    fun clear(prefs: QPrefs) {
        prefs.remove2("passCodeSet")
        prefs.remove2("passCodeMD5")
        prefs.remove2("fingerprintSet")
    }

    private fun hashMd5(passCode: String): String = try {
        val digest = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray encodes as UTF-8, so matching depends on the same encoding at save
        // and check.
        digest.update(passCode.toByteArray())
        val messageDigest = digest.digest()

        val hexString = StringBuilder()
        messageDigest.forEach {
            // Masking turns a signed byte such as -1 into 255, giving "ff"; the loop pads short
            // values, so 10 gives "0a" and every byte yields two characters.
            var h = Integer.toHexString(0xFF and it.toInt())
            while (h.length < 2) h = "0$h"
            hexString.append(h)
        }
        hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        Timber.e(e, "md5")
        ""
    }

}
