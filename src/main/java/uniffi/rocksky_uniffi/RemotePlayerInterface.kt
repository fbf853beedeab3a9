/*
 * Declares the calls a remote player handle accepts: polling for a command, reporting the track,
 * status and queue, and disconnecting.
 */
package uniffi.rocksky_uniffi

interface RemotePlayerInterface {
    fun `nextCommand`(): RemoteCommand?

    fun `setNowPlaying`(`track`: RemoteNowPlaying)

    fun `setStatus`(`status`: RemoteStatus)

    fun `setQueue`(`items`: List<RemoteQueueItem>, `index`: UInt)

    fun `disconnect`()

    companion object
}
