/*
 * Writes a list of RemoteQueueItem as its size followed by each item's own encoding, and rebuilds
 * the list by reading that size and then that many items.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRemoteQueueItem: FfiConverterRustBuffer<List<RemoteQueueItem>> {
    override fun read(buf: ByteBuffer): List<RemoteQueueItem> {
        val len = buf.getInt()
        return List<RemoteQueueItem>(len) {
            FfiConverterTypeRemoteQueueItem.read(buf)
        }
    }

    override fun allocationSize(value: List<RemoteQueueItem>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeRemoteQueueItem.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RemoteQueueItem>, buf: ByteBuffer) {
        // The count goes first so that read knows how many items follow.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRemoteQueueItem.write(it, buf)
        }
    }
}
