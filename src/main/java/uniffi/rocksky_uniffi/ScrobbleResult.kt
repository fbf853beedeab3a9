/*
 * Mutable record of the artist, album, song and scrobble URIs, none nullable.
 */
package uniffi.rocksky_uniffi

data class ScrobbleResult (
    var `artistUri`: kotlin.String, 
    var `albumUri`: kotlin.String, 
    var `songUri`: kotlin.String, 
    var `scrobbleUri`: kotlin.String
) {
    companion object
}
