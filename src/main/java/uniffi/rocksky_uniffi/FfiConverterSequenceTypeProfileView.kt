/*
 * Encodes a list of ProfileView into a byte buffer as a 4-byte element count followed by each
 * element in order, and decodes the same layout back.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeProfileView: FfiConverterRustBuffer<List<ProfileView>> {
    override fun read(buf: ByteBuffer): List<ProfileView> {
        val len = buf.getInt()
        return List<ProfileView>(len) {
            FfiConverterTypeProfileView.read(buf)
        }
    }

    /**
     * Two elements of 12 and 20 bytes give 4 + 32 = 36, and an empty list needs only 4.
     */
    override fun allocationSize(value: List<ProfileView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeProfileView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ProfileView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeProfileView.write(it, buf)
        }
    }
}
