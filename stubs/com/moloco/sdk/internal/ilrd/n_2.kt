// Stand-in for a Moloco ILRD (impression-level revenue) source under its obfuscated name: its
// name (a), subscribing (b), its revenue events (c) and its subscription state.
package com.moloco.sdk.internal.ilrd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class n_2(private val name: String, private val events: Flow<Any?>, private val available: Boolean = true) {
    val state = MutableStateFlow<Any?>(t_2())

    fun a(): String = name

    fun b(): Result<Unit> {
        if (!available) return Result.failure(IllegalStateException("$name is not linked"))
        state.value = s_2()
        return Result.success(Unit)
    }

    fun c(): Flow<Any?> = events
}
