/*
 * Position changes only through reads, skips or setPosition, and reset puts it back to zero for
 * new data. The limit feeds only bytesLeft; reads and skips do not check it.
 */
package util

/** Reads big-endian values from a byte array, up to a limit. */
class ByteScanner {
    var data = ByteArray(0)
        private set
    var position = 0
        private set
    private var limit = 0

    fun reset(data: ByteArray, limit: Int) {
        this.data = data
        this.limit = limit
        position = 0
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun bytesLeft() = limit - position

    fun readInt(): Int {
        var value = 0
        // Shifts each byte in high byte first, so bytes 01 02 03 04 give 0x01020304; the 0xFF mask
        // stops a byte above 0x7F from sign-extending.
        repeat(4) { value = (value shl 8) or (data[position++].toInt() and 0xFF) }
        return value
    }

    fun skipBytes(count: Int) {
        position += count
    }
}
