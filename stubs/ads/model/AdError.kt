// Stand-in for an ad display error: its message.
package ads.model

class AdError(val message: String)
