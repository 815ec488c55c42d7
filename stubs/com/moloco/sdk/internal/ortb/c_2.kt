// Stand-in for the Moloco SDK's bid mapper under its obfuscated name: a picks the first bid.
package com.moloco.sdk.internal.ortb

object c_2 {
    @JvmStatic
    fun a(response: com.moloco.sdk.internal.ortb.model.j_2): Any? = response.bids.firstOrNull()
}
