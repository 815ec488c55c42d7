// Stand-in for a Moloco SDK holder of the current bid-response model under an obfuscated name (ad
// network): a gives the default model, d makes a model the current one.
package com.moloco.sdk.internal

import com.moloco.sdk.internal.ortb.model.c0_2

object k_2 {
    @JvmField
    val a: Lazy<Any> = lazy { c0_2() }

    var current: c0_2? = null
        private set

    @JvmStatic
    fun d(model: c0_2): c0_2 {
        current = model
        return model
    }
}
