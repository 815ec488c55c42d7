// Stand-in for a media codec query failure.
package codecs

class DecoderQueryException(cause: Throwable) : Exception(cause)
