// Stand-in for an ad SDK's session ad view.
package adview

class SessionAdView
