// Stand-in for an SDK's fixed ids.
package ids

import java.util.UUID

object UuidConstants {
    @JvmField
    val ID: UUID = UUID(0L, 1L)
}
