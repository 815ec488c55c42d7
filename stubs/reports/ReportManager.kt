// Stand-in for a crash report manager: the executor its tasks run on.
package reports

class ReportManager {
    @JvmField val executor = TaskExecutor()
}
