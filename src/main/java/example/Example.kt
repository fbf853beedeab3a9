/*
 * Drives the native client from the command line in three phases: it logs an Agent in and
 * scrobbles through it, then reads the access token back out of the session file it gave the agent
 * to build the AppView and Library readers, and finally calls the three hash functions, which take
 * only names.
 */
package example

import java.io.File
import kotlin.io.path.createTempDirectory
import uniffi.rocksky_uniffi.Agent
import uniffi.rocksky_uniffi.AppView
import uniffi.rocksky_uniffi.Library
import uniffi.rocksky_uniffi.ScrobbleInput
import uniffi.rocksky_uniffi.albumHash
import uniffi.rocksky_uniffi.artistHash
import uniffi.rocksky_uniffi.songHash

/**
 * Signs in, scrobbles two tracks, reads them back, lists the library's artists and prints the
 * identity hashes of one track. Arguments: AppView/library base URL, handle, password.
 */
fun main(args: Array<String>) {
    // Destructuring throws ArrayIndexOutOfBoundsException when fewer than three arguments are
    // given; any extra arguments are ignored.
    val (base, handle, password) = args
    val dir = createTempDirectory("rocksky-example").toFile()
    val session = File(dir, "session.json")
    val agent = Agent.loginPassword(session.path, handle, password, base, File(dir, "dedup.json").path)
    // did() may return null, and the !! turns that into a NullPointerException.
    val did = agent.did()!!
    println("signed in as $did")

    agent.scrobble(ScrobbleInput("Song 2", "Blur", "Blur", "Blur", 122000))
    agent.scrobble(ScrobbleInput("Beetlebum", "Blur", "Blur", "Blur", 304000))

    // The first accessJwt string value in the session JSON is pulled out by regex; if nothing
    // matches, find returns null and !! throws. This runs after loginPassword, which was handed
    // this file's path.
    val token = Regex("\"accessJwt\"\\s*:\\s*\"([^\"]+)\"").find(session.readText())!!.groupValues[1]
    val view = AppView(base, token)
    view.scrobbles(did, 10u, 0u).forEach { println("scrobble: ${it.title} by ${it.artist} at ${it.createdAt}") }
    view.topTracks(5u, 0u).forEach { println("top track: ${it.title} (${it.playCount} plays)") }

    println("library artists: ${Library(base, token).getArtists()}")

    println("songHash(Song 2, Blur, Blur) = ${songHash("Song 2", "Blur", "Blur")}")
    println("albumHash(Blur, Blur)        = ${albumHash("Blur", "Blur")}")
    println("artistHash(Blur)             = ${artistHash("Blur")}")
}
