/*
 * Hashes a string's UTF-8 bytes with SHA-256 and folds them into lowercase hex, two digits per
 * byte, giving 64 characters.
 */
@file:JvmName("HashUtils")

package app.ui2

import java.security.MessageDigest

fun String.sha256Hex(): String =
    digestHex(this, "SHA-256")

@Suppress("SameParameterValue")
private fun digestHex(input: String, algorithm: String): String {
    val md = MessageDigest.getInstance(algorithm)
    val bytes = md.digest(input.toByteArray(Charsets.UTF_8))
    return bytes.fold("") { str, it -> str + "%02x".format(it) }
}
