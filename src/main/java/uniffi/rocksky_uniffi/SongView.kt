/*
 * Holds a song record from the native side and converts it to and from a RustBuffer. The converter
 * reads, sizes and writes the fourteen fields strictly in declaration order, each as an optional
 * with a flag byte. A record therefore crosses as a run of present-or-absent values with no field
 * names, and both sides must agree on that order.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

/**
 * A song as the AppView reports it. Every field is nullable, so any of them may be absent;
 * durationMs is in milliseconds and the counts are unsigned.
 */
data class SongView (
    var `id`: kotlin.String?,
    var `uri`: kotlin.String?,
    var `title`: kotlin.String?,
    var `artist`: kotlin.String?,
    var `albumArtist`: kotlin.String?,
    var `album`: kotlin.String?,
    var `albumArt`: kotlin.String?,
    var `albumUri`: kotlin.String?,
    var `artistUri`: kotlin.String?,
    var `durationMs`: kotlin.ULong?,
    var `trackNumber`: kotlin.UInt?,
    var `sha256`: kotlin.String?,
    var `playCount`: kotlin.ULong?,
    var `uniqueListeners`: kotlin.ULong?
) {
    companion object
}

/** Fields cross the boundary by position, in the order of the class above. */
public object FfiConverterTypeSongView: FfiConverterRustBuffer<SongView> {
    /**
     * The read order must mirror write: nine optional strings, then durationMs as ULong,
     * trackNumber as UInt, sha256, and the two ULong counts. Reading trackNumber with an 8-byte
     * converter would shift every field after it.
     */
    override fun read(buf: ByteBuffer): SongView {
        return SongView(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
        )
    }

    /**
     * With every field null the size is 14 bytes. A title of "Song 2" adds 4 + 6 = 10 bytes, and a
     * present durationMs adds 8.
     */
    override fun allocationSize(value: SongView) = (
            FfiConverterOptionalString.allocationSize(value.`id`) +
            FfiConverterOptionalString.allocationSize(value.`uri`) +
            FfiConverterOptionalString.allocationSize(value.`title`) +
            FfiConverterOptionalString.allocationSize(value.`artist`) +
            FfiConverterOptionalString.allocationSize(value.`albumArtist`) +
            FfiConverterOptionalString.allocationSize(value.`album`) +
            FfiConverterOptionalString.allocationSize(value.`albumArt`) +
            FfiConverterOptionalString.allocationSize(value.`albumUri`) +
            FfiConverterOptionalString.allocationSize(value.`artistUri`) +
            FfiConverterOptionalULong.allocationSize(value.`durationMs`) +
            FfiConverterOptionalUInt.allocationSize(value.`trackNumber`) +
            FfiConverterOptionalString.allocationSize(value.`sha256`) +
            FfiConverterOptionalULong.allocationSize(value.`playCount`) +
            FfiConverterOptionalULong.allocationSize(value.`uniqueListeners`)
    )

    /**
     * A new field must go in at the same position in read, allocationSize and write, or later
     * fields stop lining up.
     */
    override fun write(value: SongView, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.`id`, buf)
        FfiConverterOptionalString.write(value.`uri`, buf)
        FfiConverterOptionalString.write(value.`title`, buf)
        FfiConverterOptionalString.write(value.`artist`, buf)
        FfiConverterOptionalString.write(value.`albumArtist`, buf)
        FfiConverterOptionalString.write(value.`album`, buf)
        FfiConverterOptionalString.write(value.`albumArt`, buf)
        FfiConverterOptionalString.write(value.`albumUri`, buf)
        FfiConverterOptionalString.write(value.`artistUri`, buf)
        FfiConverterOptionalULong.write(value.`durationMs`, buf)
        FfiConverterOptionalUInt.write(value.`trackNumber`, buf)
        FfiConverterOptionalString.write(value.`sha256`, buf)
        FfiConverterOptionalULong.write(value.`playCount`, buf)
        FfiConverterOptionalULong.write(value.`uniqueListeners`, buf)
    }
}
