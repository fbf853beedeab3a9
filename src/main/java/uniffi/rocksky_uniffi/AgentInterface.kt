/*
 * Declares, without implementation, the calls an agent offers: creating album, artist and song
 * records, scrobbling, now-playing updates, follows, likes and shouts, plus session refresh,
 * Jetstream hydration and repo sync. Ten calls return a String, did and profile may return null,
 * scrobble and scrobbleMatch return ScrobbleResult, and the rest return nothing.
 */
package uniffi.rocksky_uniffi

interface AgentInterface {
    
    fun `clearNowPlaying`()
    
    fun `createAlbum`(`input`: AlbumInput): String
    
    fun `createArtist`(`input`: ArtistInput): String
    
    fun `createSong`(`input`: SongInput): String
    
    fun `did`(): String?
    
    fun `follow`(`did`: String): String
    
    fun `hydrateFromJetstream`()
    
    fun `like`(`uri`: String, `cid`: String): String
    
    fun `profile`(): Profile?
    
    fun `refreshSession`()
    
    fun `replyShout`(`subjectUri`: String, `subjectCid`: String, `parentUri`: String, `parentCid`: String, `message`: String): String
    
    /**
     * Both message and gif are nullable here, whereas replyShout requires a message.
     */
    fun `replyShoutWithGif`(`subjectUri`: String, `subjectCid`: String, `parentUri`: String, `parentCid`: String, `message`: String?, `gif`: ShoutGifInput?): String
    
    fun `scrobble`(`input`: ScrobbleInput): ScrobbleResult
    
    fun `scrobbleMatch`(`input`: ScrobbleMatchInput): ScrobbleResult
    
    fun `setNowPlaying`(`track`: NowPlayingInput)
    
    fun `shout`(`subjectUri`: String, `subjectCid`: String, `message`: String): String
    
    fun `shoutWithGif`(`subjectUri`: String, `subjectCid`: String, `message`: String?, `gif`: ShoutGifInput?): String
    
    fun `syncRepo`(): String
    
    fun `unfollow`(`did`: String)
    
    fun `unlike`(`uri`: String)
    
    companion object
}
