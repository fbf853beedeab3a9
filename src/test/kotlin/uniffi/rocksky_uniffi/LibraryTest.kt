/*
 * Exercises Library over frank's data. write() scrobbles two Radiohead tracks from one album and
 * one Massive Attack track, and the tests browse, filter, change and stream them. The PER_CLASS
 * lifecycle lets @BeforeAll be an instance method, and all tests share frank's records. The song
 * and album counts therefore hold only while each test leaves that set as it found it. Results
 * come back as JSON text, which the tests check by substring and by where names fall in it.
 */
package uniffi.rocksky_uniffi

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance

/** frank's library: songs written by the Agent, read and changed through Library. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class LibraryTest {
    private lateinit var agent: Agent
    private lateinit var token: String
    private lateinit var library: Library
    private lateinit var karma: ScrobbleResult
    private lateinit var airbag: ScrobbleResult

    @BeforeAll
    fun write() {
        val (a, session) = StandIn.login("frank", dedup = true)
        agent = a
        token = StandIn.token(session)
        library = Library(StandIn.base, token)
        // Track numbers 6 and 1 set the album order checked below: Airbag before Karma Police.
        karma = agent.scrobble(ScrobbleInput("Karma Police", "Radiohead", "OK Computer", "Radiohead", 264000,
            trackNumber = 6, year = 1997, genre = "alternative"))
        airbag = agent.scrobble(ScrobbleInput("Airbag", "Radiohead", "OK Computer", "Radiohead", 284000,
            trackNumber = 1, year = 1997, genre = "alternative"))
        // The years 1997 and 1998 and the two genres feed the year and genre filters below.
        agent.scrobble(ScrobbleInput("Teardrop", "Massive Attack", "Mezzanine", "Massive Attack", 330000, year = 1998, genre = "trip hop"))
    }

    @Test
    fun `browse and search`() {
        assertTrue(library.ping().contains("did:plc:frank"))
        // No licence is expected, so valid is false.
        assertTrue(library.getLicense().contains("\"valid\": false"))
        assertTrue(library.getUser().contains("frank.test"))
        assertTrue(library.getMusicFolders().contains("\"songCount\": 3"))
        val artists = library.getArtists()
        // Artists are expected in name order.
        assertTrue(artists.indexOf("Massive Attack") < artists.indexOf("Radiohead"))
        // getIndexes must equal getArtists' output with only the key renamed.
        assertEquals(library.getArtists().replace("\"artists\"", "\"indexes\""), library.getIndexes())
        assertTrue(library.getArtist(karma.artistUri).contains("OK Computer"))
        val album = library.getAlbum(karma.albumUri)
        assertTrue(album.indexOf("Airbag") < album.indexOf("Karma Police"))
        // Duration is given in seconds, so 264000 ms becomes 264.
        assertTrue(library.getSong(karma.songUri).contains("\"duration\": 264"))
        assertTrue(library.getMusicDirectory(karma.albumUri).contains("Airbag"))
        // The range runs from 1998 down to 1990, so Mezzanine (1998) must come before OK Computer
        // (1997).
        val byYear = library.getAlbumList("byYear", null, null, 1998L, 1990L, null)
        assertTrue(byYear.indexOf("Mezzanine") < byYear.indexOf("OK Computer"))
        // The trip hop genre filter must leave out the alternative album.
        assertFalse(library.getAlbumList("alphabeticalByName", 10L, 0L, null, null, "trip hop").contains("OK Computer"))
        // Both Radiohead songs are alternative and share one album, which gives songCount 2 and
        // albumCount 1.
        assertTrue(library.getGenres().contains("{\"value\": \"alternative\", \"songCount\": 2, \"albumCount\": 1}"))
        // A count of 1 at offset 1 skips the first alternative song, and Karma Police is expected
        // to be that skipped one.
        assertFalse(library.getSongsByGenre("alternative", 1L, 1L).contains("Karma Police"))
        assertTrue(library.getRandomSongs(5L, "trip hop", null, null).contains("Teardrop"))
        assertTrue(library.getSimilarSongs(karma.songUri, null).contains("Airbag"))
        // With a count of 1, exactly one of the two Radiohead songs must appear, whichever it is.
        assertTrue(library.getTopSongs("Radiohead", 1L).contains("Karma Police") xor library.getTopSongs("Radiohead", 1L).contains("Airbag"))
        assertTrue(library.getArtistInfo(karma.artistUri).contains("similarArtist"))
        assertTrue(library.getAlbumInfo(karma.albumUri).contains("OK Computer by Radiohead (1997)"))
        assertTrue(library.getLyrics("radiohead", "airbag").contains("Airbag"))
        assertTrue(library.getInternetRadioStations().contains("internetRadioStation"))
        val found = library.search("radio", null, null, null, null, 1L, 1L)
        // With the last two limits at 1, only one artist and one song may come back; splitting on
        // "title" then gives exactly 2 parts.
        assertTrue(found.contains("\"name\": \"Radiohead\"") && found.split("\"title\"").size == 2)
    }

    @Test
    fun `playlists`() {
        val created = library.createPlaylist("commute")
        // Playlist ids are expected to be pl- followed by digits.
        val id = Regex("\"id\": \"(pl-\\d+)\"").find(created)!!.groupValues[1]
        // Renames and describes the playlist while adding Karma Police; the next call adds Airbag.
        library.updatePlaylist(id, "morning", "weekdays", karma.songUri, null)
        library.updatePlaylist(id, null, null, airbag.songUri, null)
        // Removing index 0 takes out Karma Police and leaves Airbag as the only song.
        val updated = library.updatePlaylist(id, null, null, null, 0L)
        assertTrue(updated.contains("morning") && updated.contains("Airbag") && !updated.contains("Karma Police"))
        assertTrue(library.getPlaylists().contains("morning"))
        assertTrue(library.getPlaylist(id).contains("\"songCount\": 1"))
        // Index 5 is past the one remaining song, so the removal must fail.
        assertThrows(RockskyException::class.java) { library.updatePlaylist(id, null, null, null, 5L) }
        library.deletePlaylist(id)
        assertThrows(RockskyException::class.java) { library.getPlaylist(id) }
    }

    @Test
    fun `stars, scrobbles, now playing and play queue`() {
        library.star(karma.songUri, karma.albumUri, null)
        // Starring a song and an album makes both show in getStarred.
        assertTrue(library.getStarred().contains("Karma Police") && library.getStarred().contains("\"name\": \"OK Computer\""))
        library.unstar(karma.songUri, null, null)
        assertFalse(library.getStarred().contains("Karma Police"))
        // Reads the current play count first, so the check stays relative to whatever earlier
        // scrobbles left.
        val before = Regex("\"playCount\": (\\d+)").find(library.getSong(airbag.songUri))!!.groupValues[1].toInt()
        assertTrue(library.scrobble(airbag.songUri, 1700000000L, null).contains("\"scrobbled\": true"))
        assertTrue(library.getSong(airbag.songUri).contains("\"playCount\": ${before + 1}"))
        library.updateNowPlaying(karma.songUri)
        assertTrue(library.getNowPlaying().contains("Karma Police"))
        // The queue is a comma-separated list of URIs, followed by the current song and a position
        // of 1500.
        library.savePlayQueue("${karma.songUri},${airbag.songUri}", airbag.songUri, 1500L)
        val queue = library.getPlayQueue()
        assertTrue(queue.contains("\"position\": 1500") && queue.indexOf("Karma Police") < queue.indexOf("Airbag"))
    }

    @Test
    fun `urls, scan, deletion and errors`() {
        val http = HttpClient.newHttpClient()
        // The stream, cover and download URLs are fetched with the same bearer token as the API
        // calls.
        fun fetch(url: String) = http.send(HttpRequest.newBuilder(URI(url)).header("Authorization", "Bearer $token").build(),
            HttpResponse.BodyHandlers.ofByteArray())
        val stream = fetch(library.getStreamUrl(karma.songUri, 128L, "wav"))
        assertEquals(200, stream.statusCode())
        // In wav format the body must start with a RIFF header.
        assertEquals("RIFF", String(stream.body().copyOf(4)))
        assertTrue(library.getStreamUrl(karma.songUri, 128L, "wav").contains("maxBitRate=128"))
        assertTrue(String(fetch(library.getCoverArtUrl(karma.albumUri, 64L)).body()).contains("OK Computer"))
        // A download must return the same bytes as the stream.
        assertEquals(stream.body().toList(), fetch(library.getDownloadUrl(karma.songUri)).body().toList())
        assertTrue(library.startScan().contains("\"count\": 3"))
        // A song written through the agent must show in the scan count, raising it from 3 to 4.
        val teardrop = agent.createSong(SongInput("Angel", "Massive Attack", "Mezzanine", "Massive Attack", 379000))
        assertTrue(library.getScanStatus().contains("\"count\": 4"))
        library.deleteSong(teardrop)
        assertThrows(RockskyException::class.java) { library.getSong(teardrop) }
        // The error message must name the library NSID that failed.
        val error = assertThrows(RockskyException::class.java) { library.getAlbum("at://did:plc:frank/app.rocksky.album/none") }
        assertTrue(error.message!!.contains("app.rocksky.library.getAlbum"))
        // A token the server does not know must be refused.
        assertThrows(RockskyException::class.java) { Library(StandIn.base, "not-a-token").ping() }
        val album = agent.createAlbum(AlbumInput("Ghosts", "Nobody"))
        library.deleteAlbum(album)
        // Deleting an album written through the agent must make it unreadable through Library.
        assertThrows(RockskyException::class.java) { library.getAlbum(album) }
    }
}
