/*
 * Represents remote playback commands as a sealed hierarchy, so a `when` over them can cover every
 * case without an else branch.
 */
package uniffi.rocksky_uniffi

sealed class RemoteCommand {
    object Play : RemoteCommand()

    object Pause : RemoteCommand()

    object Next : RemoteCommand()

    object Previous : RemoteCommand()

    data class Seek(val `positionMs`: ULong) : RemoteCommand() {
        companion object
    }

    data class QueueJump(val `index`: UInt) : RemoteCommand() {
        companion object
    }

    data class QueueRemove(val `index`: UInt) : RemoteCommand() {
        companion object
    }

    /**
     * The mode is a plain String, and startIndex is not checked against the size of tracks here.
     */
    data class Enqueue(val `tracks`: List<RemoteQueueItem>, val `mode`: String, val `shuffle`: Boolean, val `startIndex`: UInt) :
        RemoteCommand() {
        companion object
    }

    companion object
}
