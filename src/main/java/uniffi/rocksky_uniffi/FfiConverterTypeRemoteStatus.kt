/*
 * Encodes a RemoteStatus as a four-byte Int, its ordinal plus one, so the first constant is
 * written as 1.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeRemoteStatus: FfiConverterRustBuffer<RemoteStatus> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0 indexes -1 and throws, as does any value past the last constant.
        RemoteStatus.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: RemoteStatus) = 4UL

    override fun write(value: RemoteStatus, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
