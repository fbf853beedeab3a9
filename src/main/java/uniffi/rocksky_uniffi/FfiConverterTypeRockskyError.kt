package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeRockskyError : FfiConverterRustBuffer<RockskyException> {
    override fun read(buf: ByteBuffer): RockskyException {
        
            // The leading Int selects the variant. Only 1 (Generic) is known, and any other value
            // throws before more of buf is read.
            return when(buf.getInt()) {
            1 -> RockskyException.Generic(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    override fun allocationSize(value: RockskyException): ULong {
        return when(value) {
            is RockskyException.Generic -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.`reason`)
            )
        }
    }

    override fun write(value: RockskyException, buf: ByteBuffer) {
        when(value) {
            is RockskyException.Generic -> {
                // Variant tag 1 must match what read expects, and the reason string follows it.
                buf.putInt(1)
                FfiConverterString.write(value.`reason`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
