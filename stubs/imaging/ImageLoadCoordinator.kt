// Stand-in for an ad SDK's image load coordinator: the ad the images are for, the requests still
// pending, and the completion check.
package imaging

interface ImageLoadCoordinator {
    val target: Any?
    val pendingRequests: Any

    fun checkCompleted()
}
