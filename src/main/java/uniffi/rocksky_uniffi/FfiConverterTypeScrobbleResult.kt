/*
 * Converts a ScrobbleResult to and from the byte layout passed across the FFI boundary, as four
 * required strings in a fixed sequence: artist, album, song and scrobble URI. All three methods
 * must keep that sequence, or each field after a mismatch is read from the wrong bytes.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeScrobbleResult: FfiConverterRustBuffer<ScrobbleResult> {
    override fun read(buf: ByteBuffer): ScrobbleResult {
        return ScrobbleResult(
            artistUri = FfiConverterString.read(buf),
            albumUri = FfiConverterString.read(buf),
            songUri = FfiConverterString.read(buf),
            scrobbleUri = FfiConverterString.read(buf),
        )
    }

    /**
     * Summing each field's own size makes the total grow with the four string values.
     */
    override fun allocationSize(value: ScrobbleResult) = (
            FfiConverterString.allocationSize(value.artistUri) +
            FfiConverterString.allocationSize(value.albumUri) +
            FfiConverterString.allocationSize(value.songUri) +
            FfiConverterString.allocationSize(value.scrobbleUri)
    )

    override fun write(value: ScrobbleResult, buf: ByteBuffer) {
        FfiConverterString.write(value.artistUri, buf)
        FfiConverterString.write(value.albumUri, buf)
        FfiConverterString.write(value.songUri, buf)
        FfiConverterString.write(value.scrobbleUri, buf)
    }
}
