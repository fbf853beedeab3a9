/*
 * Converts a ProfileView to and from a ByteBuffer; all seven fields it handles are optional
 * strings sharing one converter. Because every field has the same encoding, nothing in the bytes
 * tells them apart, so read, allocationSize and write depend only on keeping the same order.
 * Swapping two lines in one method would quietly exchange values such as createdAt and updatedAt
 * instead of failing.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeProfileView: FfiConverterRustBuffer<ProfileView> {
    override fun read(buf: ByteBuffer): ProfileView {
        return ProfileView(
            id = FfiConverterOptionalString.read(buf),
            did = FfiConverterOptionalString.read(buf),
            handle = FfiConverterOptionalString.read(buf),
            displayName = FfiConverterOptionalString.read(buf),
            avatar = FfiConverterOptionalString.read(buf),
            createdAt = FfiConverterOptionalString.read(buf),
            updatedAt = FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: ProfileView): ULong = (
            FfiConverterOptionalString.allocationSize(value.id) +
            FfiConverterOptionalString.allocationSize(value.did) +
            FfiConverterOptionalString.allocationSize(value.handle) +
            FfiConverterOptionalString.allocationSize(value.displayName) +
            FfiConverterOptionalString.allocationSize(value.avatar) +
            FfiConverterOptionalString.allocationSize(value.createdAt) +
            FfiConverterOptionalString.allocationSize(value.updatedAt)
    )

    /**
     * The order here defines the byte layout that read decodes.
     */
    override fun write(value: ProfileView, buf: ByteBuffer) {
            FfiConverterOptionalString.write(value.id, buf)
            FfiConverterOptionalString.write(value.did, buf)
            FfiConverterOptionalString.write(value.handle, buf)
            FfiConverterOptionalString.write(value.displayName, buf)
            FfiConverterOptionalString.write(value.avatar, buf)
            FfiConverterOptionalString.write(value.createdAt, buf)
            FfiConverterOptionalString.write(value.updatedAt, buf)
    }
}
