/*
 * Converts a ScrobbleView between its Kotlin form and the byte sequence passed across the FFI
 * boundary. Every field is optional: fourteen strings, then a boolean liked flag and an unsigned
 * likesCount, each handled by its matching optional converter. read consumes the fields from the
 * buffer's current position in one fixed sequence, allocationSize totals the bytes they will take,
 * and write emits them in that same sequence. Any reordering must be made in all three methods at
 * once.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeScrobbleView: FfiConverterRustBuffer<ScrobbleView> {
    /**
     * Kotlin evaluates named arguments in the order they are written at the call site, so these
     * reads run top to bottom whatever order the ScrobbleView constructor declares; each read
     * moves buf past the field it consumed.
     */
    override fun read(buf: ByteBuffer): ScrobbleView {
        return ScrobbleView(
            id = FfiConverterOptionalString.read(buf),
            title = FfiConverterOptionalString.read(buf),
            artist = FfiConverterOptionalString.read(buf),
            albumArtist = FfiConverterOptionalString.read(buf),
            album = FfiConverterOptionalString.read(buf),
            albumArt = FfiConverterOptionalString.read(buf),
            handle = FfiConverterOptionalString.read(buf),
            did = FfiConverterOptionalString.read(buf),
            avatar = FfiConverterOptionalString.read(buf),
            uri = FfiConverterOptionalString.read(buf),
            trackUri = FfiConverterOptionalString.read(buf),
            artistUri = FfiConverterOptionalString.read(buf),
            albumUri = FfiConverterOptionalString.read(buf),
            createdAt = FfiConverterOptionalString.read(buf),
            liked = FfiConverterOptionalBoolean.read(buf),
            likesCount = FfiConverterOptionalUInt.read(buf),
        )
    }

    /**
     * Each term uses the same converter that write uses for that field, so the total matches the
     * bytes write will emit.
     */
    override fun allocationSize(value: ScrobbleView) = (
            FfiConverterOptionalString.allocationSize(value.id) +
            FfiConverterOptionalString.allocationSize(value.title) +
            FfiConverterOptionalString.allocationSize(value.artist) +
            FfiConverterOptionalString.allocationSize(value.albumArtist) +
            FfiConverterOptionalString.allocationSize(value.album) +
            FfiConverterOptionalString.allocationSize(value.albumArt) +
            FfiConverterOptionalString.allocationSize(value.handle) +
            FfiConverterOptionalString.allocationSize(value.did) +
            FfiConverterOptionalString.allocationSize(value.avatar) +
            FfiConverterOptionalString.allocationSize(value.uri) +
            FfiConverterOptionalString.allocationSize(value.trackUri) +
            FfiConverterOptionalString.allocationSize(value.artistUri) +
            FfiConverterOptionalString.allocationSize(value.albumUri) +
            FfiConverterOptionalString.allocationSize(value.createdAt) +
            FfiConverterOptionalBoolean.allocationSize(value.liked) +
            FfiConverterOptionalUInt.allocationSize(value.likesCount)
    )

    override fun write(value: ScrobbleView, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.id, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalString.write(value.artist, buf)
        FfiConverterOptionalString.write(value.albumArtist, buf)
        FfiConverterOptionalString.write(value.album, buf)
        FfiConverterOptionalString.write(value.albumArt, buf)
        FfiConverterOptionalString.write(value.handle, buf)
        FfiConverterOptionalString.write(value.did, buf)
        FfiConverterOptionalString.write(value.avatar, buf)
        FfiConverterOptionalString.write(value.uri, buf)
        FfiConverterOptionalString.write(value.trackUri, buf)
        FfiConverterOptionalString.write(value.artistUri, buf)
        FfiConverterOptionalString.write(value.albumUri, buf)
        FfiConverterOptionalString.write(value.createdAt, buf)
        // The two non-string fields come last, and liked must stay before likesCount and after
        // createdAt to match read.
        FfiConverterOptionalBoolean.write(value.liked, buf)
        FfiConverterOptionalUInt.write(value.likesCount, buf)
    }
}
