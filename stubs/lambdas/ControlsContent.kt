// Stand-in for the composable content of an ad's playback controls.
package lambdas

import runtime.Composer

interface ControlsContent {
    operator fun invoke(
        completed: Boolean,
        notFinished: Boolean,
        onClick: Function0<*>,
        onEvent: Function1<*, *>,
        muted: Boolean,
        elapsedSeconds: UInt,
        totalSeconds: UInt,
        composer: Composer,
        changed: Int,
    )
}
