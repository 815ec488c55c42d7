// Listener interface of a session's files (a joining part of app.bridge.CallbackBridge, written from
// it).
package crashfiles

import java.io.File
import responses.AdResponse

interface SessionFileProvider {
    fun getFile(): File
    fun getCacheDirectory(): File
    fun getVideoDirectory(): File
    fun getImageDirectory(): File
    fun getTempDirectory(): File
    fun getCacheRoot(): File
    fun getAdResponse(): AdResponse?
}
