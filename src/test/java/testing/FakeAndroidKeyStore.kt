package testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The JVM has no AndroidKeyStore: this provider keeps AES keys generated under that name in memory,
 * so that encrypted preferences open under Robolectric.
 */
object FakeAndroidKeyStore {
    /**
     * Every Store instance reads and writes this map, and AesGenerator writes to it, so a key
     * generated through the provider can be found by any KeyStore loaded from it.
     */
    private val keys = HashMap<String, Key>()

    fun install() {
        // A second call finds the provider already registered and adds nothing, so repeated
        // installs don't stack providers.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "keys in memory for tests") {
                init {
                    // JCA creates these engines by reflection from the class name, so Store and
                    // AesGenerator must stay nested (not inner) classes with no-argument
                    // constructors.
                    put("KeyStore.AndroidKeyStore", Store::class.java.name)
                    // `addProvider` puts this provider last in preference order, so plain
                    // `KeyGenerator.getInstance("AES")` still resolves to an earlier provider;
                    // only callers that name AndroidKeyStore reach AesGenerator.
                    put("KeyGenerator.AES", AesGenerator::class.java.name)
                }
            })
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the aliases into a list, so later changes to the map don't disturb an enumeration
         * already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        /**
         * KeyStore refuses other calls until `load` has run, so this empty load lets `load(null)`
         * succeed with nothing to read.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        /**
         * Only secret keys are kept; no alias ever has a certificate.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Entries given as raw key bytes are refused; only Key objects are stored.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any spec other than a KeyGenParameterSpec fails here with a ClassCastException.
            spec = params as KeyGenParameterSpec
        }
        /**
         * Initialising without a spec is refused, so `spec` can only come from the overload above.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()

        override fun engineGenerateKey(): SecretKey {
            // Calling `generateKey` before a spec was given fails here with an
            // IllegalArgumentException.
            val spec = requireNotNull(spec)
            // Naming SunJCE keeps this lookup from depending on provider order, so it cannot come
            // back to this generator.
            val aes = KeyGenerator.getInstance("AES", "SunJCE")
            // The size comes from the spec; for example, 256 gives a 32-byte AES key.
            aes.init(spec.keySize)
            // The key is returned and stored under the spec's alias, so generating again under the
            // same alias replaces the earlier key.
            return aes.generateKey().also { keys[spec.keystoreAlias] = it }
        }
    }
}
