/*
 * Converts RemotePlayer objects to and from a native Pointer, passed directly or stored in a byte
 * buffer as the pointer's 8-byte address.
 */
package uniffi.rocksky_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeRemotePlayer: FfiConverter<RemotePlayer, Pointer> {
    override fun lower(value: RemotePlayer): Pointer {
        // Passes the pointer from uniffiClonePointer; lift does the reverse, wrapping a pointer in
        // a new RemotePlayer.
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): RemotePlayer {
        return RemotePlayer(value)
    }

    override fun read(buf: ByteBuffer): RemotePlayer {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: RemotePlayer) = 8UL

    override fun write(value: RemotePlayer, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
