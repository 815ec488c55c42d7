package com.velsavio.goliathandroidsdk.event.response

/**
 * Receives the server content of the type it subscribed to.
 */
fun interface IServerContentListener {
    fun onServerContent(contents: Collection<ServerContent>)
}
