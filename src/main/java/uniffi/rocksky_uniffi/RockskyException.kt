package uniffi.rocksky_uniffi

/**
 * The one error type of the native core. Its companion lifts an error buffer, so it serves as
 * the error handler both as `RockskyException` and as `RockskyException.ErrorHandler`.
 */
sealed class RockskyException : kotlin.Exception() {
    class Generic(val `reason`: kotlin.String) : RockskyException() {
        override val message
            get() = "reason=${ `reason` }"
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RockskyException> {
        override fun lift(error_buf: RustBuffer.ByValue): RockskyException = FfiConverterTypeRockskyError.lift(error_buf)
    }
}
