/*
 * Serializes a RemoteDevice into a byte buffer and back by handing each field, in a fixed order,
 * to that field type's converter. Fields carry no tags, so read, write and allocationSize must
 * list them in the same order: deviceId, name, optional nowPlaying, queueIndex, then queue.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

object FfiConverterTypeRemoteDevice : FfiConverterRustBuffer<RemoteDevice> {
    override fun read(buf: ByteBuffer): RemoteDevice {
        return RemoteDevice(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeRemoteNowPlaying.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterSequenceTypeRemoteQueueItem.read(buf),
        )
    }

    /**
     * Sum of each field's encoded size, so a buffer sized from it holds exactly what write emits.
     */
    override fun allocationSize(value: RemoteDevice) =
        (
            FfiConverterString.allocationSize(value.`deviceId`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterOptionalTypeRemoteNowPlaying.allocationSize(value.`nowPlaying`) +
            FfiConverterUInt.allocationSize(value.`queueIndex`) +
            FfiConverterSequenceTypeRemoteQueueItem.allocationSize(value.`queue`)
        )

    override fun write(value: RemoteDevice, buf: ByteBuffer) {
        FfiConverterString.write(value.`deviceId`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterOptionalTypeRemoteNowPlaying.write(value.`nowPlaying`, buf)
        FfiConverterUInt.write(value.`queueIndex`, buf)
        FfiConverterSequenceTypeRemoteQueueItem.write(value.`queue`, buf)
    }
}
