/*
 * Declares a remote playback controller: commands sent to an optional target, choosing a primary
 * device, polling for events and disconnecting.
 */
package uniffi.rocksky_uniffi

interface RemoteControllerInterface {
    /**
     * The target is nullable, and the interface does not fix what a null target selects.
     */
    fun `play`(`target`: String?)

    fun `pause`(`target`: String?)

    fun `next`(`target`: String?)

    fun `previous`(`target`: String?)

    fun `seek`(`target`: String?, `positionMs`: ULong)

    fun `queueJump`(`target`: String?, `index`: UInt)

    fun `queueRemove`(`target`: String?, `index`: UInt)

    fun `enqueue`(
        `target`: String?,
        `tracks`: List<RemoteQueueItem>,
        `mode`: String,
        `shuffle`: Boolean,
        `startIndex`: UInt,
    )

    fun `setPrimary`(`deviceId`: String)

    /**
     * Returns the next pending event, or null if there is none.
     */
    fun `nextEvent`(): RemoteEvent?

    fun `disconnect`()

    companion object
}
