/*
 * Drives Agent against the local server that StandIn starts, checking sign-in, scrobbling, social
 * records and repo sync. Each test signs a user in through StandIn.login, with or without a
 * dedup.json index beside the session file. It then acts and checks either the returned URIs or
 * record counts pulled from the syncRepo JSON. Signing the same account in twice gives two agents
 * on one account, and the sync test uses this to write from elsewhere.
 */
package uniffi.rocksky_uniffi

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AgentTest {
    /**
     * Shared input; the dedup test copies it with only a new timestamp to make a second, distinct
     * play of the same track.
     */
    private val track = ScrobbleInput("Song Two", "Blur", "Blur", "Blur", 122000, year = 1997)

    /**
     * Pulls one collection's count out of the syncRepo JSON by regex, so "app.rocksky.like":1
     * gives 1; the !! fails the test with an exception if the collection is missing from the
     * output.
     */
    private fun count(agent: Agent, collection: String): Int =
        Regex("\"$collection\":(\\d+)").find(agent.syncRepo())!!.groupValues[1].toInt()

    @Test
    fun `sign-in writes the session and names the account`() {
        val (agent, session) = StandIn.login("agent")
        assertEquals("did:plc:agent", agent.did())
        assertEquals(Profile("did:plc:agent", "agent.test", null, StandIn.base, "password"), agent.profile())
        assertTrue(StandIn.token(session).isNotEmpty())
        val before = session.readText()
        // refreshSession must rewrite the session file, so its text has to differ from the copy
        // read before the call.
        agent.refreshSession()
        assertNotEquals(before, session.readText())
        assertThrows(RockskyException::class.java) {
            Agent.loginPassword(session.path, "agent.test", "wrong", StandIn.base, null)
        }
    }

    @Test
    fun `a second scrobble reuses the catalog records through the dedup index`() {
        // dedup = true hands the agent a dedup.json path, and that index is what lets the second
        // scrobble find and reuse the catalog records.
        val (agent, _) = StandIn.login("agent", dedup = true)
        val first = agent.scrobble(track)
        assertTrue(listOf(first.artistUri, first.albumUri, first.songUri, first.scrobbleUri).all { it.startsWith("at://did:plc:agent/") })
        // Only the timestamp differs, so artist, album and song URIs must match while a new
        // scrobble record is written.
        val second = agent.scrobble(track.copy(timestamp = 1700000000))
        assertEquals(listOf(first.artistUri, first.albumUri, first.songUri), listOf(second.artistUri, second.albumUri, second.songUri))
        assertNotEquals(first.scrobbleUri, second.scrobbleUri)
    }

    @Test
    fun `scrobbleMatch fills the track from the AppView and fails on an unknown title`() {
        val (agent, _) = StandIn.login("agent")
        val song = agent.createSong(SongInput("Tender", "Blur", "13", "Blur", 470000))
        val result = agent.scrobbleMatch(ScrobbleMatchInput("tender", "blur", timestamp = 1700000000))
        // The match is expected to come from the AppView's song rather than the one just created,
        // so the URIs differ.
        assertNotEquals(song, result.songUri)
        assertTrue(result.albumUri.contains("app.rocksky.album"))
        val error = assertThrows(RockskyException::class.java) {
            agent.scrobbleMatch(ScrobbleMatchInput("No Such Title", "Nobody"))
        }
        // The failure message must name the AppView method whose lookup found nothing.
        assertTrue(error.message!!.contains("app.rocksky.song.matchSong"))
    }

    @Test
    fun `follows, likes, shouts and now playing are written and removed`() {
        val (agent, _) = StandIn.login("follow", dedup = true)
        agent.follow("did:plc:bob")
        val liked = agent.createSong(SongInput("Beetlebum", "Blur", "Blur", "Blur", 304000))
        agent.like(liked, "cid")
        val shout = agent.shout(liked, "cid", "great")
        assertTrue(agent.replyShout(liked, "cid", shout, "cid", "agreed").contains("app.rocksky.shout"))
        agent.shoutWithGif(liked, "cid", null, ShoutGifInput("https://example.test/a.gif"))
        // A GIF shout given no GIF input must throw instead of writing a record.
        assertThrows(RockskyException::class.java) { agent.shoutWithGif(liked, "cid", null, null) }
        agent.setNowPlaying(NowPlayingInput("Beetlebum", "Blur"))
        // The shout count is 3 because the plain shout, the reply and the GIF shout each write one
        // record; follow, like and status appear once each.
        assertEquals(listOf(1, 1, 3, 1), listOf("app.rocksky.graph.follow", "app.rocksky.like", "app.rocksky.shout", "app.rocksky.actor.status").map { count(agent, it) })
        // Following and liking again must not add second records, because a single unfollow and
        // unlike below have to bring each count to zero.
        agent.follow("did:plc:bob")
        agent.like(liked, "cid")
        agent.unfollow("did:plc:bob")
        agent.unlike(liked)
        agent.clearNowPlaying()
        assertEquals(listOf(0, 0, 0), listOf("app.rocksky.graph.follow", "app.rocksky.like", "app.rocksky.actor.status").map { count(agent, it) })
        // Unliking when no like remains must throw.
        assertThrows(RockskyException::class.java) { agent.unlike(liked) }
    }

    @Test
    fun `syncRepo counts the repo and the feed follower keeps the index current`() {
        val (agent, session) = StandIn.login("sync", dedup = true)
        agent.scrobble(track)
        // One scrobble writes one record in each of the four catalog and scrobble collections.
        assertEquals(listOf(1, 1, 1, 1), listOf("artist", "album", "song", "scrobble").map { count(agent, "app.rocksky.$it") })
        // A fresh login without dedup has no index file, and syncRepo is then expected to throw.
        assertThrows(RockskyException::class.java) { StandIn.login("sync").first.syncRepo() }
        // Follows the feed so that records written by other sessions of this account reach this
        // agent's dedup.json.
        agent.hydrateFromJetstream()
        val elsewhere = StandIn.login("sync").first.createSong(SongInput("Parklife", "Blur", "Parklife", "Blur", 187000))
        val index = File(session.parentFile, "dedup.json")
        // Polls for up to two seconds until the song URI written by the other session shows up in
        // the index file.
        assertEquals(elsewhere, StandIn.await { elsewhere.takeIf { index.readText().contains(it) } })
        // With the index updated, scrobbling the same track must reuse that song instead of
        // creating another.
        assertEquals(elsewhere, agent.scrobble(ScrobbleInput("Parklife", "Blur", "Parklife", "Blur", 187000)).songUri)
    }
}
