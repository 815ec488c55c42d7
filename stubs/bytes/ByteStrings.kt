// Stand-in for an immutable byte string: digest and Base64.
package bytes

import java.security.MessageDigest
import java.util.Base64

class ByteStrings(private val data: ByteArray) {
    fun digest(algorithm: String): ByteStrings = ByteStrings(MessageDigest.getInstance(algorithm).digest(data))

    fun base64(): String = Base64.getEncoder().encodeToString(data)

    companion object {
        @JvmStatic
        fun of(data: ByteArray): ByteStrings = ByteStrings(data.copyOf())
    }
}
