/*
 * Serializes a RemoteNowPlaying track snapshot into a byte buffer and back, one field after
 * another through each field type's converter. The layout is five strings (title, artist, album,
 * albumArtist, albumArt), then durationMs and elapsedMs as unsigned longs, then isPlaying.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

object FfiConverterTypeRemoteNowPlaying : FfiConverterRustBuffer<RemoteNowPlaying> {
    /**
     * Reads by position, so swapping two of the string reads here or in write would not fail but
     * would silently put values in the wrong fields.
     */
    override fun read(buf: ByteBuffer): RemoteNowPlaying {
        return RemoteNowPlaying(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Adds up the field sizes so the buffer fits write's output exactly.
     */
    override fun allocationSize(value: RemoteNowPlaying) =
        (
            FfiConverterString.allocationSize(value.`title`) +
            FfiConverterString.allocationSize(value.`artist`) +
            FfiConverterString.allocationSize(value.`album`) +
            FfiConverterString.allocationSize(value.`albumArtist`) +
            FfiConverterString.allocationSize(value.`albumArt`) +
            FfiConverterULong.allocationSize(value.`durationMs`) +
            FfiConverterULong.allocationSize(value.`elapsedMs`) +
            FfiConverterBoolean.allocationSize(value.`isPlaying`)
        )

    override fun write(value: RemoteNowPlaying, buf: ByteBuffer) {
        FfiConverterString.write(value.`title`, buf)
        FfiConverterString.write(value.`artist`, buf)
        FfiConverterString.write(value.`album`, buf)
        FfiConverterString.write(value.`albumArtist`, buf)
        FfiConverterString.write(value.`albumArt`, buf)
        FfiConverterULong.write(value.`durationMs`, buf)
        FfiConverterULong.write(value.`elapsedMs`, buf)
        FfiConverterBoolean.write(value.`isPlaying`, buf)
    }
}
