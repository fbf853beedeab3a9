/*
 * Declares one contract for read queries over actors, albums, artists, songs, playlists,
 * scrobbles, feeds and notifications, and gives no implementation here. Some methods return typed
 * views such as SongView, AlbumView, ArtistView, ProfileView or ScrobbleView, while many return a
 * plain kotlin.String that callers must interpret themselves. Paging comes in two styles: a limit
 * with a numeric offset, or a limit with an optional string cursor. UInt limits and offsets rule
 * out negative values at the type level, and nullable parameters mark inputs a caller may omit.
 */
package uniffi.rocksky_uniffi

interface AppViewInterface {
    
    /**
     * Offset paging works like this: with a limit of 20, the second page starts at offset 20 and
     * the third at offset 40.
     */
    fun actorPlaylists(`actor`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): kotlin.String
    
    fun album(`uri`: kotlin.String): kotlin.String
    
    /**
     * In the offset-paged methods the limit is required, but here it is nullable, so a caller may
     * pass null instead of a count.
     */
    fun albumRecommendations(`actor`: kotlin.String, `limit`: kotlin.UInt?): kotlin.String
    
    fun albumShouts(`uri`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): kotlin.String
    
    /**
     * Returns a typed list, not a string, and takes no limit or offset, unlike artistTracks.
     */
    fun albumTracks(`uri`: kotlin.String): List<SongView>
    
    fun albums(`actor`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): List<AlbumView>
    
    fun apikeys(`limit`: kotlin.UInt, `offset`: kotlin.UInt): kotlin.String
    
    fun artist(`uri`: kotlin.String): kotlin.String
    
    fun artistAlbums(`uri`: kotlin.String): List<AlbumView>
    
    fun artistListeners(`uri`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): kotlin.String
    
    fun artistRecentListeners(`uri`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): kotlin.String
    
    fun artistRecommendations(`actor`: kotlin.String, `limit`: kotlin.UInt?): kotlin.String
    
    fun artistShouts(`uri`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): kotlin.String
    
    fun artistTracks(`uri`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): List<SongView>
    
    fun artists(`actor`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): List<ArtistView>
    
    fun audioSettings(`actor`: kotlin.String): kotlin.String
    
    fun catalogAlbums(`limit`: kotlin.UInt, `offset`: kotlin.UInt, `genre`: kotlin.String?): List<AlbumView>
    
    fun catalogArtists(`limit`: kotlin.UInt, `offset`: kotlin.UInt, `genre`: kotlin.String?): List<ArtistView>
    
    fun catalogSongs(`limit`: kotlin.UInt, `offset`: kotlin.UInt, `genre`: kotlin.String?): List<SongView>
    
    fun compatibility(`actor`: kotlin.String): kotlin.String
    
    /**
     * Both arguments are nullable, so the signature allows a call that names a player, an actor,
     * both or neither.
     */
    fun currentlyPlaying(`playerId`: kotlin.String?, `actor`: kotlin.String?): kotlin.String
    
    fun feed(`feed`: kotlin.String, `limit`: kotlin.UInt, `cursor`: kotlin.String?): kotlin.String
    
    fun feedGenerator(`feed`: kotlin.String): kotlin.String
    
    fun feedGenerators(`size`: kotlin.UInt?): kotlin.String
    
    /**
     * Cursor paging uses a nullable String token instead of a numeric offset, and only a list
     * comes back.
     */
    fun followers(`actor`: kotlin.String, `limit`: kotlin.UInt, `cursor`: kotlin.String?): List<ProfileView>
    
    fun follows(`actor`: kotlin.String, `limit`: kotlin.UInt, `cursor`: kotlin.String?): List<ProfileView>
    
    /**
     * Takes an nsid string plus a map of string keys to string values, so any numeric argument
     * must be turned into text before the call.
     */
    fun `get`(`nsid`: kotlin.String, `params`: Map<String, String>): kotlin.String
    
    fun globalStats(): GlobalStats
    
    fun knownFollowers(`actor`: kotlin.String, `limit`: kotlin.UInt, `cursor`: kotlin.String?): List<ProfileView>
    
    fun lovedSongs(`actor`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): List<SongView>
    
    fun matchSong(`title`: kotlin.String, `artist`: kotlin.String, `mbId`: kotlin.String?, `isrc`: kotlin.String?): kotlin.String
    
    fun mirrorSources(): kotlin.String
    
    fun neighbours(`actor`: kotlin.String): kotlin.String
    
    fun notifications(`limit`: kotlin.UInt?, `cursor`: kotlin.String?): NotificationList
    
    fun playbackQueue(`playerId`: kotlin.String): kotlin.String
    
    fun playlist(`uri`: kotlin.String): kotlin.String
    
    fun playlists(`limit`: kotlin.UInt, `offset`: kotlin.UInt): kotlin.String
    
    fun profile(`actor`: kotlin.String): ProfileView
    
    fun profileShouts(`actor`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): kotlin.String
    
    fun recommendations(`actor`: kotlin.String, `limit`: kotlin.UInt?): kotlin.String
    
    fun scrobble(`uri`: kotlin.String): ScrobbleView
    
    /**
     * The did argument may be null, but following must always be given.
     */
    fun scrobbleFeed(`did`: kotlin.String?, `following`: kotlin.Boolean, `limit`: kotlin.UInt, `offset`: kotlin.UInt): List<ScrobbleView>
    
    fun scrobbles(`actor`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): List<ScrobbleView>
    
    /**
     * All seven filters are nullable, so any subset can be supplied; from and to are plain
     * strings, so the type does not check their format.
     */
    fun scrobblesChart(`did`: kotlin.String?, `artistUri`: kotlin.String?, `albumUri`: kotlin.String?, `songUri`: kotlin.String?, `genre`: kotlin.String?, `from`: kotlin.String?, `to`: kotlin.String?): kotlin.String
    
    fun search(`query`: kotlin.String): kotlin.String
    
    fun shoutReplies(`uri`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): kotlin.String
    
    /**
     * Every identifier is nullable, so the signature alone allows a call with none of uri, mbid,
     * isrc or spotifyId set.
     */
    fun song(`uri`: kotlin.String?, `mbid`: kotlin.String?, `isrc`: kotlin.String?, `spotifyId`: kotlin.String?): kotlin.String
    
    fun songRecentListeners(`uri`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): kotlin.String
    
    fun songs(`actor`: kotlin.String, `limit`: kotlin.UInt, `offset`: kotlin.UInt): List<SongView>
    
    fun spotifyCurrentlyPlaying(`actor`: kotlin.String): kotlin.String
    
    fun stats(`actor`: kotlin.String): kotlin.String
    
    fun stories(`size`: kotlin.UInt?, `feed`: kotlin.String?, `following`: kotlin.Boolean?): kotlin.String
    
    fun topArtists(`limit`: kotlin.UInt, `offset`: kotlin.UInt): List<ArtistView>
    
    /**
     * Uses the same limit and offset paging as topArtists, plus a DateInterval argument.
     */
    fun topArtistsInterval(`limit`: kotlin.UInt, `offset`: kotlin.UInt, `interval`: DateInterval): List<ArtistView>
    
    fun topTracks(`limit`: kotlin.UInt, `offset`: kotlin.UInt): List<SongView>
    
    fun topTracksInterval(`limit`: kotlin.UInt, `offset`: kotlin.UInt, `interval`: DateInterval): List<SongView>
    
    fun trackShouts(`uri`: kotlin.String): kotlin.String
    
    fun unreadCount(): UnreadCount
    
    /**
     * Takes a list of id strings, and the type also accepts an empty list.
     */
    fun updateSeen(`ids`: List<kotlin.String>): UpdateSeenResult
    
    fun wrapped(`actor`: kotlin.String, `year`: kotlin.UInt?): kotlin.String
    
    /**
     * The empty companion object lets companion extension functions be declared on
     * AppViewInterface without changing this interface.
     */
    companion object
}
