/*
 * Carries a `Uuid` through Java serialization as two longs, written and read high half first.
 * After `readExternal`, `readResolve` turns the proxy back into a `Uuid`, and returns the shared
 * `NIL` instance when both halves are zero.
 */
package uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

class UuidProxy : Externalizable {
  companion object {
    private const val serialVersionUID: Long = 0L
  }

  @JvmField
  var mostSignificantBits: Long = 0
  @JvmField
  var leastSignificantBits: Long = 0

  override fun writeExternal(oo: ObjectOutput) {
    oo.writeLong(mostSignificantBits)
    oo.writeLong(leastSignificantBits)
  }

  override fun readExternal(input: ObjectInput) {
    mostSignificantBits = input.readLong()
    leastSignificantBits = input.readLong()
  }

  private fun readResolve(): Any = when {
    mostSignificantBits != 0L || leastSignificantBits != 0L -> Uuid(mostSignificantBits, leastSignificantBits)
    else -> Uuid.NIL
  }
}
