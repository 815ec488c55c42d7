// Stand-in for a suspending receiver of interaction events.
package interaction

fun interface SuspendCallback {
    suspend operator fun invoke(event: Any)
}
