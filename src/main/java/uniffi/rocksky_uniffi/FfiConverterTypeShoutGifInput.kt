/*
 * Converts a ShoutGifInput to and from its FFI byte form: a required url string, then optional
 * previewUrl and alt strings, then optional width and height as Long values. All three methods
 * walk the fields in this one sequence, and a shift in any of them misaligns every later field.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeShoutGifInput: FfiConverterRustBuffer<ShoutGifInput> {
    override fun read(buf: ByteBuffer): ShoutGifInput {
        return ShoutGifInput(
            url = FfiConverterString.read(buf),
            previewUrl = FfiConverterOptionalString.read(buf),
            alt = FfiConverterOptionalString.read(buf),
            width = FfiConverterOptionalLong.read(buf),
            height = FfiConverterOptionalLong.read(buf),
        )
    }

    override fun allocationSize(value: ShoutGifInput) = (
            FfiConverterString.allocationSize(value.url) +
            FfiConverterOptionalString.allocationSize(value.previewUrl) +
            FfiConverterOptionalString.allocationSize(value.alt) +
            FfiConverterOptionalLong.allocationSize(value.width) +
            FfiConverterOptionalLong.allocationSize(value.height)
    )

    /**
     * url uses the non-optional converter, so it is always written, unlike the four fields after
     * it.
     */
    override fun write(value: ShoutGifInput, buf: ByteBuffer) {
        FfiConverterString.write(value.url, buf)
        FfiConverterOptionalString.write(value.previewUrl, buf)
        FfiConverterOptionalString.write(value.alt, buf)
        FfiConverterOptionalLong.write(value.width, buf)
        FfiConverterOptionalLong.write(value.height, buf)
    }
}
