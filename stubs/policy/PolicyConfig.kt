// Stand-in for an SDK's retry policy.
package policy

class PolicyConfig(val maxAttempts: Int, val factor: Float, val strict: Boolean)
