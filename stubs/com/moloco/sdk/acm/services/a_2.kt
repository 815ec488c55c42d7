// Stand-in for the Moloco metrics (acm) service under its obfuscated name: b lists its pending
// recorders, a is its scope, f(adId) records an ad id; b(tag, message) logs a debug line.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com.moloco.sdk.acm.services

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.internal.ContextScope

object a_2 {
    @JvmField val b = ArrayList<Any?>()
    @JvmField val a = CoroutineScope(SupervisorJob() + Dispatchers.Default) as ContextScope
    @JvmField var adId: String? = null

    @JvmStatic
    fun f(id: String) { adId = id }

    @JvmStatic
    fun b(tag: String, message: String) { Log.d(tag, message) }
}
