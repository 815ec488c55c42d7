// Stand-in for ExoPlayer's DataSourceInputStream.
package source

import java.io.InputStream

class SourceInputStream(private val input: InputStream) : InputStream() {
    override fun read(): Int = input.read()
}
