/*
 * Registers a JCA provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share one
 * in-memory map from alias to secret key. The generator must first be initialised with a
 * KeyGenParameterSpec. It then makes random key bytes and files them under the spec's alias, where
 * the store answers lookups, listings and deletions. Nothing is written to disk, and certificate
 * entries are refused.
 */
package app.di

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Robolectric has no "AndroidKeyStore" provider, which androidx.security's MasterKey (PaymentAccountStore)
 * needs. This one keeps the AES keys it generates in memory under their keystore aliases.
 */
object FakeAndroidKeyStore {
    /**
     * Shared by every store and generator instance. The synchronized wrapper serialises single
     * get, put and remove calls.
     */
    private val keys = Collections.synchronizedMap(mutableMapOf<String, SecretKey>())

    fun install() {
        // A second call does nothing. Any provider already registered under this name is left in
        // place.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory keys for Robolectric") {
            init {
                // The JCA looks these names up and instantiates the classes reflectively, so Store
                // and Generator need public no-arg constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        /**
         * Only secret keys are held, so there are no certificates or chains.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is stored, so a known alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        /**
         * The cast throws ClassCastException for any key that is not a SecretKey.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        /**
         * Encoded-key and certificate entries are refused.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the aliases into a list first, so the enumeration does not change when keys are
         * added later.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing; keys live only in memory while the JVM runs.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Set only by the spec-based init. engineGenerateKey fails while it is null.
         */
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom) { this.random = random }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom) {
            // Any other parameter type throws ClassCastException.
            spec = params as KeyGenParameterSpec
            this.random = random
        }
        /**
         * Size-only init is refused; the key size comes from the spec.
         */
        override fun engineInit(keysize: Int, random: SecureRandom) = throw UnsupportedOperationException()

        override fun engineGenerateKey(): SecretKey {
            val spec = requireNotNull(spec) { "init with a KeyGenParameterSpec first" }
            // keySize is in bits: 256 gives 32 bytes and 128 gives 16. A spec without a size
            // reports a non-positive value and gets 32 bytes.
            val bytes = ByteArray(if (spec.keySize > 0) spec.keySize / 8 else 32).also(random::nextBytes)
            // The key is recorded under keystoreAlias as well as returned, which is how
            // Store.engineGetKey finds it later.
            return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
        }
    }
}
