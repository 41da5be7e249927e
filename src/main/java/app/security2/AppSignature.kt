/*
 * Hashes each signing certificate the package manager reports for the running app with SHA-1,
 * Base64-encodes each hash and joins them with colons. If the package lookup or the algorithm
 * fails, it returns an empty string.
 */
package app.security2

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * A class that calculates and returns the signature hashes
 * in the given context.
 */
object AppSignature {

    @JvmStatic
    fun getSignatureHash(ctx: Context): String {
        try {
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
            val signatures = info.signatures

            val signatureHash = StringBuilder()
            val messageDigest: MessageDigest = MessageDigest.getInstance("SHA1")
            // digest() resets messageDigest, so each signature is hashed on its own. A null array
            // throws, and neither catch handles that.
            for (signature in signatures!!) {
                messageDigest.update(signature.toByteArray())
                signatureHash.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
                signatureHash.append(":")
            }
            // Drops the trailing colon; with no signatures the builder stays empty and is returned
            // as it is.
            if (signatureHash.isNotEmpty()) {
                signatureHash.setLength(signatureHash.length - 1)
            }
            return signatureHash.toString()
        } catch (exception: PackageManager.NameNotFoundException) {
            return ""
        } catch (exception: NoSuchAlgorithmException) {
            return ""
        }
    }
}
