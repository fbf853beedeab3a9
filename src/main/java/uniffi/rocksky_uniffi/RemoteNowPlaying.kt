/*
 * Holds one track's now-playing state, where only title, artist and album are required and the
 * rest default to empty, zero or playing.
 */
package uniffi.rocksky_uniffi

data class RemoteNowPlaying (
    var `title`: kotlin.String, 
    var `artist`: kotlin.String, 
    var `album`: kotlin.String, 
    var `albumArtist`: kotlin.String = "", 
    var `albumArt`: kotlin.String = "", 
    var `durationMs`: kotlin.ULong = 0u, 
    var `elapsedMs`: kotlin.ULong = 0u, 
    var `isPlaying`: kotlin.Boolean = true
) {
    /**
     * The empty companion gives extension functions a static-style place to attach.
     */
    companion object
}
