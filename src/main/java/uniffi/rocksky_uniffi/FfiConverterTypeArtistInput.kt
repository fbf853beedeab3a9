/*
 * Serializes an ArtistInput: the name is a required string and carries no flag byte, unlike the
 * two optional strings. read, allocationSize and write keep one shared order.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

/** Four fields by position: name, tags, pictureUrl, bio. */
public object FfiConverterTypeArtistInput: FfiConverterRustBuffer<ArtistInput> {
    override fun read(buf: ByteBuffer): ArtistInput {
        return ArtistInput(
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * With name "Blur", no tags, and a null picture and bio, the size is 8 + 4 + 1 + 1 = 14 bytes.
     */
    override fun allocationSize(value: ArtistInput) = (
            FfiConverterString.allocationSize(value.name) +
            FfiConverterSequenceString.allocationSize(value.tags) +
            FfiConverterOptionalString.allocationSize(value.pictureUrl) +
            FfiConverterOptionalString.allocationSize(value.bio)
    )

    override fun write(value: ArtistInput, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterSequenceString.write(value.tags, buf)
        FfiConverterOptionalString.write(value.pictureUrl, buf)
        FfiConverterOptionalString.write(value.bio, buf)
    }
}
