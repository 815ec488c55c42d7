// Stand-in for a Moloco SDK bid-response model under an obfuscated name (ad network).
package com.moloco.sdk.internal.ortb.model

data class c0_2(val bid: String = "")
