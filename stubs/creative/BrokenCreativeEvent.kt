// Stand-in for an ad SDK's broken-creative event.
package creative

class BrokenCreativeEvent(val reason: String)
