// Stand-in for an image loader's pipeline: runs one request on the calling thread.
package images

import imagerequest.LoadRequest

class ImagePipeline {
    fun execute(request: LoadRequest): Any? = request.data
}
