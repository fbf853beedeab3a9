/*
 * Holds a track to match: title and artist are required, and the other fields default to null.
 */
package uniffi.rocksky_uniffi

data class ScrobbleMatchInput (
    var `title`: kotlin.String, 
    var `artist`: kotlin.String, 
    var `album`: kotlin.String? = null, 
    var `mbId`: kotlin.String? = null, 
    var `isrc`: kotlin.String? = null, 
    var `timestamp`: kotlin.Long? = null
) {
    companion object
}
