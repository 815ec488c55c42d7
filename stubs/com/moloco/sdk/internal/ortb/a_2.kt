// Stand-in for the Moloco SDK's bid response parser under its obfuscated name: a is its JSON codec.
package com.moloco.sdk.internal.ortb

class a_2(@JvmField val a: JsonCodec)
