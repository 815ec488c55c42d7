/*
 * A coroutine context element with no state beyond its key, which wraps a mutex.
 */
package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext

internal class ReentrantMutexContext(override val key: ReentrantMutexContextKey) : CoroutineContext.Element
