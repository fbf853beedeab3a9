/*
 * Runs a controller and a player, both signed in as the same user, through the relay at
 * StandIn.remoteUrl. Commands must flow from the controller to the player, and the player's state
 * must flow back as events. Both sides poll: nextCommand and nextEvent return null when nothing is
 * waiting, so each expectation goes through StandIn.await.
 */
package uniffi.rocksky_uniffi

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RemoteTest {
    private val item = RemoteQueueItem("u1", "t1", "Song 2", "Blur", "Blur", "Blur", "", 122000u, "at://s", "at://a", 2)

    /** The next event of the wanted kind, skipping the others. */
    private inline fun <reified T : RemoteEvent> RemoteController.expect(): T =
        StandIn.await { generateSequence { nextEvent() }.filterIsInstance<T>().firstOrNull() } as T

    @Test
    fun `a controller drives a player through the relay`() {
        val token = StandIn.token(StandIn.login("remote").second)
        val controller = RemoteController.connect(token, "phone", StandIn.remoteUrl)
        // A controller that connects first sees an empty device list, and nothing further is
        // queued after it.
        assertTrue(controller.expect<RemoteEvent.Devices>().devices.isEmpty())
        assertNull(controller.nextEvent())
        val player = RemotePlayer.connect(token, "desktop", StandIn.remoteUrl)
        // Connecting the player pushes a DeviceRegistered event, and its deviceId addresses the
        // player in the seek below.
        val registered = controller.expect<RemoteEvent.DeviceRegistered>()
        assertEquals("desktop", registered.name)

        // A null device id still reaches the only connected player.
        controller.play(null)
        assertEquals(RemoteCommand.Play, StandIn.await { player.nextCommand() })
        controller.seek(registered.deviceId, 42000u)
        assertEquals(RemoteCommand.Seek(42000u), StandIn.await { player.nextCommand() })
        controller.enqueue(null, listOf(item), "append", true, 0u)
        assertEquals(RemoteCommand.Enqueue(listOf(item), "append", true, 0u), StandIn.await { player.nextCommand() })
        // Each command is delivered only once, so nothing is left for the player to read.
        assertNull(player.nextCommand())

        val track = RemoteNowPlaying("Song 2", "Blur", "Blur", durationMs = 122000u)
        player.setNowPlaying(track)
        player.setStatus(RemoteStatus.PAUSED)
        player.setQueue(listOf(item), 0u)
        assertEquals(track, controller.expect<RemoteEvent.NowPlaying>().track)
        assertEquals(RemoteStatus.PAUSED, controller.expect<RemoteEvent.Status>().status)
        assertEquals(listOf(item), controller.expect<RemoteEvent.Queue>().queue)

        player.disconnect()
        // Disconnecting the player must send the controller a DeviceUnregistered event for the
        // same device id.
        assertEquals(registered.deviceId, controller.expect<RemoteEvent.DeviceUnregistered>().deviceId)
        controller.disconnect()
    }
}
