/*
 * Converts RemoteController objects to and from a native Pointer, either passed directly or stored
 * in a byte buffer as the pointer's address.
 */
package uniffi.rocksky_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeRemoteController: FfiConverter<RemoteController, Pointer> {
    override fun lower(value: RemoteController): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): RemoteController {
        return RemoteController(value)
    }

    override fun read(buf: ByteBuffer): RemoteController {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Constant because write stores only the pointer address as one long, whatever the object
     * holds.
     */
    override fun allocationSize(value: RemoteController) = 8UL

    override fun write(value: RemoteController, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
