/*
 * Carries one unread-notification count across the Rust boundary. Its converter reads, sizes and
 * writes the value as a single Long, so read and write must keep that one-field layout in step.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

/** The number of the signed-in user's notifications not yet seen. */
data class UnreadCount (
    var `count`: kotlin.Long
) {
    companion object
}

public object FfiConverterTypeUnreadCount: FfiConverterRustBuffer<UnreadCount> {
    override fun read(buf: ByteBuffer): UnreadCount = UnreadCount(FfiConverterLong.read(buf))
    override fun allocationSize(value: UnreadCount) = FfiConverterLong.allocationSize(value.`count`)
    override fun write(value: UnreadCount, buf: ByteBuffer) {
        FfiConverterLong.write(value.`count`, buf)
    }
}
