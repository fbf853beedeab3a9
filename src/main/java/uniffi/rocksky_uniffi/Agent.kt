/*
 * Exposes a native Rust agent object, held through a JNA Pointer, as a Kotlin class with one
 * method per native operation. Every method runs through callWithPointer, which raises a reference
 * count, hands a freshly cloned pointer to the FFI call along with a status out-parameter, and
 * then lifts the native return value back into Kotlin with an FfiConverter. The count starts at 1
 * for the handle itself. Whichever comes last, destroy or the end of an in-flight call, brings the
 * count to zero and runs the cleaner that frees the native object. Instances come from the
 * loginPassword factory or from the Pointer constructor.
 */
package uniffi.rocksky_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The three release paths (destroy, close, or a Kotlin use block through AutoCloseable) all end in
 * destroy, so they share the same once-only behaviour.
 */
class Agent : Disposable, AutoCloseable, AgentInterface
{

    // The Agent takes ownership of the pointer. Registering it with the cleaner means the native
    // object is freed once: either on the final decrement, or by the cleaner when the Agent
    // becomes unreachable without being closed.
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // Because the stored pointer is null, the registered clean action finds nothing to free.
        // Any method call reaches uniffiClonePointer, where `pointer!!` throws a
        // NullPointerException.
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    // The owned native handle, null only for the fake instance. Methods never pass it across
    // directly; each call works on a clone made from it.
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    // Makes sure the creation-time count of 1 is given up only once, however many times destroy or
    // close is called.
    private val wasDestroyed = AtomicBoolean(false)
    // Holds 1 for the object's own reference plus one per call in progress, and 0 once it is
    // freed. For example, with one call running the count is 2; destroy drops it to 1, and the
    // call's finally block drops it to 0 and runs clean, so the pointer is never freed mid-call.
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs only when no call is in progress; otherwise the last call to finish
                // performs the clean.
                cleanable.clean()
            }
        }
    }

    // Only close is synchronized; destroy already guards itself with compareAndSet, so concurrent
    // callers still decrement once.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Precondition: the object has not been destroyed. Throws IllegalStateException if the count
    // is already 0, or if it sits at Long.MAX_VALUE, where one more increment would overflow.
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // If another thread changes the count between this read and the compareAndSet, the set
            // fails and the loop re-checks the new value before retrying.
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block gets a new clone from the native clone function, not the stored pointer
            // itself.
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
        /**
         * Frees the native object through the free function. It does nothing when the pointer is
         * null.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_free_agent(ptr, status)
                }
            }
        }
    }
    // Asks the native side for another handle to the same object. It throws a NullPointerException
    // on the fake instance.
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_clone_agent(pointer!!, status)
        }
    }

    
    // Holds the only factory here that creates a native object rather than wrapping an existing
    // pointer.
    companion object {
        @Throws(RockskyException::class)
        fun loginPassword(sessionPath: String, identifier: String, password: String, appview: String?, dedupPath: String?): Agent {
            // The three required strings are lowered as plain strings; appview and dedupPath may
            // be null and are lowered as optional strings. The new native handle is lifted into an
            // Agent, and native failures surface as RockskyException through its ErrorHandler.
            return FfiConverterTypeAgent.lift(
                uniffiRustCallWithError(RockskyException.ErrorHandler) { status ->
                    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_constructor_agent_login_password(
                        FfiConverterString.lower(sessionPath),FfiConverterString.lower(identifier),FfiConverterString.lower(password),FfiConverterOptionalString.lower(appview),FfiConverterOptionalString.lower(dedupPath),status)
                }
            )
        }

        
    }

    
    /**
     * Clear the now-playing status.
     */
    @Throws(RockskyException::class)override fun clearNowPlaying()
        = callWithPointer {
    // Returns Unit. A failure reported in the status is raised as RockskyException.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_clear_now_playing(
            it, _status)
}
    }
    

    
    /**
     * Create an album.
     */
    @Throws(RockskyException::class)override fun createAlbum(input: AlbumInput): String {
            // The native call returns a string, lifted here into a Kotlin String.
            return FfiConverterString.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_create_album(
        it,
        FfiConverterTypeAlbumInput.lower(input),_status)
}
    }
    )
    }
    

    
    /**
     * Create an artist.
     */
    @Throws(RockskyException::class)override fun createArtist(input: ArtistInput): String {
            return FfiConverterString.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_create_artist(
        it,
        FfiConverterTypeArtistInput.lower(input),_status)
}
    }
    )
    }
    

    
    /**
     * Create a song.
     */
    @Throws(RockskyException::class)override fun createSong(input: SongInput): String {
            return FfiConverterString.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_create_song(
        it,
        FfiConverterTypeSongInput.lower(input),_status)
}
    }
    )
    }
    

    
    // Uses uniffiRustCall without an error handler, which is why no RockskyException is declared.
    // The result may be null.
    override fun `did`(): String? {
            return FfiConverterOptionalString.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_did(
        it,_status)
}
    }
    )
    }
    

    
    // Sends the given did string and returns the native string result.
    @Throws(RockskyException::class)override fun follow(`did`: String): String {
            return FfiConverterString.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_follow(
        it,
        FfiConverterString.lower(`did`),_status)
}
    }
    )
    }
    

    
    /**
     * Hydrate the dedup store from the jetstream.
     */
    override fun hydrateFromJetstream()
        = callWithPointer {
    // Takes no error handler and returns nothing, so the caller gets no result from it.
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_hydrate_from_jetstream(
        it, _status)
}
    }
    

    
    // Both uri and cid are required and are passed in that order.
    @Throws(RockskyException::class)override fun `like`(uri: String, cid: String): String {
            return FfiConverterString.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_like(
        it,
        FfiConverterString.lower(uri),FfiConverterString.lower(cid),_status)
}
    }
    )
    }
    

    
    /**
     * Get the authenticated user's profile, or null.
     */
    override fun profile(): Profile? {
            // Lifted as an optional Profile, so null comes back when the native side returns none,
            // and no RockskyException is declared.
            return FfiConverterOptionalTypeProfile.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_profile(
        it,_status)
}
    }
    )
    }
    

    
    /**
     * Refresh the authenticated session.
     */
    @Throws(RockskyException::class)override fun refreshSession()
        = callWithPointer {
    // Returns Unit. Failures come back as RockskyException.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_refresh_session(
        it, _status)
}
    }
    

    
    // Each of the five arguments is required and is lowered in the order subject, parent, message.
    @Throws(RockskyException::class)override fun replyShout(subjectUri: String, subjectCid: String, parentUri: String, parentCid: String, message: String): String {
            return FfiConverterString.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_reply_shout(
        it,
        FfiConverterString.lower(subjectUri),FfiConverterString.lower(subjectCid),FfiConverterString.lower(parentUri),FfiConverterString.lower(parentCid),FfiConverterString.lower(message),_status)
}
    }
    )
    }
    

    
    // Unlike replyShout, both message and gif may be null. They are lowered through optional
    // converters.
    @Throws(RockskyException::class)override fun replyShoutWithGif(subjectUri: String, subjectCid: String, parentUri: String, parentCid: String, message: String?, gif: ShoutGifInput?): String {
            return FfiConverterString.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_reply_shout_with_gif(
        it,
        FfiConverterString.lower(subjectUri),FfiConverterString.lower(subjectCid),FfiConverterString.lower(parentUri),FfiConverterString.lower(parentCid),FfiConverterOptionalString.lower(message),FfiConverterOptionalTypeShoutGifInput.lower(gif),_status)
}
    }
    )
    }
    

    
    /**
     * Log a played track to the user's Rocksky feed.
     */
    @Throws(RockskyException::class)override fun scrobble(input: ScrobbleInput): ScrobbleResult {
            // The scrobble input is lowered as one record, and the native result is lifted into a
            // ScrobbleResult.
            return FfiConverterTypeScrobbleResult.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_scrobble(
        it,
        FfiConverterTypeScrobbleInput.lower(input),_status)
}
    }
    )
    }
    

    
    /**
     * Log a played track, matched from the given input.
     */
    @Throws(RockskyException::class)override fun scrobbleMatch(input: ScrobbleMatchInput): ScrobbleResult {
            // Same shape as scrobble, but takes a ScrobbleMatchInput instead.
            return FfiConverterTypeScrobbleResult.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_scrobble_match(
        it,
        FfiConverterTypeScrobbleMatchInput.lower(input),_status)
}
    }
    )
    }
    

    
    /**
     * Set the user's now-playing status.
     */
    @Throws(RockskyException::class)override fun setNowPlaying(track: NowPlayingInput)
        = callWithPointer {
    // Returns Unit. The track record is lowered before the call.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_set_now_playing(
        it,
        FfiConverterTypeNowPlayingInput.lower(track),_status)
}
    }
    

    
    // All three arguments are required, and the native string result is returned.
    @Throws(RockskyException::class)override fun shout(subjectUri: String, subjectCid: String, message: String): String {
            return FfiConverterString.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_shout(
        it,
        FfiConverterString.lower(subjectUri),FfiConverterString.lower(subjectCid),FfiConverterString.lower(message),_status)
}
    }
    )
    }
    

    
    // The message and gif are optional, the same as in replyShoutWithGif.
    @Throws(RockskyException::class)override fun shoutWithGif(subjectUri: String, subjectCid: String, message: String?, gif: ShoutGifInput?): String {
            return FfiConverterString.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_shout_with_gif(
        it,
        FfiConverterString.lower(subjectUri),FfiConverterString.lower(subjectCid),FfiConverterOptionalString.lower(message),FfiConverterOptionalTypeShoutGifInput.lower(gif),_status)
}
    }
    )
    }
    

    
    /**
     * Sync the user's repo.
     */
    @Throws(RockskyException::class)override fun syncRepo(): String {
            // Takes no arguments besides the handle and returns the native string result.
            return FfiConverterString.lift(
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_sync_repo(
        it,_status)
}
    }
    )
    }
    

    
    // Returns Unit and takes the did string, the counterpart to follow.
    @Throws(RockskyException::class)override fun unfollow(`did`: String)
        = callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_unfollow(
        it,
        FfiConverterString.lower(`did`),_status)
}
    }
    

    
    // Returns Unit and takes only the uri, where like also takes a cid.
    @Throws(RockskyException::class)override fun unlike(uri: String)
        = callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_agent_unlike(
        it,
        FfiConverterString.lower(uri),_status)
}
    }
    

    
}
