/*
 * Converts a list of SongView to bytes as a count followed by each SongView in order, and back
 * again.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSongView: FfiConverterRustBuffer<List<SongView>> {
    override fun read(buf: ByteBuffer): List<SongView> {
        val len = buf.getInt()
        return List<SongView>(len) {
            FfiConverterTypeSongView.read(buf)
        }
    }

    override fun allocationSize(value: List<SongView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSongView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SongView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            // Elements are written in list order, which is the order read rebuilds them in, and an
            // empty list writes only the count.
            FfiConverterTypeSongView.write(it, buf)
        }
    }
}
