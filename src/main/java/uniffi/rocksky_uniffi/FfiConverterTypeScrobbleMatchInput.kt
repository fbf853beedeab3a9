/*
 * Converts a ScrobbleMatchInput to and from a byte buffer as six positional values: title and
 * artist strings, then optional album, mbId and isrc strings and an optional Long timestamp. read,
 * allocationSize and write keep this one order, since the buffer stores no field names.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeScrobbleMatchInput: FfiConverterRustBuffer<ScrobbleMatchInput> {
  override fun read(buf: ByteBuffer): ScrobbleMatchInput {
      return ScrobbleMatchInput(
          FfiConverterString.read(buf),
          FfiConverterString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalLong.read(buf),
      )
  }

  /**
   * The sum must cover the same six fields write emits, so a field added to one method belongs in
   * all three.
   */
  override fun allocationSize(value: ScrobbleMatchInput) = (
      FfiConverterString.allocationSize(value.`title`) +
      FfiConverterString.allocationSize(value.`artist`) +
      FfiConverterOptionalString.allocationSize(value.`album`) +
      FfiConverterOptionalString.allocationSize(value.`mbId`) +
      FfiConverterOptionalString.allocationSize(value.`isrc`) +
      FfiConverterOptionalLong.allocationSize(value.`timestamp`)
  )

  override fun write(value: ScrobbleMatchInput, buf: ByteBuffer) {
      FfiConverterString.write(value.`title`, buf)
      FfiConverterString.write(value.`artist`, buf)
      FfiConverterOptionalString.write(value.`album`, buf)
      FfiConverterOptionalString.write(value.`mbId`, buf)
      FfiConverterOptionalString.write(value.`isrc`, buf)
      FfiConverterOptionalLong.write(value.`timestamp`, buf)
  }
}
