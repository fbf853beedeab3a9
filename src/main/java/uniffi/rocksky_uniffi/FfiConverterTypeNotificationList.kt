/*
 * Converts a NotificationList as a sequence of NotificationView entries, then a signed long
 * unreadCount, then an optional cursor string. read, write and allocationSize all use that order.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

object FfiConverterTypeNotificationList: FfiConverterRustBuffer<NotificationList> {
    override fun read(buf: ByteBuffer): NotificationList {
        return NotificationList(
            FfiConverterSequenceTypeNotificationView.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: NotificationList) = (
            FfiConverterSequenceTypeNotificationView.allocationSize(value.`notifications`) +
            FfiConverterLong.allocationSize(value.`unreadCount`) +
            FfiConverterOptionalString.allocationSize(value.`cursor`)
    )

    /**
     * The notifications sequence is written first, as read expects. Moving a field here without
     * the same move in read would misalign every field after it.
     */
    override fun write(value: NotificationList, buf: ByteBuffer) {
        FfiConverterSequenceTypeNotificationView.write(value.`notifications`, buf)
        FfiConverterLong.write(value.`unreadCount`, buf)
        FfiConverterOptionalString.write(value.`cursor`, buf)
    }
}
