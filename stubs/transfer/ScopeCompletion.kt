// Stand-in for a channel writer's completion helper: marks the writer scope finished.
package transfer

object ScopeCompletion {
    @JvmStatic
    fun finish(scope: TransferScope) {
        scope.finished = true
    }
}
