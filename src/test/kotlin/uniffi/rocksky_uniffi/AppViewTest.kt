/*
 * Checks AppView's read methods against data written once in write(). carol scrobbles three plays
 * and dave two, carol and dave follow each other, and erin follows carol. The PER_CLASS lifecycle
 * lets @BeforeAll be an instance method that fills the lateinit fields. Every test shares that
 * state, so a test that writes (a like, shouts, now playing, a playlist) can change what later
 * tests see. view reads as carol and daveView as dave, each with the access token taken from its
 * session file.
 */
package uniffi.rocksky_uniffi

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance

/** carol and dave scrobble and follow each other; erin follows carol. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class AppViewTest {
    private lateinit var carol: Agent
    private lateinit var dave: Agent
    private lateinit var view: AppView
    private lateinit var daveView: AppView
    /**
     * carol's first scrobble. Its artist, album, song and scrobble URIs are the anchors most tests
     * query.
     */
    private lateinit var first: ScrobbleResult

    /**
     * Every play gets the same duration and the genre britpop, so the genre filters below match
     * all five plays.
     */
    private fun track(title: String, artist: String, album: String, ts: Long) =
        ScrobbleInput(title, artist, album, artist, 200000, genre = "britpop", timestamp = ts)

    @BeforeAll
    fun write() {
        val (c, carolSession) = StandIn.login("carol", dedup = true)
        val (d, daveSession) = StandIn.login("dave", dedup = true)
        carol = c
        dave = d
        view = AppView(StandIn.base, StandIn.token(carolSession))
        daveView = AppView(StandIn.base, StandIn.token(daveSession))
        // carol's timestamps are 86400 seconds apart, which fixes her newest-first order: Disco
        // 2000, then the two Common People plays.
        first = carol.scrobble(track("Common People", "Pulp", "Different Class", 1704067200))
        carol.scrobble(track("Common People", "Pulp", "Different Class", 1704153600))
        carol.scrobble(track("Disco 2000", "Pulp", "Different Class", 1704240000))
        // dave's timestamps lie 31622400 seconds after carol's first, which lets the interval
        // charts below separate his plays from hers.
        dave.scrobble(track("Common People", "Pulp", "Different Class", 1735689600))
        dave.scrobble(track("Wonderwall", "Oasis", "Morning Glory", 1735776000))
        carol.follow("did:plc:dave")
        dave.follow("did:plc:carol")
        // erin only follows carol, so carol has two followers, but dave is the only one among them
        // that carol follows back.
        StandIn.login("erin").first.follow("did:plc:carol")
    }

    @Test
    fun `profiles and graph`() {
        assertEquals("carol.test", view.profile("did:plc:carol").handle)
        // follows takes a handle here, while the other graph calls take a DID.
        assertEquals(listOf("did:plc:dave"), view.follows("carol.test", 10u, null).map { it.did })
        assertEquals(setOf("did:plc:dave", "did:plc:erin"), view.followers("did:plc:carol", 10u, null).map { it.did }.toSet())
        assertEquals(listOf("did:plc:dave"), view.knownFollowers("did:plc:carol", 10u, null).map { it.did })
    }

    @Test
    fun `listening history and charts`() {
        val history = view.scrobbles("did:plc:carol", 10u, 0u)
        // Newest first by timestamp, so the later Disco 2000 play leads.
        assertEquals(listOf("Disco 2000", "Common People", "Common People"), history.map { it.title })
        assertEquals("Common People", view.scrobble(first.scrobbleUri).title)
        assertEquals(2, view.scrobbleFeed(null, true, 10u, 0u).size)
        // Play counts are per song: carol's two Common People plays give 2, and Disco 2000 gives
        // 1.
        assertEquals(mapOf("Common People" to 2uL, "Disco 2000" to 1uL), view.songs("did:plc:carol", 10u, 0u).associate { it.title to it.playCount })
        assertEquals(listOf("Different Class"), view.albums("did:plc:carol", 10u, 0u).map { it.title })
        assertEquals(listOf("Pulp"), view.artists("did:plc:carol", 10u, 0u).map { it.name })
        val top = view.topTracks(50u, 0u).single { it.title == "Common People" }
        // The global chart counts every listener, so carol's two Common People plays plus dave's
        // one make 3, from 2 unique listeners.
        assertEquals("Common People" to 3uL, top.title to top.playCount)
        assertEquals(2uL, top.uniqueListeners)
        // This range takes in both of dave's timestamps and none of carol's, so only his two
        // tracks are charted.
        assertEquals(listOf("Common People", "Wonderwall"),
            view.topTracksInterval(10u, 0u, DateInterval.Range("2025-01-01T00:00:00Z", "2025-12-31T23:59:59Z")).map { it.title })
        // This range starts at dave's second timestamp, 1735776000, which leaves only Wonderwall,
        // so Oasis is the only artist.
        assertEquals(listOf("Oasis"),
            view.topArtistsInterval(10u, 0u, DateInterval.Range("2025-01-02T00:00:00Z", "2025-12-31T00:00:00Z")).map { it.name })
        // This like is never removed, so it stays for any test that runs afterwards.
        carol.like(first.songUri, "cid")
        assertEquals(listOf("Common People"), view.lovedSongs("did:plc:carol", 10u, 0u).map { it.title })
        // The check is >= rather than == because other test classes write plays to the same server
        // process.
        assertTrue(view.globalStats().scrobbles >= 5uL)
        assertTrue(view.scrobblesChart("did:plc:carol", null, null, null, null, null, null).contains("\"2024-01-01\""))
        // These substring checks depend on the JSON spacing of the response, so a change in
        // formatting breaks them.
        assertTrue(view.stats("did:plc:carol").contains("\"scrobbles\": 3"))
        assertTrue(view.wrapped("did:plc:dave", 2025u).contains("Wonderwall"))
    }

    @Test
    fun `catalog and search`() {
        // mapNotNull drops tracks that have no title, and sorting removes any reliance on track
        // order.
        assertEquals(listOf("Common People", "Disco 2000"), view.albumTracks(first.albumUri).mapNotNull { it.title }.sorted())
        assertEquals(setOf("Common People", "Disco 2000"), view.artistTracks(first.artistUri, 10u, 0u).map { it.title }.toSet())
        assertEquals(listOf("Different Class"), view.artistAlbums(first.artistUri).map { it.title })
        assertTrue(view.catalogSongs(50u, 0u, "britpop").any { it.title == "Wonderwall" })
        assertTrue(view.catalogAlbums(50u, 0u, null).any { it.title == "Morning Glory" })
        assertTrue(view.catalogArtists(50u, 0u, "britpop").any { it.name == "Oasis" })
        assertTrue(view.album(first.albumUri).contains("Disco 2000"))
        assertTrue(view.artist(first.artistUri).contains("\"name\": \"Pulp\""))
        assertTrue(view.song(first.songUri, null, null, null).contains("Common People"))
        assertTrue(view.search("wonder").contains("Wonderwall"))
        assertTrue(view.matchSong("disco 2000", "pulp", null, null).contains(first.albumUri))
        // get is the generic call: the same NSID and query must return exactly the same text as
        // the typed search.
        assertEquals(view.search("pulp"), view.get("app.rocksky.feed.search", mapOf("query" to "pulp")))
    }

    @Test
    fun `shouts and notifications`() {
        // Read first so that the check below is relative to whatever notifications write() and
        // other tests have already produced.
        val before = view.unreadCount().count
        val shout = dave.shout(first.songUri, "cid", "a classic")
        dave.replyShout(first.songUri, "cid", shout, "cid", "indeed")
        dave.like(first.scrobbleUri, "cid")
        assertTrue(view.trackShouts(first.songUri).contains("a classic"))
        assertTrue(view.shoutReplies(shout, 10u, 0u).contains("indeed"))
        carol.shout(first.albumUri, "cid", "album shout")
        carol.shout(first.artistUri, "cid", "artist shout")
        // A shout can also target a profile URI, here dave's.
        carol.shout("at://did:plc:dave", "cid", "hi dave")
        assertTrue(view.albumShouts(first.albumUri, 10u, 0u).contains("album shout"))
        assertTrue(view.artistShouts(first.artistUri, 10u, 0u).contains("artist shout"))
        assertTrue(view.profileShouts("did:plc:dave", 10u, 0u).contains("hi dave"))
        // dave's shout, reply and like on carol's records give carol three notifications; her own
        // shouts add none.
        assertEquals(before + 3, view.unreadCount().count)
        val list = view.notifications(50u, null)
        // The newest three are dave's shout, reply and like, so their types are exactly shout and
        // like.
        assertEquals(setOf("shout", "like"), list.notifications.take(3).map { it.notificationType }.toSet())
        assertEquals("did:plc:dave", list.notifications.first().actor?.did)
        // Marking those three as seen must report 3 and bring the unread count back to the
        // baseline.
        assertEquals(3L, view.updateSeen(list.notifications.take(3).map { it.id }).updated)
        assertEquals(before, view.unreadCount().count)
        val liked = daveView.scrobble(first.scrobbleUri)
        // Read as dave, the scrobble he liked must show liked = true and a likes count of 1.
        assertEquals(true to 1u, liked.liked to liked.likesCount)
    }

    @Test
    fun `feeds and recommendations`() {
        val generators = view.feedGenerators(null)
        assertTrue(generators.contains("following"))
        assertTrue(view.feedGenerator("following").contains("follow"))
        assertTrue(view.feed("all", 50u, null).contains("Wonderwall"))
        assertTrue(view.stories(10u, null, true).contains("did:plc:dave"))
        assertTrue(view.recommendations("did:plc:carol", 5u).contains("Wonderwall"))
        assertTrue(view.albumRecommendations("did:plc:carol", null).contains("Morning Glory"))
        assertTrue(view.artistRecommendations("did:plc:carol", null).contains("Oasis"))
        assertTrue(view.neighbours("did:plc:carol").contains("did:plc:dave"))
        assertTrue(view.compatibility("did:plc:dave").contains("\"compatibility\": 50"))
        assertTrue(view.artistListeners(first.artistUri, 10u, 0u).contains("did:plc:dave"))
        // dave played Pulp most recently, so the list is expected to start with him; the check
        // also depends on the exact JSON spacing.
        assertTrue(view.artistRecentListeners(first.artistUri, 10u, 0u).startsWith("{\"listeners\": [{\"did\": \"did:plc:dave\""))
        assertTrue(view.songRecentListeners(first.songUri, 10u, 0u).contains("did:plc:carol"))
    }

    @Test
    fun `playback and account`() {
        // source = spotify is what spotifyCurrentlyPlaying and mirrorSources below are expected to
        // reflect.
        carol.setNowPlaying(NowPlayingInput("Babies", "Pulp", source = "spotify"))
        assertTrue(view.currentlyPlaying(null, "did:plc:carol").contains("Babies"))
        assertTrue(view.spotifyCurrentlyPlaying("did:plc:carol").contains("Babies"))
        assertTrue(view.mirrorSources().contains("spotify"))
        // A new carol login supplies a token for the remote and library clients, separate from the
        // one view uses.
        val token = StandIn.token(StandIn.login("carol").second)
        val player = RemotePlayer.connect(token, "kitchen", StandIn.remoteUrl)
        val controller = RemoteController.connect(token, "phone", StandIn.remoteUrl)
        // Waits up to two seconds for a Devices event and takes the id of the device named
        // kitchen; the !! fails the test if no event arrives.
        val id = StandIn.await { controller.nextEvent() as? RemoteEvent.Devices }!!.devices.single { it.name == "kitchen" }.deviceId
        player.setQueue(listOf(RemoteQueueItem("u", "t", "Babies", "Pulp", "His 'n' Hers", "Pulp", "", 1u, "s", "a", 1)), 0u)
        // The queue reaches the view only after passing through the relay, so the view is polled
        // until it shows the item.
        assertTrue(StandIn.await { view.playbackQueue(id).takeIf { it.contains("Babies") } } != null)
        assertTrue(view.currentlyPlaying(id, null).contains("kitchen"))
        player.disconnect()
        controller.disconnect()
        assertTrue(view.audioSettings("did:plc:carol").contains("did:plc:carol"))
        assertTrue(view.apikeys(10u, 0u).contains("access"))
        val library = Library(StandIn.base, token)
        val created = library.createPlaylist("road trip")
        // Pulls the id and uri out of createPlaylist's JSON; the regex needs id to come directly
        // before uri, with this exact spacing.
        val (playlistId, playlistUri) = Regex("\"id\": \"([^\"]+)\", \"uri\": \"([^\"]+)\"").find(created)!!.destructured
        // The fourth argument adds a song, the same way LibraryTest adds songs to a playlist.
        library.updatePlaylist(playlistId, null, null, first.songUri, null)
        assertTrue(view.playlist(playlistUri).contains("Common People"))
        assertTrue(view.playlists(10u, 0u).contains("road trip"))
        assertTrue(view.actorPlaylists("did:plc:carol", 10u, 0u).contains("road trip"))
        // Playlists belong to their owner, so dave's list must not show carol's playlist.
        assertTrue(!view.actorPlaylists("did:plc:dave", 10u, 0u).contains("road trip"))
    }

    @Test
    fun `errors name the nsid and a bad range is refused`() {
        val error = assertThrows(RockskyException::class.java) { view.playlist("at://nothing") }
        // The error message must carry both the failing NSID and the HTTP status.
        assertTrue(error.message!!.contains("app.rocksky.playlist.getPlaylist") && error.message!!.contains("404"))
        // Bounds that are not timestamps must be refused.
        assertThrows(RockskyException::class.java) { view.topTracksInterval(10u, 0u, DateInterval.Range("yesterday", "today")) }
        // With no token, unreadCount is expected to throw.
        assertThrows(RockskyException::class.java) { AppView(StandIn.base, null).unreadCount() }
    }
}
