// Stand-in for an ad SDK's ad response.
package responses

class AdResponse(val body: String)
