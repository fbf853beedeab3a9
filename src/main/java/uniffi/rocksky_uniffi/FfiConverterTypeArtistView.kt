/*
 * Converts an ArtistView to and from a byte buffer field by field, handing each field to the
 * optional-string, optional-unsigned-long or string-sequence converter. read, write and
 * allocationSize all walk the same eight fields in the same order: id, uri, name, picture,
 * playCount, uniqueListeners, tags, genres. A change to one of these methods must be made in the
 * other two as well.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

object FfiConverterTypeArtistView: FfiConverterRustBuffer<ArtistView> {
    /**
     * Fields are read in order and passed by position, so this order must match both the
     * ArtistView constructor and the order that write produces. Swapping two fields of the same
     * type would still compile.
     */
    override fun read(buf: ByteBuffer): ArtistView {
        return ArtistView(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: ArtistView) = (
            FfiConverterOptionalString.allocationSize(value.`id`) +
            FfiConverterOptionalString.allocationSize(value.`uri`) +
            FfiConverterOptionalString.allocationSize(value.`name`) +
            FfiConverterOptionalString.allocationSize(value.`picture`) +
            FfiConverterOptionalULong.allocationSize(value.`playCount`) +
            FfiConverterOptionalULong.allocationSize(value.`uniqueListeners`) +
            FfiConverterSequenceString.allocationSize(value.`tags`) +
            FfiConverterSequenceString.allocationSize(value.`genres`)
    )

    override fun write(value: ArtistView, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.`id`, buf)
        FfiConverterOptionalString.write(value.`uri`, buf)
        FfiConverterOptionalString.write(value.`name`, buf)
        FfiConverterOptionalString.write(value.`picture`, buf)
        FfiConverterOptionalULong.write(value.`playCount`, buf)
        FfiConverterOptionalULong.write(value.`uniqueListeners`, buf)
        FfiConverterSequenceString.write(value.`tags`, buf)
        FfiConverterSequenceString.write(value.`genres`, buf)
    }
}
