/*
 * Converts AlbumView to and from its buffer form. Every field is optional, so each one costs at
 * least a 1-byte flag. Fields are matched purely by position, so read, allocationSize and write
 * must list them in the same order with the same converters.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

/** Eleven fields by position, in the order of the AlbumView class. */
public object FfiConverterTypeAlbumView: FfiConverterRustBuffer<AlbumView> {
    /**
     * year is read with the 4-byte UInt converter and the two counts with the 8-byte ULong
     * converter; mixing these up would misalign every field that follows.
     */
    override fun read(buf: ByteBuffer): AlbumView {
        return AlbumView(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
        )
    }

    /**
     * An AlbumView with every field null takes 11 bytes, one flag per field; a present playCount
     * adds 8 more.
     */
    override fun allocationSize(value: AlbumView) = (
            FfiConverterOptionalString.allocationSize(value.`id`) +
            FfiConverterOptionalString.allocationSize(value.`uri`) +
            FfiConverterOptionalString.allocationSize(value.`title`) +
            FfiConverterOptionalString.allocationSize(value.`artist`) +
            FfiConverterOptionalString.allocationSize(value.`artistUri`) +
            FfiConverterOptionalUInt.allocationSize(value.`year`) +
            FfiConverterOptionalString.allocationSize(value.`albumArt`) +
            FfiConverterOptionalString.allocationSize(value.`releaseDate`) +
            FfiConverterOptionalString.allocationSize(value.`sha256`) +
            FfiConverterOptionalULong.allocationSize(value.`playCount`) +
            FfiConverterOptionalULong.allocationSize(value.`uniqueListeners`)
    )

    /**
     * The order here matches read above, including the UInt year between artistUri and albumArt.
     */
    override fun write(value: AlbumView, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.`id`, buf)
        FfiConverterOptionalString.write(value.`uri`, buf)
        FfiConverterOptionalString.write(value.`title`, buf)
        FfiConverterOptionalString.write(value.`artist`, buf)
        FfiConverterOptionalString.write(value.`artistUri`, buf)
        FfiConverterOptionalUInt.write(value.`year`, buf)
        FfiConverterOptionalString.write(value.`albumArt`, buf)
        FfiConverterOptionalString.write(value.`releaseDate`, buf)
        FfiConverterOptionalString.write(value.`sha256`, buf)
        FfiConverterOptionalULong.write(value.`playCount`, buf)
        FfiConverterOptionalULong.write(value.`uniqueListeners`, buf)
    }
}
