package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

/**
 * Each variant is sent as an Int tag followed by its fields. Tags 1 to 6 here must match the
 * numbering used on the Rust side.
 */
object FfiConverterTypeDateInterval : FfiConverterRustBuffer<DateInterval>{
    override fun read(buf: ByteBuffer): DateInterval {
        // An unknown tag cannot be skipped, because its field layout is unknown, so it throws
        // rather than guessing.
        return when(buf.getInt()) {
            1 -> DateInterval.AllTime
            2 -> DateInterval.LastDays(
                FfiConverterUInt.read(buf),
                )
            3 -> DateInterval.LastWeeks(
                FfiConverterUInt.read(buf),
                )
            4 -> DateInterval.LastMonths(
                FfiConverterUInt.read(buf),
                )
            5 -> DateInterval.LastYears(
                FfiConverterUInt.read(buf),
                )
            // Range carries two strings, start before end, and write keeps that same order.
            6 -> DateInterval.Range(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * AllTime takes only the 4-byte tag. Every other variant adds its payload size to those 4
     * bytes.
     */
    override fun allocationSize(value: DateInterval) = when(value) {
        is DateInterval.AllTime -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is DateInterval.LastDays -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterUInt.allocationSize(value.days)
            )
        }
        is DateInterval.LastWeeks -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterUInt.allocationSize(value.weeks)
            )
        }
        is DateInterval.LastMonths -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterUInt.allocationSize(value.months)
            )
        }
        is DateInterval.LastYears -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterUInt.allocationSize(value.years)
            )
        }
        is DateInterval.Range -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.start)
                + FfiConverterString.allocationSize(value.end)
            )
        }
    }

    override fun write(value: DateInterval, buf: ByteBuffer) {
        // Each branch writes its tag before its fields so that read can choose the variant first.
        when(value) {
            is DateInterval.AllTime -> {
                buf.putInt(1)
                Unit
            }
            is DateInterval.LastDays -> {
                buf.putInt(2)
                FfiConverterUInt.write(value.days, buf)
                Unit
            }
            is DateInterval.LastWeeks -> {
                buf.putInt(3)
                FfiConverterUInt.write(value.weeks, buf)
                Unit
            }
            is DateInterval.LastMonths -> {
                buf.putInt(4)
                FfiConverterUInt.write(value.months, buf)
                Unit
            }
            is DateInterval.LastYears -> {
                buf.putInt(5)
                FfiConverterUInt.write(value.years, buf)
                Unit
            }
            is DateInterval.Range -> {
                // Tag 6 must be followed by start and then end, mirroring read.
                buf.putInt(6)
                FfiConverterString.write(value.start, buf)
                FfiConverterString.write(value.end, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
