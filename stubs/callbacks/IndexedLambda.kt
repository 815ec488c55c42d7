// Stand-in for a merged lambda by kind; kind 10 gives its holder's name.
package callbacks

import app.holder.MultiHolder

class IndexedLambda(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> (target as MultiHolder).primary as String
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
