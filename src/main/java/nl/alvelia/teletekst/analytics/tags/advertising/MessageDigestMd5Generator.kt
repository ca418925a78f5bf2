/*
 * Produces the MD5 of a string as 32 lowercase hex characters, and returns null instead of
 * throwing when the MD5 algorithm is unavailable.
 */
package nl.alvelia.teletekst.analytics.tags.advertising

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MessageDigestMd5Generator : AdvertisingIdObfuscator.Md5Generator {

    override fun generate(input: String): String? {
        var value: String? = null
        try {
            value = md5(input)
        } catch (e: NoSuchAlgorithmException) {
            // fail gracefully
        }
        return value
    }

    @Throws(NoSuchAlgorithmException::class)
    fun md5(value: String): String {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(value.toByteArray())
        // BigInteger drops leading zeros, so the loop pads the result back to 32 characters; a
        // digest whose first byte is 0x0a gives 31 characters and gets one "0".
        var hash = BigInteger(1, digest.digest()).toString(16)
        while (hash.length < 32)
            hash = "0$hash"
        return hash
    }
}
