/*
 * Declares a set of blocking calls, none of them suspend functions, each returning one
 * kotlin.String and taking only String, Long?, Boolean? or String? arguments. A nullable parameter
 * lets a caller pass null for a value it does not supply. Since no default values are declared,
 * every argument must still be written out at each call site.
 */
package uniffi.rocksky_uniffi

interface LibraryInterface {


    fun `ping`(): kotlin.String

    fun `getLicense`(): kotlin.String

    fun `getUser`(): kotlin.String

    fun `getMusicFolders`(): kotlin.String

    fun `getIndexes`(): kotlin.String

    fun `getArtist`(`id`: kotlin.String): kotlin.String

    fun `getAlbum`(`id`: kotlin.String): kotlin.String

    fun `getSong`(`id`: kotlin.String): kotlin.String

    fun `getMusicDirectory`(`id`: kotlin.String): kotlin.String

    fun `getArtists`(): kotlin.String

    /**
     * Only type is required; size, offset, the fromYear and toYear pair and genre may each be
     * null.
     */
    fun `getAlbumList`(`type`: kotlin.String, `size`: kotlin.Long?, `offset`: kotlin.Long?, `fromYear`: kotlin.Long?, `toYear`: kotlin.Long?, `genre`: kotlin.String?): kotlin.String

    fun `getGenres`(): kotlin.String

    fun `getSongsByGenre`(`genre`: kotlin.String, `count`: kotlin.Long?, `offset`: kotlin.Long?): kotlin.String

    fun `getNowPlaying`(): kotlin.String

    fun `getRandomSongs`(`size`: kotlin.Long?, `genre`: kotlin.String?, `fromYear`: kotlin.Long?, `toYear`: kotlin.Long?): kotlin.String

    /**
     * query is the single required argument; the six nullable Longs form count and offset pairs
     * for artists, albums and songs.
     */
    fun `search`(`query`: kotlin.String, `artistCount`: kotlin.Long?, `artistOffset`: kotlin.Long?, `albumCount`: kotlin.Long?, `albumOffset`: kotlin.Long?, `songCount`: kotlin.Long?, `songOffset`: kotlin.Long?): kotlin.String

    fun `scrobble`(`id`: kotlin.String, `time`: kotlin.Long?, `submission`: kotlin.Boolean?): kotlin.String

    fun `getPlayQueue`(): kotlin.String

    fun `savePlayQueue`(`id`: kotlin.String?, `current`: kotlin.String?, `position`: kotlin.Long?): kotlin.String

    fun `getPlaylists`(): kotlin.String

    fun `getPlaylist`(`id`: kotlin.String): kotlin.String

    fun `getStarred`(): kotlin.String

    /**
     * id must be a non-null String even when albumId or artistId is passed; unstar below takes the
     * same three arguments.
     */
    fun `star`(`id`: kotlin.String, `albumId`: kotlin.String?, `artistId`: kotlin.String?): kotlin.String

    fun `unstar`(`id`: kotlin.String, `albumId`: kotlin.String?, `artistId`: kotlin.String?): kotlin.String

    fun `getLyrics`(`artist`: kotlin.String?, `title`: kotlin.String?): kotlin.String

    fun `getArtistInfo`(`id`: kotlin.String): kotlin.String

    fun `getAlbumInfo`(`id`: kotlin.String): kotlin.String

    fun `getCoverArtUrl`(`id`: kotlin.String, `size`: kotlin.Long?): kotlin.String

    fun `getStreamUrl`(`id`: kotlin.String, `maxBitRate`: kotlin.Long?, `format`: kotlin.String?): kotlin.String

    fun `getDownloadUrl`(`id`: kotlin.String): kotlin.String

    fun `getSimilarSongs`(`id`: kotlin.String, `count`: kotlin.Long?): kotlin.String

    fun `getTopSongs`(`artist`: kotlin.String, `count`: kotlin.Long?): kotlin.String

    fun `getInternetRadioStations`(): kotlin.String

    fun `startScan`(): kotlin.String

    fun `getScanStatus`(): kotlin.String

    fun `updateNowPlaying`(`id`: kotlin.String): kotlin.String

    fun `createPlaylist`(`name`: kotlin.String): kotlin.String

    /**
     * One call carries at most one songIdToAdd and one songIndexToRemove, so adding or removing
     * several songs takes repeated calls.
     */
    fun `updatePlaylist`(`playlistId`: kotlin.String, `name`: kotlin.String?, `comment`: kotlin.String?, `songIdToAdd`: kotlin.String?, `songIndexToRemove`: kotlin.Long?): kotlin.String

    fun `deletePlaylist`(`id`: kotlin.String): kotlin.String

    fun `deleteSong`(`id`: kotlin.String): kotlin.String

    fun `deleteAlbum`(`id`: kotlin.String): kotlin.String

    /**
     * Empty companion, which gives extension functions declared on LibraryInterface.Companion a
     * receiver.
     */
    companion object
}
