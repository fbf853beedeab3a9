/*
 * Holds the album fields passed to createAlbum; only title and artist are required, and the rest
 * default to null or an empty tag list.
 */
package uniffi.rocksky_uniffi

data class AlbumInput (
    var `title`: kotlin.String, 
    var `artist`: kotlin.String, 
    var `year`: kotlin.Long? = null, 
    var `releaseDate`: kotlin.String? = null, 
    var `albumArtUrl`: kotlin.String? = null, 
    var `genre`: kotlin.String? = null, 
    var `tags`: List<kotlin.String> = listOf(), 
    var `spotifyLink`: kotlin.String? = null
)
