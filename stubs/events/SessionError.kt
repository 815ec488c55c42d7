// Stand-in for an ad SDK's session error.
package events

class SessionError(val message: String)
