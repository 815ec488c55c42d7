/*
 * A 128-bit identifier held as two longs. It orders values by treating each half as unsigned, high
 * half first. Java serialization goes through `UuidProxy`: `writeReplace` puts a proxy holding
 * both halves into the stream, and `readObject` refuses direct reads. `toString` builds a 36-byte
 * text with hyphens at positions 8, 13, 18 and 23, and `b_2.t` fills the segments between them
 * from each half.
 */
package uuid

import android.support.v4.media.session.b_2
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

import app.logging.BidLogger

class Uuid(val mostSignificantBits: Long, val leastSignificantBits: Long) : Comparable<Uuid>, Serializable {

  @Throws(InvalidObjectException::class)
  private fun readObject(ois: ObjectInputStream) {
    // Any stream that names `Uuid` itself instead of the proxy fails here.
    throw InvalidObjectException("Deserialization is supported via proxy only")
  }

  private fun writeReplace(): Any =
    UuidProxy().apply {
      mostSignificantBits = this@Uuid.mostSignificantBits
      leastSignificantBits = this@Uuid.leastSignificantBits
    }

  // Both halves are compared as unsigned values, the high bits first.
  override fun compareTo(other: Uuid): Int {
    // Comparing as unsigned means a negative half such as -1L sorts after 1L, not before it.
    val o1Msb: ULong = mostSignificantBits.toULong()
    val o2Msb: ULong = other.mostSignificantBits.toULong()
    if (o1Msb == o2Msb) {
      val o1lsb: ULong = leastSignificantBits.toULong()
      val o2lsb: ULong = other.leastSignificantBits.toULong()
      return o1lsb.compareTo(o2lsb)
    }
    return o1Msb.compareTo(o2Msb)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Uuid) return false
    return mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
  }

  override fun hashCode(): Int =
    (mostSignificantBits xor leastSignificantBits).hashCode()

  override fun toString(): String {
    // The first three segments come from the high half and the last two from the low half.
    val buf = ByteArray(36)
    b_2.t(mostSignificantBits, 0, 0, 4, buf)
    buf[8] = '-'.code.toByte()
    b_2.t(mostSignificantBits, 9, 4, 6, buf)
    buf[13] = '-'.code.toByte()
    b_2.t(mostSignificantBits, 14, 6, 8, buf)
    buf[18] = '-'.code.toByte()
    b_2.t(leastSignificantBits, 19, 0, 2, buf)
    buf[23] = '-'.code.toByte()
    b_2.t(leastSignificantBits, 24, 2, 8, buf)

    return buf.decodeToString()
  }

  companion object {
    @JvmField
    val codec: BidLogger = BidLogger(4)
    @JvmField
    val NIL: Uuid = Uuid(0L, 0L)
  }
}
