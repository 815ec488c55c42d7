// Stand-in for the Moloco SDK's bid response model under its obfuscated name.
package com.moloco.sdk.internal.ortb.model

class j_2(@JvmField val bids: List<Any?>)
