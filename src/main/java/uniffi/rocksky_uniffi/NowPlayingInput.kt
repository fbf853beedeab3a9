/*
 * Holds a now-playing track; name and artist must be given, the other five fields default to null.
 */
package uniffi.rocksky_uniffi

data class NowPlayingInput(
    var `name`: kotlin.String, 
    var `artist`: kotlin.String, 
    var `album`: kotlin.String? = null, 
    var `albumCoverUrl`: kotlin.String? = null, 
    var `durationMs`: kotlin.Long? = null, 
    var `source`: kotlin.String? = null, 
    var `recordingMbId`: kotlin.String? = null
    
) {
    companion object
}
