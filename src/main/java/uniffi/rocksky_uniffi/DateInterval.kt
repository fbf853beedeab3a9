/*
 * Chooses a chart's time window as one of six cases: all time, a count of recent days, weeks,
 * months or years, or an explicit start and end pair. The counts are unsigned, so they cannot be
 * negative.
 */
package uniffi.rocksky_uniffi

/**
 * The time window of a chart. Range takes its bounds as RFC 3339 times.
 */
sealed class DateInterval {
    object AllTime : DateInterval()

    data class LastDays(val `days`: kotlin.UInt) : DateInterval() {
        companion object
    }

    data class LastWeeks(val `weeks`: kotlin.UInt) : DateInterval() {
        companion object
    }

    data class LastMonths(val `months`: kotlin.UInt) : DateInterval() {
        companion object
    }

    data class LastYears(val `years`: kotlin.UInt) : DateInterval() {
        companion object
    }

    data class Range(val `start`: kotlin.String, val `end`: kotlin.String) : DateInterval() {
        companion object
    }

    companion object
}
