// Stand-in for an SDK's log sink that drops everything.
package nooplog

import logsink.LogSink

class NoOpLogSink private constructor() : LogSink {
    override fun log(level: Int, message: String) {}

    companion object {
        @JvmField
        val INSTANCE = NoOpLogSink()
    }
}
