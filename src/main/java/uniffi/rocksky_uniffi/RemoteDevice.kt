/*
 * Holds one device's id and name, its optional now-playing state, and its queue with the current
 * index.
 */
package uniffi.rocksky_uniffi

data class RemoteDevice(
    var `deviceId`: String,
    var `name`: String,
    var `nowPlaying`: RemoteNowPlaying?,
    var `queueIndex`: UInt,
    var `queue`: List<RemoteQueueItem>,
) {
    companion object
}
