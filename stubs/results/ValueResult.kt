// Stand-in for an SDK's value result.
package results

class ValueResult(val value: Any?)
