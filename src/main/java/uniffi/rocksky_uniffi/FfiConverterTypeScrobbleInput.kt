/*
 * Converts a ScrobbleInput to and from a flat byte buffer by passing each of its twenty-one
 * fields, in a fixed order, to the converter for that field's type. The first five fields (title,
 * artist, album, albumArtist and the Long durationMs) are not optional; after them come optional
 * strings and Longs, one sequence of tag strings, and a final optional timestamp. read,
 * allocationSize and write must list the fields in exactly the same order and with the same
 * converter, because the buffer holds bare values with no names, and any mismatch shifts every
 * later field.
 */
package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeScrobbleInput: FfiConverterRustBuffer<ScrobbleInput> {
  /**
   * Values go to the ScrobbleInput constructor by position, so this sequence must also match its
   * parameter order: for example the three OptionalLong reads after albumArtUrl fill trackNumber,
   * discNumber and year, in that order.
   */
  override fun read(buf: ByteBuffer): ScrobbleInput {
      return ScrobbleInput(
          FfiConverterString.read(buf),
          FfiConverterString.read(buf),
          FfiConverterString.read(buf),
          FfiConverterString.read(buf),
          FfiConverterLong.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalLong.read(buf),
          FfiConverterOptionalLong.read(buf),
          FfiConverterOptionalLong.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterSequenceString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalString.read(buf),
          FfiConverterOptionalLong.read(buf),
      )
  }

  /**
   * Each field's size comes from the same converter write uses for it, so the sum matches the
   * bytes write puts into the buffer.
   */
  override fun allocationSize(value: ScrobbleInput) = (
      FfiConverterString.allocationSize(value.`title`) +
      FfiConverterString.allocationSize(value.`artist`) +
      FfiConverterString.allocationSize(value.`album`) +
      FfiConverterString.allocationSize(value.`albumArtist`) +
      FfiConverterLong.allocationSize(value.`durationMs`) +
      FfiConverterOptionalString.allocationSize(value.`albumArtUrl`) +
      FfiConverterOptionalLong.allocationSize(value.`trackNumber`) +
      FfiConverterOptionalLong.allocationSize(value.`discNumber`) +
      FfiConverterOptionalLong.allocationSize(value.`year`) +
      FfiConverterOptionalString.allocationSize(value.`releaseDate`) +
      FfiConverterOptionalString.allocationSize(value.`genre`) +
      FfiConverterSequenceString.allocationSize(value.`tags`) +
      FfiConverterOptionalString.allocationSize(value.`composer`) +
      FfiConverterOptionalString.allocationSize(value.`label`) +
      FfiConverterOptionalString.allocationSize(value.`mbid`) +
      FfiConverterOptionalString.allocationSize(value.`isrc`) +
      FfiConverterOptionalString.allocationSize(value.`spotifyLink`) +
      FfiConverterOptionalString.allocationSize(value.`youtubeLink`) +
      FfiConverterOptionalString.allocationSize(value.`tidalLink`) +
      FfiConverterOptionalString.allocationSize(value.`appleMusicLink`) +
      FfiConverterOptionalLong.allocationSize(value.`timestamp`)
  )

  /**
   * Write order is the wire order: read consumes the same twenty-one values in this sequence, so
   * swapping two lines of the same type, such as releaseDate and genre, would still parse but
   * silently swap their contents.
   */
  override fun write(value: ScrobbleInput, buf: ByteBuffer) {
      FfiConverterString.write(value.`title`, buf)
      FfiConverterString.write(value.`artist`, buf)
      FfiConverterString.write(value.`album`, buf)
      FfiConverterString.write(value.`albumArtist`, buf)
      FfiConverterLong.write(value.`durationMs`, buf)
      FfiConverterOptionalString.write(value.`albumArtUrl`, buf)
      FfiConverterOptionalLong.write(value.`trackNumber`, buf)
      FfiConverterOptionalLong.write(value.`discNumber`, buf)
      FfiConverterOptionalLong.write(value.`year`, buf)
      FfiConverterOptionalString.write(value.`releaseDate`, buf)
      FfiConverterOptionalString.write(value.`genre`, buf)
      FfiConverterSequenceString.write(value.`tags`, buf)
      FfiConverterOptionalString.write(value.`composer`, buf)
      FfiConverterOptionalString.write(value.`label`, buf)
      FfiConverterOptionalString.write(value.`mbid`, buf)
      FfiConverterOptionalString.write(value.`isrc`, buf)
      FfiConverterOptionalString.write(value.`spotifyLink`, buf)
      FfiConverterOptionalString.write(value.`youtubeLink`, buf)
      FfiConverterOptionalString.write(value.`tidalLink`, buf)
      FfiConverterOptionalString.write(value.`appleMusicLink`, buf)
      FfiConverterOptionalLong.write(value.`timestamp`, buf)
  }
}
