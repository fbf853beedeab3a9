/*
 * Serializes a list of RemoteDevice as a count, then each element through
 * FfiConverterTypeRemoteDevice, and reads it back in the same order.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRemoteDevice: FfiConverterRustBuffer<List<RemoteDevice>> {
    override fun read(buf: ByteBuffer): List<RemoteDevice> {
        val len = buf.getInt()
        // Each element is read from the buffer's current position in turn, and a negative count
        // makes the List constructor throw.
        return List<RemoteDevice>(len) {
            FfiConverterTypeRemoteDevice.read(buf)
        }
    }

    override fun allocationSize(value: List<RemoteDevice>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeRemoteDevice.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RemoteDevice>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRemoteDevice.write(it, buf)
        }
    }
}
