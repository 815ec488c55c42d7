// Stand-in for an ad SDK's broken-creative event.
package events

class BrokenCreativeEvent(val reason: String)
