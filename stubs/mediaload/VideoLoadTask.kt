// Stand-in for an ad SDK's media view video task.
package mediaload

class VideoLoadTask(val url: String)
