/*
 * Checks the hash helpers against the SHA-256 of the canonical text they are expected to build:
 * each part trimmed and lowercased, then joined with " - ". A song hash joins title, artist and
 * album, and an album hash joins title and artist. The file also checks that argument order
 * matters and that Library refuses an empty token.
 */
package uniffi.rocksky_uniffi

import java.security.MessageDigest
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class HashTest {
    /**
     * Lowercase hex, two digits per byte, to match the helpers' output.
     */
    private fun sha256(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun `hashes are the SHA-256 of the canonical texts`() {
        assertEquals(sha256("bohemian rhapsody - queen - a night at the opera"),
            songHash(" Bohemian Rhapsody", "Queen", "A Night at the Opera "))
        assertEquals(sha256("a night at the opera - queen"), albumHash("A Night at the Opera", "QUEEN"))
        assertEquals(sha256("queen"), artistHash("Queen"))
    }

    @Test
    fun `argument order changes the hash`() {
        assertNotEquals(songHash("One", "Two", "Three"), songHash("Two", "One", "Three"))
        assertNotEquals(albumHash("One", "Two"), albumHash("Two", "One"))
    }

    @Test
    fun `library refuses an empty token`() {
        assertThrows(RockskyException::class.java) { Library(null, "") }
    }
}
