package uniffi.rocksky_uniffi

/** Placeholder object. */
object NoPointer
