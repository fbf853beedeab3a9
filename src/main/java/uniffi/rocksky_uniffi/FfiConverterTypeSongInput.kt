/*
 * Converts a SongInput to and from the byte sequence passed across the FFI boundary. Four required
 * strings (title, artist, album, albumArtist) and a required durationMs come first, followed by
 * optional metadata, a list of tags, and optional identifiers and a link. read decodes the fields
 * in that fixed sequence from the buffer's current position, allocationSize adds up what each
 * field will need, and write emits them in the same sequence, so the three methods must change
 * together.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeSongInput: FfiConverterRustBuffer<SongInput> {
    /**
     * Named arguments are evaluated in the order written, so this list, not the constructor
     * signature, fixes the decode order; tags sits between genre and mbid in all three methods.
     */
    override fun read(buf: ByteBuffer): SongInput {
        return SongInput(
            title = FfiConverterString.read(buf),
            artist = FfiConverterString.read(buf),
            album = FfiConverterString.read(buf),
            albumArtist = FfiConverterString.read(buf),
            durationMs = FfiConverterLong.read(buf),
            albumArtUrl = FfiConverterOptionalString.read(buf),
            trackNumber = FfiConverterOptionalLong.read(buf),
            discNumber = FfiConverterOptionalLong.read(buf),
            year = FfiConverterOptionalLong.read(buf),
            releaseDate = FfiConverterOptionalString.read(buf),
            genre = FfiConverterOptionalString.read(buf),
            tags = FfiConverterSequenceString.read(buf),
            mbid = FfiConverterOptionalString.read(buf),
            isrc = FfiConverterOptionalString.read(buf),
            spotifyLink = FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The tags term is the only one that covers a whole list, and FfiConverterSequenceString sizes
     * it as a unit rather than each element being summed here.
     */
    override fun allocationSize(value: SongInput) = (
            FfiConverterString.allocationSize(value.title) +
            FfiConverterString.allocationSize(value.artist) +
            FfiConverterString.allocationSize(value.album) +
            FfiConverterString.allocationSize(value.albumArtist) +
            FfiConverterLong.allocationSize(value.durationMs) +
            FfiConverterOptionalString.allocationSize(value.albumArtUrl) +
            FfiConverterOptionalLong.allocationSize(value.trackNumber) +
            FfiConverterOptionalLong.allocationSize(value.discNumber) +
            FfiConverterOptionalLong.allocationSize(value.year) +
            FfiConverterOptionalString.allocationSize(value.releaseDate) +
            FfiConverterOptionalString.allocationSize(value.genre) +
            FfiConverterSequenceString.allocationSize(value.tags) +
            FfiConverterOptionalString.allocationSize(value.mbid) +
            FfiConverterOptionalString.allocationSize(value.isrc) +
            FfiConverterOptionalString.allocationSize(value.spotifyLink)
    )

    override fun write(value: SongInput, buf: ByteBuffer) {
        FfiConverterString.write(value.title, buf)
        FfiConverterString.write(value.artist, buf)
        FfiConverterString.write(value.album, buf)
        FfiConverterString.write(value.albumArtist, buf)
        // durationMs is a plain Long with no optional form, so it is always written, unlike the
        // track, disc and year fields after it.
        FfiConverterLong.write(value.durationMs, buf)
        FfiConverterOptionalString.write(value.albumArtUrl, buf)
        FfiConverterOptionalLong.write(value.trackNumber, buf)
        FfiConverterOptionalLong.write(value.discNumber, buf)
        FfiConverterOptionalLong.write(value.year, buf)
        FfiConverterOptionalString.write(value.releaseDate, buf)
        FfiConverterOptionalString.write(value.genre, buf)
        FfiConverterSequenceString.write(value.tags, buf)
        FfiConverterOptionalString.write(value.mbid, buf)
        FfiConverterOptionalString.write(value.isrc, buf)
        FfiConverterOptionalString.write(value.spotifyLink, buf)
    }
}
