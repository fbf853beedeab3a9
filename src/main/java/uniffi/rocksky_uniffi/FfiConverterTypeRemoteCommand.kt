package uniffi.rocksky_uniffi

import java.nio.ByteBuffer

/**
 * A RemoteCommand is sent as a 4-byte Int tag, then the chosen variant's fields. The tags run from
 * 1 to 8, and read, write and allocationSize must all use the same numbering.
 */
public object FfiConverterTypeRemoteCommand : FfiConverterRustBuffer<RemoteCommand>{
    override fun read(buf: ByteBuffer): RemoteCommand {
        // Tags start at 1, so 0 or anything above 8 falls to the else branch and throws instead of
        // picking a variant.
        return when(buf.getInt()) {
            1 -> RemoteCommand.Play
            2 -> RemoteCommand.Pause
            3 -> RemoteCommand.Next
            4 -> RemoteCommand.Previous
            5 -> RemoteCommand.Seek(
                FfiConverterULong.read(buf),
                )
            6 -> RemoteCommand.QueueJump(
                FfiConverterUInt.read(buf),
                )
            7 -> RemoteCommand.QueueRemove(
                FfiConverterUInt.read(buf),
                )
            // Enqueue's fields follow the tag as tracks, mode, shuffle, startIndex. Reordering
            // them here without doing the same in write misaligns every field after the swap.
            8 -> RemoteCommand.Enqueue(
                FfiConverterSequenceTypeRemoteQueueItem.read(buf),
                FfiConverterString.read(buf),
                FfiConverterBoolean.read(buf),
                FfiConverterUInt.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The 4UL covers the Int tag. A variant with no fields, such as Play, takes exactly 4 bytes.
     */
    override fun allocationSize(value: RemoteCommand): ULong {
        return when(value) {
            is RemoteCommand.Play -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                )
            is RemoteCommand.Pause -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                )
            is RemoteCommand.Next -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                )
            is RemoteCommand.Previous -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                )
            is RemoteCommand.Seek -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterULong.allocationSize(value.positionMs)
                )
            is RemoteCommand.QueueJump -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.index)
                )
            is RemoteCommand.QueueRemove -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.index)
                )
            is RemoteCommand.Enqueue -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterSequenceTypeRemoteQueueItem.allocationSize(value.tracks)
                + FfiConverterString.allocationSize(value.mode)
                + FfiConverterBoolean.allocationSize(value.shuffle)
                + FfiConverterUInt.allocationSize(value.startIndex)
                )
        }
    }

    /**
     * The tag goes first so that read can choose the variant before it reads any field.
     */
    override fun write(value: RemoteCommand, buf: ByteBuffer) {
        when(value) {
            is RemoteCommand.Play -> {
                buf.putInt(1)
                Unit
            }
            is RemoteCommand.Pause -> {
                buf.putInt(2)
                Unit
            }
            is RemoteCommand.Next -> {
                buf.putInt(3)
                Unit
            }
            is RemoteCommand.Previous -> {
                buf.putInt(4)
                Unit
            }
            is RemoteCommand.Seek -> {
                buf.putInt(5)
                FfiConverterULong.write(value.positionMs, buf)
                Unit
            }
            is RemoteCommand.QueueJump -> {
                buf.putInt(6)
                FfiConverterUInt.write(value.index, buf)
                Unit
            }
            is RemoteCommand.QueueRemove -> {
                buf.putInt(7)
                FfiConverterUInt.write(value.index, buf)
                Unit
            }
            is RemoteCommand.Enqueue -> {
                buf.putInt(8)
                FfiConverterSequenceTypeRemoteQueueItem.write(value.tracks, buf)
                FfiConverterString.write(value.mode, buf)
                FfiConverterBoolean.write(value.shuffle, buf)
                FfiConverterUInt.write(value.startIndex, buf)
                Unit
            }
        }
    }
}
