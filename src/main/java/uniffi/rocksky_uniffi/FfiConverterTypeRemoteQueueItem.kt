/*
 * Converts a RemoteQueueItem to and from a flat byte buffer, passing each field to the converter
 * for its type. read, allocationSize and write all walk the same eleven fields in the same order:
 * seven strings, the unsigned durationMs, two more strings and the Int trackNumber. The buffer
 * holds bare values with no names, so a field's position is its only identity, and all three
 * methods must change together.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeRemoteQueueItem: FfiConverterRustBuffer<RemoteQueueItem> {
  /**
   * Values go to the constructor by position, so this order must match both its parameters and
   * write's order.
   */
  override fun read(buf: ByteBuffer): RemoteQueueItem {
      return RemoteQueueItem(
          FfiConverterString.read(buf),
          FfiConverterString.read(buf),
          FfiConverterString.read(buf),
          FfiConverterString.read(buf),
          FfiConverterString.read(buf),
          FfiConverterString.read(buf),
          FfiConverterString.read(buf),
          FfiConverterULong.read(buf),
          FfiConverterString.read(buf),
          FfiConverterString.read(buf),
          FfiConverterInt.read(buf),
      )
  }

  /**
   * Each field's size comes from the converter write uses for it, so the sum matches what write
   * emits.
   */
  override fun allocationSize(value: RemoteQueueItem) = (
      FfiConverterString.allocationSize(value.`uploadId`) +
      FfiConverterString.allocationSize(value.`trackId`) +
      FfiConverterString.allocationSize(value.`title`) +
      FfiConverterString.allocationSize(value.`artist`) +
      FfiConverterString.allocationSize(value.`album`) +
      FfiConverterString.allocationSize(value.`albumArtist`) +
      FfiConverterString.allocationSize(value.`albumArt`) +
      FfiConverterULong.allocationSize(value.`durationMs`) +
      FfiConverterString.allocationSize(value.`songUri`) +
      FfiConverterString.allocationSize(value.`albumUri`) +
      FfiConverterInt.allocationSize(value.`trackNumber`)
  )

  override fun write(value: RemoteQueueItem, buf: ByteBuffer) {
      FfiConverterString.write(value.`uploadId`, buf)
      FfiConverterString.write(value.`trackId`, buf)
      FfiConverterString.write(value.`title`, buf)
      FfiConverterString.write(value.`artist`, buf)
      FfiConverterString.write(value.`album`, buf)
      FfiConverterString.write(value.`albumArtist`, buf)
      FfiConverterString.write(value.`albumArt`, buf)
      FfiConverterULong.write(value.`durationMs`, buf)
      FfiConverterString.write(value.`songUri`, buf)
      FfiConverterString.write(value.`albumUri`, buf)
      FfiConverterInt.write(value.`trackNumber`, buf)
  }
}
