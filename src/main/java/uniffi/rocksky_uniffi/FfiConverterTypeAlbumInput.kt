/*
 * Serializes an AlbumInput into a RustBuffer and back. read, allocationSize and write must use the
 * same field order and the same converter for each field, or every later field is decoded from the
 * wrong bytes.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

/** Eight fields by position, in the order of the AlbumInput class. */
public object FfiConverterTypeAlbumInput: FfiConverterRustBuffer<AlbumInput> {
    override fun read(buf: ByteBuffer): AlbumInput {
        return AlbumInput(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The size is the sum of the field sizes: title "Blur" and artist "Blur" take 8 bytes each, a
     * null year takes 1 byte, and an empty tags list takes 4 bytes.
     */
    override fun allocationSize(value: AlbumInput) = (
            FfiConverterString.allocationSize(value.`title`) +
            FfiConverterString.allocationSize(value.`artist`) +
            FfiConverterOptionalLong.allocationSize(value.`year`) +
            FfiConverterOptionalString.allocationSize(value.`releaseDate`) +
            FfiConverterOptionalString.allocationSize(value.`albumArtUrl`) +
            FfiConverterOptionalString.allocationSize(value.`genre`) +
            FfiConverterSequenceString.allocationSize(value.`tags`) +
            FfiConverterOptionalString.allocationSize(value.`spotifyLink`)
    )

    /**
     * Fields are written in the order that read expects, and write must not emit more bytes than
     * allocationSize counted.
     */
    override fun write(value: AlbumInput, buf: ByteBuffer) {
        FfiConverterString.write(value.`title`, buf)
        FfiConverterString.write(value.`artist`, buf)
        FfiConverterOptionalLong.write(value.`year`, buf)
        FfiConverterOptionalString.write(value.`releaseDate`, buf)
        FfiConverterOptionalString.write(value.`albumArtUrl`, buf)
        FfiConverterOptionalString.write(value.`genre`, buf)
        FfiConverterSequenceString.write(value.`tags`, buf)
        FfiConverterOptionalString.write(value.`spotifyLink`, buf)
    }
}
