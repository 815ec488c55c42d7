// Stand-in for an ad SDK's web page event.
package webad

class PageEvent(val name: String)
