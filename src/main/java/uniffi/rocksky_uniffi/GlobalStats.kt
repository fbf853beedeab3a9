package uniffi.rocksky_uniffi

/** Totals over the whole service; see FfiConverterTypeGlobalStats for the field order. */
data class GlobalStats (
    var `scrobbles`: kotlin.ULong,
    var `users`: kotlin.ULong,
    var `artists`: kotlin.ULong,
    var `albums`: kotlin.ULong,
    var `tracks`: kotlin.ULong
) {
    companion object
}
