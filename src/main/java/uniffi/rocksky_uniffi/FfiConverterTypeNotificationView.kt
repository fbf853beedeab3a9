/*
 * Converts a NotificationView to and from a ByteBuffer by passing each field, one after another,
 * to the converter for its type. The four required fields come first and the four optional ones,
 * ending with the actor, follow. read, write and allocationSize must walk the fields in this same
 * order, because each read takes the next value from the buffer's current position.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeNotificationView: FfiConverterRustBuffer<NotificationView> {
    override fun read(buf: ByteBuffer): NotificationView {
        // Named arguments are evaluated in the order written here, not in the constructor's order,
        // so this list sets the read sequence.
        return NotificationView(
            id = FfiConverterString.read(buf),
            notificationType = FfiConverterString.read(buf),
            read = FfiConverterBoolean.read(buf),
            createdAt = FfiConverterString.read(buf),
            subjectUri = FfiConverterOptionalString.read(buf),
            shoutId = FfiConverterOptionalString.read(buf),
            shoutContent = FfiConverterOptionalString.read(buf),
            actor = FfiConverterOptionalTypeNotificationActor.read(buf),
        )
    }

    /**
     * The total is the sum of each field's own size, and it must cover exactly the fields that
     * write emits.
     */
    override fun allocationSize(value: NotificationView): ULong = (
            FfiConverterString.allocationSize(value.id) +
            FfiConverterString.allocationSize(value.notificationType) +
            FfiConverterBoolean.allocationSize(value.read) +
            FfiConverterString.allocationSize(value.createdAt) +
            FfiConverterOptionalString.allocationSize(value.subjectUri) +
            FfiConverterOptionalString.allocationSize(value.shoutId) +
            FfiConverterOptionalString.allocationSize(value.shoutContent) +
            FfiConverterOptionalTypeNotificationActor.allocationSize(value.actor)
    )

    override fun write(value: NotificationView, buf: ByteBuffer) {
            FfiConverterString.write(value.id, buf)
            FfiConverterString.write(value.notificationType, buf)
            FfiConverterBoolean.write(value.read, buf)
            FfiConverterString.write(value.createdAt, buf)
            FfiConverterOptionalString.write(value.subjectUri, buf)
            FfiConverterOptionalString.write(value.shoutId, buf)
            FfiConverterOptionalString.write(value.shoutContent, buf)
            FfiConverterOptionalTypeNotificationActor.write(value.actor, buf)
    }
}
