/*
 * Serializes GlobalStats as five unsigned-long counts in the fixed order scrobbles, users,
 * artists, albums, tracks. read, write and allocationSize each follow that order.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

object FfiConverterTypeGlobalStats: FfiConverterRustBuffer<GlobalStats> {
    /**
     * Values go into the constructor by position, so reordering this list or the writes in write
     * would shift counts into the wrong fields without any error.
     */
    override fun read(buf: ByteBuffer): GlobalStats {
        return GlobalStats(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: GlobalStats) = (
            FfiConverterULong.allocationSize(value.`scrobbles`) +
            FfiConverterULong.allocationSize(value.`users`) +
            FfiConverterULong.allocationSize(value.`artists`) +
            FfiConverterULong.allocationSize(value.`albums`) +
            FfiConverterULong.allocationSize(value.`tracks`)
    )

    override fun write(value: GlobalStats, buf: ByteBuffer) {
        FfiConverterULong.write(value.`scrobbles`, buf)
        FfiConverterULong.write(value.`users`, buf)
        FfiConverterULong.write(value.`artists`, buf)
        FfiConverterULong.write(value.`albums`, buf)
        FfiConverterULong.write(value.`tracks`, buf)
    }
}
