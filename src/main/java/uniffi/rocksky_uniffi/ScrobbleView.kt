/*
 * Mutable display record for one scrobble: track, album and artist text, the handle, did and
 * avatar fields, related URIs and like state. Every field is nullable but has no default, so each
 * must be passed.
 */
package uniffi.rocksky_uniffi

data class ScrobbleView (
    var id: kotlin.String?, 
    var title: kotlin.String?, 
    var artist: kotlin.String?, 
    var albumArtist: kotlin.String?, 
    var album: kotlin.String?, 
    var albumArt: kotlin.String?, 
    var handle: kotlin.String?, 
    var did: kotlin.String?, 
    var avatar: kotlin.String?, 
    var uri: kotlin.String?, 
    var trackUri: kotlin.String?, 
    var artistUri: kotlin.String?, 
    var albumUri: kotlin.String?, 
    var createdAt: kotlin.String?, 
    var liked: kotlin.Boolean?, 
    var likesCount: kotlin.UInt?
) {
    companion object
}
