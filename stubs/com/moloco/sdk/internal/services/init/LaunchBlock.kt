// Stand-in for a merged Moloco suspend lambda: kind 2 shows a VAST ad (starts VastActivity and
// calls back) and returns its job; kind 3 plays a video and reports to the callbacks.
package com.moloco.sdk.internal.services.init

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.content.Intent
import com.moloco.sdk.internal.publisher.ShowCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
import kotlinx.coroutines.launch

class LaunchBlock private constructor(
    @JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?
) : suspend (CoroutineScope) -> Any? {
    constructor(callback: ShowCallback, context: Context, options: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, callback, context, options, null)

    constructor(player: VideoPlayer, url: String, onStart: PlaybackCallback, onEnd: PlaybackCallback, completion: Continuation<*>?, kind: Int) :
        this(kind, player, url, onStart, onEnd)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 2) {
            val context = b as Context
            context.startActivity(Intent(context, VastActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return scope.launch { (a as ShowCallback).onShown() }
        }
        (a as VideoPlayer).play(b as String)
        (c as PlaybackCallback).onPlayback(b)
        (d as PlaybackCallback).onPlayback(b)
        return Unit
    }
}
