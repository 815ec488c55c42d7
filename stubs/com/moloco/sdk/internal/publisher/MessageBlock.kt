// Stand-in for a Moloco suspend callback that takes a message.
package com.moloco.sdk.internal.publisher

import kotlin.coroutines.Continuation

fun interface MessageBlock {
    fun invoke(message: String, completion: Continuation<*>): Any?
}
