/*
 * Reads and writes a Profile through a ByteBuffer, passing each field to its matching converter in
 * one fixed order, with the two optional strings placed between the required ones.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeProfile: FfiConverterRustBuffer<Profile> {
    override fun read(buf: ByteBuffer): Profile {
        return Profile(
            did = FfiConverterString.read(buf),
            handle = FfiConverterString.read(buf),
            displayName = FfiConverterOptionalString.read(buf),
            pds = FfiConverterOptionalString.read(buf),
            method = FfiConverterString.read(buf),
        )
    }

    /**
     * Must name the same converter for each field as write does; displayName and pds go through
     * the optional-string converter in both.
     */
    override fun allocationSize(value: Profile): ULong = (
            FfiConverterString.allocationSize(value.did) +
            FfiConverterString.allocationSize(value.handle) +
            FfiConverterOptionalString.allocationSize(value.displayName) +
            FfiConverterOptionalString.allocationSize(value.pds) +
            FfiConverterString.allocationSize(value.method)
    )

    /**
     * Writes in the order read expects, with method last.
     */
    override fun write(value: Profile, buf: ByteBuffer) {
            FfiConverterString.write(value.did, buf)
            FfiConverterString.write(value.handle, buf)
            FfiConverterOptionalString.write(value.displayName, buf)
            FfiConverterOptionalString.write(value.pds, buf)
            FfiConverterString.write(value.method, buf)
    }
}
