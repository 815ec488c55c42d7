// Stand-in for ExoPlayer's ExoPlayer.Builder under its obfuscated name: a is the context, g the
// load control, q whether to handle audio focus, s set once the player was built.
package r7

import android.content.Context

class j_2(@JvmField val a: Context) {
    @JvmField var g: Any? = null
    @JvmField var q = false
    @JvmField var s = false
}
