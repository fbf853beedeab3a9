/*
 * Maps List<ScrobbleView> to and from a byte buffer as a 4-byte count, then each ScrobbleView
 * encoded by FfiConverterTypeScrobbleView.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeScrobbleView: FfiConverterRustBuffer<List<ScrobbleView>> {
    override fun read(buf: ByteBuffer): List<ScrobbleView> {
        val len = buf.getInt()
        return List<ScrobbleView>(len) {
            FfiConverterTypeScrobbleView.read(buf)
        }
    }

    override fun allocationSize(value: List<ScrobbleView>): ULong {
        val sizeForLength = 4UL
        // The total is the 4-byte count plus each element's own size, which matches the bytes that
        // write puts into the buffer.
        val sizeForItems = value.map { FfiConverterTypeScrobbleView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ScrobbleView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeScrobbleView.write(it, buf)
        }
    }
}
