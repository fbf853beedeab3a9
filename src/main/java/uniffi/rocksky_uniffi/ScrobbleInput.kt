/*
 * Holds one track's metadata as a mutable data class. Title, artist, album, album artist and
 * duration in milliseconds are required, and every other field defaults to null, or to an empty
 * list for tags, so callers can pass only what they know.
 */
package uniffi.rocksky_uniffi

data class ScrobbleInput (
    var `title`: kotlin.String, 
    var `artist`: kotlin.String, 
    var `album`: kotlin.String, 
    var `albumArtist`: kotlin.String, 
    var `durationMs`: kotlin.Long, 
    var `albumArtUrl`: kotlin.String? = null, 
    var `trackNumber`: kotlin.Long? = null, 
    var `discNumber`: kotlin.Long? = null, 
    var `year`: kotlin.Long? = null, 
    var `releaseDate`: kotlin.String? = null, 
    var `genre`: kotlin.String? = null, 
    var `tags`: List<kotlin.String> = emptyList(), 
    var `composer`: kotlin.String? = null, 
    var `label`: kotlin.String? = null, 
    var `mbid`: kotlin.String? = null, 
    var `isrc`: kotlin.String? = null, 
    var `spotifyLink`: kotlin.String? = null, 
    var `youtubeLink`: kotlin.String? = null, 
    var `tidalLink`: kotlin.String? = null, 
    var `appleMusicLink`: kotlin.String? = null, 
    var `timestamp`: kotlin.Long? = null
) {
    /**
     * The companion is empty; it exists so extension members can be declared on
     * ScrobbleInput.Companion.
     */
    companion object
}
