package nl.alvelia.teletekst.analytics.tags.advertising

/**
 * takes the first 16 characters of the md5 hash of the advertising id
 */
class AdvertisingIdObfuscator(private val md5Generator: Md5Generator) {

    interface Md5Generator {
        /**
         * returns the hex md5 hash of the input, or null if it can't be generated
         */
        fun generate(input: String): String?
    }

    /**
     * Example: a 32-character MD5 hex digest keeps its first 16 characters, which is 64 bits.
     */
    fun obfuscate(advertisingId: String): String {
        // A missing hash throws rather than sending the raw id.
        val hex = md5Generator.generate(advertisingId) ?: throw ObfuscateException("Missing hash")

        if (hex.length < 16)
            throw ObfuscateException("Hash length is smaller than 16 characters")

        return hex.substring(0, 16)
    }

    inner class ObfuscateException(message: String) : RuntimeException(message)
}
