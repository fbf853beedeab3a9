/*
 * Holds artist fields that are all nullable except tags and genres, and the counts use unsigned
 * ULong.
 */
package uniffi.rocksky_uniffi

import kotlin.ULong

data class ArtistView (
    var id: String?, 
    var uri: String?, 
    var name: String?, 
    var picture: String?, 
    var playCount: kotlin.ULong?, 
    var uniqueListeners: kotlin.ULong?, 
    var tags: List<String>, 
    var genres: List<String>
) {
    companion object
}
