// Stand-in for an ad SDK's listener adapter: the listener it wraps.
package adapters

class ListenerAdapter(@JvmField val delegate: Any)
