/*
 * Carries the number of notifications that updateSeen marked as read across the Rust boundary. Its
 * converter reads, sizes and writes only the one Long field, so both sides must agree on that
 * layout.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

/** How many notifications updateSeen marked as read. */
data class UpdateSeenResult (
    var `updated`: kotlin.Long
) {
    companion object
}

public object FfiConverterTypeUpdateSeenResult: FfiConverterRustBuffer<UpdateSeenResult> {
    override fun read(buf: ByteBuffer): UpdateSeenResult = UpdateSeenResult(FfiConverterLong.read(buf))
    override fun allocationSize(value: UpdateSeenResult) = FfiConverterLong.allocationSize(value.`updated`)
    override fun write(value: UpdateSeenResult, buf: ByteBuffer) {
        FfiConverterLong.write(value.`updated`, buf)
    }
}
