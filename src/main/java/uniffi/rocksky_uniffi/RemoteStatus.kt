package uniffi.rocksky_uniffi

/** A remote player's playback state; it crosses the boundary as ordinal + 1. */
enum class RemoteStatus {
    PLAYING,
    PAUSED,
    STOPPED;

    companion object
}
