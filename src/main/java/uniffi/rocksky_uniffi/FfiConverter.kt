/*
 * Converts Kotlin values to and from the forms passed to the native library. Numbers and booleans
 * cross as JVM primitives. Compound values are serialized into a RustBuffer in big-endian order:
 * optionals as a flag byte plus the value, lists and maps as an Int count plus their items, and
 * strings as an Int byte length plus UTF-8. The generic Optional and Sequence converters wrap an
 * element converter, and the named objects bind them to concrete types. Writing relies on
 * allocationSize to size the buffer first, and reading must consume the buffer exactly.
 */
package uniffi.rocksky_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction

/**
 * Moves one type across the boundary: lower/lift for call arguments and results, and
 * read/write/allocationSize for the same value inside a RustBuffer.
 */
public interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType
    fun lower(value: KotlinType): FfiType
    fun read(buf: ByteBuffer): KotlinType
    fun allocationSize(value: KotlinType): ULong
    fun write(value: KotlinType, buf: ByteBuffer)

    /**
     * allocationSize must count every byte that write emits, or the ByteBuffer throws
     * BufferOverflowException; for example, the string "ab" needs 4 + 2 = 6 bytes.
     */
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            // The view spans the full capacity and uses big-endian order, which matches the order
            // asByteBuffer sets on the reading side.
            val bbuf = rbuf.data!!.getByteBuffer(0, rbuf.capacity).also {
                it.order(java.nio.ByteOrder.BIG_ENDIAN)
            }
            write(value, bbuf)
            // len records how far write actually advanced, which can be less than the capacity.
            rbuf.writeField("len", bbuf.position().toLong())
            return rbuf
        } catch (e: Throwable) {
            RustBuffer.free(rbuf)
            throw e
        }
    }

    /**
     * This takes ownership of rbuf: the finally block frees it whether read succeeds or throws, so
     * callers must not touch it afterwards.
     */
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            // Bytes left over mean read consumed fewer bytes than the buffer's len.
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBuffer.free(rbuf)
        }
    }
}

/** For types that always cross the boundary inside a RustBuffer. */
public interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}

public object FfiConverterUInt : FfiConverter<UInt, Int> {
    /**
     * toUInt reinterprets the bits, so Int -1 lifts to 4294967295 and lowers back to -1.
     */
    override fun lift(value: Int): UInt = value.toUInt()
    override fun read(buf: ByteBuffer): UInt = lift(buf.getInt())
    override fun lower(value: UInt): Int = value.toInt()
    override fun allocationSize(value: UInt) = 4UL
    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}

public object FfiConverterInt : FfiConverter<Int, Int> {
    override fun lift(value: Int): Int = value
    override fun read(buf: ByteBuffer): Int = buf.getInt()
    override fun lower(value: Int): Int = value
    override fun allocationSize(value: Int) = 4UL
    override fun write(value: Int, buf: ByteBuffer) {
        buf.putInt(value)
    }
}

public object FfiConverterULong : FfiConverter<ULong, Long> {
    /**
     * The bits are reinterpreted here as well, so Long -1 lifts to ULong.MAX_VALUE.
     */
    override fun lift(value: Long): ULong = value.toULong()
    override fun read(buf: ByteBuffer): ULong = lift(buf.getLong())
    override fun lower(value: ULong): Long = value.toLong()
    override fun allocationSize(value: ULong) = 8UL
    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}

public object FfiConverterLong : FfiConverter<Long, Long> {
    override fun lift(value: Long): Long = value
    override fun read(buf: ByteBuffer): Long = buf.getLong()
    override fun lower(value: Long): Long = value
    override fun allocationSize(value: Long) = 8UL
    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}

public object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Any nonzero byte lifts to true, while lower only ever emits 1 or 0.
     */
    override fun lift(value: Byte): Boolean = value.toInt() != 0
    override fun read(buf: ByteBuffer): Boolean = lift(buf.get())
    override fun lower(value: Boolean): Byte = if (value) 1.toByte() else 0.toByte()
    override fun allocationSize(value: Boolean) = 1UL
    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}

/** Strings cross as UTF-8: a bare RustBuffer as an argument, length-prefixed inside a buffer. */
public object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    /**
     * This takes ownership of the buffer and frees it in finally; exactly len bytes are copied
     * out.
     */
    override fun lift(value: RustBuffer.ByValue): String {
        try {
            val byteArr = ByteArray(value.len.toInt())
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        // The Int prefix counts bytes, not characters, so "é" has a prefix of 2.
        val byteArr = ByteArray(buf.getInt())
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    /**
     * Each call encodes the string again, so allocationSize and write encode it separately. The
     * REPORT action makes encode throw CharacterCodingException on malformed input, such as an
     * unpaired surrogate.
     */
    private fun toUtf8(value: String): ByteBuffer =
        Charsets.UTF_8.newEncoder().run {
            onMalformedInput(CodingErrorAction.REPORT)
            encode(java.nio.CharBuffer.wrap(value))
        }

    /**
     * The string is encoded once here, and its byte count sizes the allocation; for example,
     * "Blur" allocates 4 bytes, with no Int prefix.
     */
    override fun lower(value: String): RustBuffer.ByValue {
        val byteBuf = toUtf8(value)
        val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }

    /**
     * The size is 4 bytes for the prefix plus the UTF-8 length, so "Blur" needs 8 bytes.
     */
    override fun allocationSize(value: String): ULong = 4UL + toUtf8(value).limit().toULong()

    override fun write(value: String, buf: ByteBuffer) {
        val byteBuf = toUtf8(value)
        buf.putInt(byteBuf.limit())
        buf.put(byteBuf)
    }
}

/** A nullable value: one flag byte, then the value when the flag is 1. */
public open class FfiConverterOptional<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<T?> {
    /**
     * Any nonzero flag byte is read as present.
     */
    override fun read(buf: ByteBuffer): T? = if (buf.get().toInt() == 0) null else inner.read(buf)

    /**
     * A null value takes 1 byte, while a UInt 5 takes 1 + 4 = 5 bytes.
     */
    override fun allocationSize(value: T?): ULong = if (value == null) 1UL else 1UL + inner.allocationSize(value)

    override fun write(value: T?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            inner.write(value, buf)
        }
    }
}

/** A list: an Int count, then the items back to back. */
public open class FfiConverterSequence<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    /**
     * List(n) calls inner.read n times in sequence, so items come back in the order they were
     * written; a count of 0 gives an empty list.
     */
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { inner.read(buf) }

    /**
     * For example, listOf("a", "bc") needs 4 + (4 + 1) + (4 + 2) = 15 bytes.
     */
    override fun allocationSize(value: List<T>): ULong = 4UL + value.map { inner.allocationSize(it) }.sum()

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { inner.write(it, buf) }
    }
}

/**
 * Each of these objects fixes a generic converter to one element type, so that calls can name it
 * directly.
 */
public object FfiConverterOptionalUInt : FfiConverterOptional<UInt>(FfiConverterUInt)
public object FfiConverterOptionalULong : FfiConverterOptional<ULong>(FfiConverterULong)
public object FfiConverterOptionalLong : FfiConverterOptional<Long>(FfiConverterLong)
public object FfiConverterOptionalBoolean : FfiConverterOptional<Boolean>(FfiConverterBoolean)
public object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)
public object FfiConverterOptionalTypeNotificationActor : FfiConverterOptional<NotificationActor>(FfiConverterTypeNotificationActor)
public object FfiConverterOptionalTypeProfile : FfiConverterOptional<Profile>(FfiConverterTypeProfile)
public object FfiConverterOptionalTypeRemoteCommand : FfiConverterOptional<RemoteCommand>(FfiConverterTypeRemoteCommand)
public object FfiConverterOptionalTypeRemoteEvent : FfiConverterOptional<RemoteEvent>(FfiConverterTypeRemoteEvent)
public object FfiConverterOptionalTypeRemoteNowPlaying : FfiConverterOptional<RemoteNowPlaying>(FfiConverterTypeRemoteNowPlaying)
public object FfiConverterOptionalTypeShoutGifInput : FfiConverterOptional<ShoutGifInput>(FfiConverterTypeShoutGifInput)

public object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)
public object FfiConverterSequenceTypeAlbumView : FfiConverterSequence<AlbumView>(FfiConverterTypeAlbumView)
public object FfiConverterSequenceTypeArtistView : FfiConverterSequence<ArtistView>(FfiConverterTypeArtistView)
public object FfiConverterSequenceTypeNotificationView : FfiConverterSequence<NotificationView>(FfiConverterTypeNotificationView)

/** A map: an Int count, then each key followed by its value. */
public object FfiConverterMapStringString : FfiConverterRustBuffer<Map<String, String>> {
    // Each pair is read key first, then value; if a key repeats, toMap keeps its last value.
    override fun read(buf: ByteBuffer): Map<String, String> =
        List(buf.getInt()) { FfiConverterString.read(buf) to FfiConverterString.read(buf) }.toMap()

    override fun allocationSize(value: Map<String, String>): ULong =
        4UL + value.entries.map {
            FfiConverterString.allocationSize(it.key) + FfiConverterString.allocationSize(it.value)
        }.sum()

    override fun write(value: Map<String, String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterString.write(v, buf)
        }
    }
}

/**
 * An Agent crosses as a raw pointer. lift wraps the pointer in a new Agent, and inside a buffer
 * the pointer's 8-byte native address is stored.
 */
public object FfiConverterTypeAgent : FfiConverter<Agent, Pointer> {
    override fun lower(value: Agent): Pointer = value.uniffiClonePointer()
    override fun lift(value: Pointer): Agent = Agent(value)
    override fun read(buf: ByteBuffer): Agent = lift(Pointer(buf.getLong()))
    override fun allocationSize(value: Agent) = 8UL
    override fun write(value: Agent, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
