/*
 * Converts a NowPlayingInput between its object form and a ByteBuffer by giving each field to its
 * type's converter in a fixed sequence, with name and artist required and the rest optional. read,
 * allocationSize and write share this order, since the bytes carry no field names and each read
 * takes the next value from the buffer.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeNowPlayingInput: FfiConverterRustBuffer<NowPlayingInput> {
    override fun read(buf: ByteBuffer): NowPlayingInput {
        // Adding, removing or reordering a field here needs the same change in allocationSize and
        // write, or every later field is read from the wrong bytes.
        return NowPlayingInput(
            name = FfiConverterString.read(buf),
            artist = FfiConverterString.read(buf),
            album = FfiConverterOptionalString.read(buf),
            albumCoverUrl = FfiConverterOptionalString.read(buf),
            durationMs = FfiConverterOptionalLong.read(buf),
            source = FfiConverterOptionalString.read(buf),
            recordingMbId = FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: NowPlayingInput): ULong = (
            FfiConverterString.allocationSize(value.name) +
            FfiConverterString.allocationSize(value.artist) +
            FfiConverterOptionalString.allocationSize(value.album) +
            FfiConverterOptionalString.allocationSize(value.albumCoverUrl) +
            FfiConverterOptionalLong.allocationSize(value.durationMs) +
            FfiConverterOptionalString.allocationSize(value.source) +
            FfiConverterOptionalString.allocationSize(value.recordingMbId)
    )

    override fun write(value: NowPlayingInput, buf: ByteBuffer) {
            FfiConverterString.write(value.name, buf)
            FfiConverterString.write(value.artist, buf)
            FfiConverterOptionalString.write(value.album, buf)
            FfiConverterOptionalString.write(value.albumCoverUrl, buf)
            FfiConverterOptionalLong.write(value.durationMs, buf)
            FfiConverterOptionalString.write(value.source, buf)
            FfiConverterOptionalString.write(value.recordingMbId, buf)
    }
}
