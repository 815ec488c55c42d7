// Stand-in for an SDK's log sink.
package logsink

interface LogSink {
    fun log(level: Int, message: String)
}
