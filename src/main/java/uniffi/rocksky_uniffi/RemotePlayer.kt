package uniffi.rocksky_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class RemotePlayer : Disposable, AutoCloseable, RemotePlayerInterface {
    
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The cleaner frees the native object if this wrapper becomes unreachable without destroy
        // being called. clean() runs the action at most once.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // By this point `pointer` is already null, so the registered action finds nothing to free
        // when it runs.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * The count starts at 1 to stand for the object's own reference. Each call in flight adds one,
     * and the native object is freed only when the count reaches 0.
     */
    private val callCounter = AtomicLong(1)

    /**
     * destroy only drops the object's own reference. The native object may outlive this call until
     * calls in flight finish.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // When no call is in flight, the native object is freed at once. Otherwise the
                // last finishing call frees it.
                cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of 0 means the object is destroyed and the last call has finished. No new
            // call may start after that, so the handle is never used once freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // This refuses to increment past Long.MAX_VALUE, so the count can never wrap round to
            // a negative or zero value.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives a fresh clone of the handle rather than the stored one. The
            // raised counter keeps the stored handle from being freed while the clone is made.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null handle, as from the NoPointer constructor, is skipped, so no free call is
            // made for it.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_free_remoteplayer(ptr, status)
                }
            }
        }
    }

    /**
     * The `!!` throws for an object built with NoPointer, so every method on such an object fails
     * before reaching native code.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_clone_remoteplayer(pointer!!, status)
        }
    }

    override fun `disconnect`()
        = 
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_remoteplayer_disconnect(
        it, _status)
}
    }
    
    

    /**
     * Returns null when no command is pending.
     */
    override fun `nextCommand`(): RemoteCommand? {
        return FfiConverterOptionalTypeRemoteCommand.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_remoteplayer_next_command(
        it, _status)
}
    })
    }
    
    

    override fun `setNowPlaying`(`track`: RemoteNowPlaying)
        = 
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_remoteplayer_set_now_playing(
        it, 
        FfiConverterTypeRemoteNowPlaying.lower(`track`),_status)
}
    }
    
    

    /**
     * index is the position of the current track in items.
     */
    override fun `setQueue`(`items`: List<RemoteQueueItem>, `index`: kotlin.UInt)
        = 
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_remoteplayer_set_queue(
        it, 
        FfiConverterSequenceTypeRemoteQueueItem.lower(`items`),FfiConverterUInt.lower(`index`),_status)
}
    }
    
    

    override fun `setStatus`(`status`: RemoteStatus)
        = 
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_remoteplayer_set_status(
        it, 
        FfiConverterTypeRemoteStatus.lower(`status`),_status)
}
    }
    
    

    
    companion object {
        
    /**
     * This registers a player under the given name for the token. A null url is passed through
     * as an absent optional.
     */
    fun `connect`(`token`: kotlin.String, `name`: kotlin.String, `url`: kotlin.String?): RemotePlayer {
            return FfiConverterTypeRemotePlayer.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_constructor_remoteplayer_connect(
        FfiConverterString.lower(`token`),FfiConverterString.lower(`name`),FfiConverterOptionalString.lower(`url`),_status)
})
        }
    }
    

}
