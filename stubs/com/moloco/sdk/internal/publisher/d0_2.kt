// Stand-in for a media player's audio sink builder under its obfuscated name: a built flag,
// context, capabilities, processor chain, buffer and track policies, and offload provider.
package com.moloco.sdk.internal.publisher

import android.content.Context
import audio.AudioCaps
import audiochain.ProcessorChain

class d0_2 {
    @JvmField var a = false
    @JvmField var b: Context? = null
    @JvmField var c: AudioCaps? = null
    @JvmField var d: ProcessorChain? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
}
