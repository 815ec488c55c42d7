// Stand-in for an image load request: what to load and where it goes.
package imagerequest

class LoadRequest(val data: Any?, val target: Any?)
