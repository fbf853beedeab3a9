package uniffi.rocksky_uniffi

/**
 * One track in a remote player's queue; see FfiConverterTypeRemoteQueueItem for the field order.
 */
data class RemoteQueueItem (
    var `uploadId`: kotlin.String,
    var `trackId`: kotlin.String,
    var `title`: kotlin.String,
    var `artist`: kotlin.String,
    var `album`: kotlin.String,
    var `albumArtist`: kotlin.String,
    var `albumArt`: kotlin.String,
    var `durationMs`: kotlin.ULong,
    var `songUri`: kotlin.String,
    var `albumUri`: kotlin.String,
    var `trackNumber`: kotlin.Int
) {
    companion object
}
