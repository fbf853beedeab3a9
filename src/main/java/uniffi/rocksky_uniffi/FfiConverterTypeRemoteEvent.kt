package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

/**
 * Each variant is encoded as a 4-byte Int tag followed by its fields in order. The numbers 1 to 7
 * must stay identical in read and write, or a buffer decodes as the wrong variant.
 */
object FfiConverterTypeRemoteEvent : FfiConverterRustBuffer<RemoteEvent> {
    override fun read(buf: ByteBuffer): RemoteEvent {
        // Any tag outside 1 to 7 means the buffer is out of step with the writer. Nothing can be
        // skipped safely, so decoding fails with an exception.
        return when (buf.getInt()) {
            1 -> RemoteEvent.Devices(
                FfiConverterOptionalString.read(buf),
                FfiConverterSequenceTypeRemoteDevice.read(buf),
            )
            2 -> RemoteEvent.DeviceRegistered(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
            )
            3 -> RemoteEvent.DeviceUnregistered(
                FfiConverterString.read(buf),
            )
            4 -> RemoteEvent.PrimaryChanged(
                FfiConverterString.read(buf),
            )
            // NowPlaying, Status and Queue all start with deviceId then deviceName. Only the
            // fields after that differ.
            5 -> RemoteEvent.NowPlaying(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterTypeRemoteNowPlaying.read(buf),
            )
            6 -> RemoteEvent.Status(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterTypeRemoteStatus.read(buf),
            )
            7 -> RemoteEvent.Queue(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterUInt.read(buf),
                FfiConverterSequenceTypeRemoteQueueItem.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each size is 4 bytes for the tag plus the sum of the field sizes. For example,
     * DeviceUnregistered needs 4 plus the encoded size of deviceId. This when is an expression
     * without else, so it must cover every RemoteEvent variant.
     */
    override fun allocationSize(value: RemoteEvent) = when(value) {
        is RemoteEvent.Devices -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL +
            (FfiConverterOptionalString.allocationSize(value.`primaryDevice`) +
            FfiConverterSequenceTypeRemoteDevice.allocationSize(value.`devices`))
        )
        is RemoteEvent.DeviceRegistered -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL +
            (FfiConverterString.allocationSize(value.`deviceId`) +
            FfiConverterString.allocationSize(value.`name`))
        )
        is RemoteEvent.DeviceUnregistered -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL +
            (FfiConverterString.allocationSize(value.`deviceId`))
        )
        is RemoteEvent.PrimaryChanged -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL +
            (FfiConverterString.allocationSize(value.`deviceId`))
        )
        is RemoteEvent.NowPlaying -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL +
            (FfiConverterString.allocationSize(value.`deviceId`) +
            FfiConverterString.allocationSize(value.`deviceName`) +
            FfiConverterTypeRemoteNowPlaying.allocationSize(value.`track`))
        )
        is RemoteEvent.Status -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL +
            (FfiConverterString.allocationSize(value.`deviceId`) +
            FfiConverterString.allocationSize(value.`deviceName`) +
            FfiConverterTypeRemoteStatus.allocationSize(value.`status`))
        )
        is RemoteEvent.Queue -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL +
            (FfiConverterString.allocationSize(value.`deviceId`) +
            FfiConverterString.allocationSize(value.`deviceName`) +
            FfiConverterUInt.allocationSize(value.`index`) +
            FfiConverterSequenceTypeRemoteQueueItem.allocationSize(value.`queue`))
        )
    }

    override fun write(value: RemoteEvent, buf: ByteBuffer) {
        when(value) {
            is RemoteEvent.Devices -> {
                // Tag 1 must match the Devices branch in read. The optional primaryDevice goes
                // before the device list.
                buf.putInt(1)
                FfiConverterOptionalString.write(value.`primaryDevice`, buf)
                FfiConverterSequenceTypeRemoteDevice.write(value.`devices`, buf)
                Unit
            }
            is RemoteEvent.DeviceRegistered -> {
                buf.putInt(2)
                FfiConverterString.write(value.`deviceId`, buf)
                FfiConverterString.write(value.`name`, buf)
                Unit
            }
            is RemoteEvent.DeviceUnregistered -> {
                buf.putInt(3)
                FfiConverterString.write(value.`deviceId`, buf)
                Unit
            }
            is RemoteEvent.PrimaryChanged -> {
                buf.putInt(4)
                FfiConverterString.write(value.`deviceId`, buf)
                Unit
            }
            is RemoteEvent.NowPlaying -> {
                buf.putInt(5)
                FfiConverterString.write(value.`deviceId`, buf)
                FfiConverterString.write(value.`deviceName`, buf)
                FfiConverterTypeRemoteNowPlaying.write(value.`track`, buf)
                Unit
            }
            is RemoteEvent.Status -> {
                buf.putInt(6)
                FfiConverterString.write(value.`deviceId`, buf)
                FfiConverterString.write(value.`deviceName`, buf)
                FfiConverterTypeRemoteStatus.write(value.`status`, buf)
                Unit
            }
            is RemoteEvent.Queue -> {
                // index is written before queue, the same order in which read passes them to the
                // constructor.
                buf.putInt(7)
                FfiConverterString.write(value.`deviceId`, buf)
                FfiConverterString.write(value.`deviceName`, buf)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterSequenceTypeRemoteQueueItem.write(value.`queue`, buf)
                Unit
            }
        }
    }
}
