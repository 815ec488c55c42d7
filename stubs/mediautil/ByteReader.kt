// Stand-in for a media player's parsable byte array: data, a read position and a limit.
package mediautil

class ByteReader {
    @JvmField var data: ByteArray = ByteArray(0)
    @JvmField var position = 0
    @JvmField var limit = 0

    fun reset(limit: Int) {
        if (data.size < limit) data = ByteArray(limit)
        reset(data, limit)
    }

    fun reset(data: ByteArray, limit: Int) {
        this.data = data
        this.limit = limit
        position = 0
    }

    fun bytesLeft(): Int = limit - position

    fun skip(count: Int) {
        setPosition(position + count)
    }

    fun setPosition(position: Int) {
        require(position in 0..limit)
        this.position = position
    }

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xff

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()
}
