/*
 * Holds one song's metadata as a mutable data class, with title, artist, album, album artist and
 * duration required, and every other field optional, defaulting to null or, for tags, an empty
 * list.
 */
package uniffi.rocksky_uniffi

data class SongInput (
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
    var `tags`: List<kotlin.String> = listOf(), 
    var `mbid`: kotlin.String? = null, 
    var `isrc`: kotlin.String? = null, 
    var `spotifyLink`: kotlin.String? = null
) {
    /**
     * An empty companion object lets extension functions be declared on SongInput itself.
     */
    companion object
}
