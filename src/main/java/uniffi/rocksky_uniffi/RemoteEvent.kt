/*
 * Sealed hierarchy of events about remote devices: the device list, registration, removal, a
 * change of primary device, and per-device now-playing, status and queue updates. Because the
 * class is sealed, a `when` over RemoteEvent can cover every variant without an else branch.
 */
package uniffi.rocksky_uniffi

sealed class RemoteEvent{
        /**
         * primaryDevice is nullable, so a device list can arrive with no primary device set.
         */
        data class Devices(
        val primaryDevice: kotlin.String?, 
        val devices: List<RemoteDevice>) : RemoteEvent() {
                companion object
        }
        
        data class DeviceRegistered(
        val deviceId: kotlin.String, 
        val name: kotlin.String) : RemoteEvent() {
                companion object
        }
        
        data class DeviceUnregistered(
        val deviceId: kotlin.String) : RemoteEvent() {
                companion object
        }
        
        data class PrimaryChanged(
        val deviceId: kotlin.String) : RemoteEvent() {
                companion object
        }
        
        data class NowPlaying(
        val deviceId: kotlin.String, 
        val deviceName: kotlin.String, 
        val track: RemoteNowPlaying) : RemoteEvent() {
                companion object
        }
        
        data class Status(
        val deviceId: kotlin.String, 
        val deviceName: kotlin.String, 
        val status: RemoteStatus) : RemoteEvent() {
                companion object
        }
        
        /**
         * index is unsigned, so it can never be negative, but nothing here checks it against the
         * size of queue.
         */
        data class Queue(
        val deviceId: kotlin.String, 
        val deviceName: kotlin.String, 
        val index: kotlin.UInt, 
        val queue: List<RemoteQueueItem>) : RemoteEvent() {
                companion object
        }
        
        companion object
}
