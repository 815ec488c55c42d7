// Stand-in for Moloco's cache file naming: a URL's file name is a hash of the URL.
package storage

object FileNames {
    @JvmStatic
    fun fromUrl(url: String): String = Integer.toHexString(url.hashCode())
}
