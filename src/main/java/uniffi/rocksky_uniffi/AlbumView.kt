/*
 * Album record with eleven nullable fields and no defaults, so each must be passed; year is UInt,
 * while play count and unique listeners are ULong.
 */
package uniffi.rocksky_uniffi

data class AlbumView (
    var `id`: kotlin.String?, 
    var `uri`: kotlin.String?, 
    var `title`: kotlin.String?, 
    var `artist`: kotlin.String?, 
    var `artistUri`: kotlin.String?, 
    var `year`: kotlin.UInt?, 
    var `albumArt`: kotlin.String?, 
    var `releaseDate`: kotlin.String?, 
    var `sha256`: kotlin.String?, 
    var `playCount`: kotlin.ULong?, 
    var `uniqueListeners`: kotlin.ULong?
)
