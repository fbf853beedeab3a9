/*
 * Converts a NotificationActor to and from a byte buffer as five optional strings in the order id,
 * did, handle, displayName, avatar. read, write and allocationSize must all keep that same order.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

object FfiConverterTypeNotificationActor: FfiConverterRustBuffer<NotificationActor> {
    override fun read(buf: ByteBuffer): NotificationActor {
        return NotificationActor(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Adds up each field's own size, so a buffer sized from this value has room for everything
     * write puts into it.
     */
    override fun allocationSize(value: NotificationActor) = (
            FfiConverterOptionalString.allocationSize(value.`id`) +
            FfiConverterOptionalString.allocationSize(value.`did`) +
            FfiConverterOptionalString.allocationSize(value.`handle`) +
            FfiConverterOptionalString.allocationSize(value.`displayName`) +
            FfiConverterOptionalString.allocationSize(value.`avatar`)
    )

    override fun write(value: NotificationActor, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.`id`, buf)
        FfiConverterOptionalString.write(value.`did`, buf)
        FfiConverterOptionalString.write(value.`handle`, buf)
        FfiConverterOptionalString.write(value.`displayName`, buf)
        FfiConverterOptionalString.write(value.`avatar`, buf)
    }
}
