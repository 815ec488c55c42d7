// Stand-in for an ad view's reported events.
package adevents

enum class AdEvent { Clicked }
