/*
 * Passes a Library across the boundary as a native pointer, either directly through lower and lift
 * or as an 8-byte long inside a buffer.
 */
package uniffi.rocksky_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeLibrary: FfiConverter<Library, Pointer> {
    override fun lower(value: Library): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): Library {
        return Library(value)
    }

    /**
     * Each read wraps the stored address in a new Library object through lift.
     */
    override fun read(buf: ByteBuffer): Library {
        // Pointers are serialized as 8-byte values.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: Library) = 8UL

    override fun write(value: Library, buf: ByteBuffer) {
        // Pointers are serialized as 8-byte values.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
