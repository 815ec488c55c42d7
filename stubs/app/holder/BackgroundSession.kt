// Stand-in for a background session record: where it runs and whether it has started.
package app.holder

import android.content.Context
import data.Repository
import java.util.concurrent.atomic.AtomicBoolean
import media.Background

class BackgroundSession {
    @JvmField var context: Context? = null
    @JvmField var repository: Repository? = null
    @JvmField var background: Background? = null
    @JvmField var started: AtomicBoolean? = null
}
