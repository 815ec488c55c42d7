// Stand-in for Crashlytics' stack-trace trimming strategy.
package trace

interface TrimStrategy {
    fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
