/*
 * Wraps a native Rust AppView object in a Kotlin class whose methods each forward one query across
 * the foreign-function boundary. A constructor either gets a handle from the native constructor
 * or, with NoPointer, keeps none, and registers a cleanup action that frees that handle. Every
 * query method runs inside callWithPointer. That method raises a shared call counter to keep the
 * object alive, hands a cloned handle to the native function together with arguments lowered by
 * FfiConverter objects, and then lowers the counter again. The raw result is lifted into a Kotlin
 * String, list or record, and errors routed through RockskyException.ErrorHandler are declared as
 * RockskyException. destroy or close drops the counter's initial 1, and the native free runs when
 * the counter reaches zero, either at once or at the end of the last call still in flight.
 */
package uniffi.rocksky_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds one native handle and a counter that decides when it may be freed. The class is open, so
 * subclasses can reach pointer and cleanable through their protected visibility.
 */
open class AppView :
    Disposable,
    AutoCloseable,
    AppViewInterface
{

    // Takes ownership of an existing native handle and immediately registers UniffiCleanAction for
    // it. The Rust free function is called at most through that one cleanable, from destroy, from
    // callWithPointer, or from the cleaner itself.
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    // The NoPointer argument only selects this overload and is never read, which is why the
    // unused-parameter warning is suppressed.
    @Suppress("UNUSED_PARAMETER")
    /**
     * Creates an object with no connected Rust object. Any attempt to actually
     * use an object constructed this way will fail.
     */
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // At this point pointer refers to the property, which was just set to null, so the
        // registered action holds null and its run does nothing. Any method call on this instance
        // reaches pointer!! in uniffiClonePointer and throws NullPointerException.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    // Builds a new native object from two optional strings. FfiConverterOptionalString lowers a
    // null base or token as an explicit absent value, so callers may pass either, both or neither.
    // The handle returned by the native constructor is then passed to the primary constructor,
    // which registers its cleanup.
    constructor(base: kotlin.String?, token: kotlin.String?) :
        this(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_constructor_appview_new(FfiConverterOptionalString.lower(base), FfiConverterOptionalString.lower(token), _status)
}
    )

    // Null only for objects made with the NoPointer constructor. Otherwise it is the handle that
    // UniffiCleanAction frees and that uniffiClonePointer clones for each call.
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    // Guards destroy so that its decrement of the initial count happens once, however many times
    // destroy or close is called.
    private val wasDestroyed = AtomicBoolean(false)
    // Counts the owner's reference plus one per call in progress. It starts at 1, and reaching 0
    // triggers cleanable.clean(). For example, with two concurrent calls the value is 3; destroy
    // lowers it to 2, the first call to finish lowers it to 1, and the last lowers it to 0 and
    // frees the handle.
    private val callCounter = AtomicLong(1)

    // Releases the owner's reference rather than freeing directly. If a call is in progress, the
    // counter stays above zero and the free is deferred to that call's finally block.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in flight, because each in-flight call holds one
                // count of its own.
                cleanable.clean()
            }
        }
    }

    // Delegates to destroy so this object can be used in Kotlin use blocks or Java
    // try-with-resources. Repeated close calls are absorbed by the wasDestroyed check.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Wraps every native method call. It pins the object for the duration of block, passes block a
    // freshly cloned handle, and always releases the pin, even when block throws RockskyException
    // or any other exception. Because it is inline, a return inside block returns from the caller.
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Each loop pass rereads the counter, so a lost compareAndSet race just retries with
            // the current value instead of overwriting another thread's update.
            val c = this.callCounter.get()
            // Zero means destroy already ran and no call was holding the object, so the handle has
            // been freed or is being freed; proceeding would hand out a dangling pointer.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Checked before adding 1 so the counter can never wrap to Long.MIN_VALUE, which would
            // stop it from ever reaching the zero that triggers the free.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The clone is taken only after the counter has been raised, so the original handle
            // cannot be freed between the check and the clone.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // This is where a destroy issued during the call is completed: destroy left the
                // count at 1, and this decrement brings it to 0.
                cleanable.clean()
            }
        }
    }

    // Holds only the pointer, so the cleanable's action does not reference this object.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * Runs at most the native free for the stored handle. Because of the null check, an object
         * built with NoPointer frees nothing.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_free_appview(ptr, status)
                }
            }
        }
    }

    // Asks the native side for a new handle to the same object. It does not touch callCounter
    // itself, so the query methods only call it from inside callWithPointer, after the counter has
    // been raised.
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_clone_appview(pointer!!, status)
        }
    }

    // Every query method below follows the same steps. Arguments are lowered inside the
    // callWithPointer block, so lowering happens while the object is pinned. The native function
    // receives the cloned handle as it plus the lowered arguments and a status slot that
    // uniffiRustCallWithError checks with RockskyException.ErrorHandler. Non-null UInt paging
    // values go through FfiConverterUInt, so limit and offset must be supplied, and zero is passed
    // through unchanged.
    @Throws(RockskyException::class)override fun actorPlaylists(actor: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_actor_playlists(it, FfiConverterString.lower(actor), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                // The lift runs in let after callWithPointer has returned, so the counter has
                // already dropped back before the raw native result is turned into a Kotlin
                // String.
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun album(uri: kotlin.String): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_album(it, FfiConverterString.lower(uri), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    // limit is nullable and lowered with FfiConverterOptionalUInt, so null is sent as an absent
    // value rather than as zero. The same holds for the other optional UInt parameters below.
    @Throws(RockskyException::class)override fun albumRecommendations(actor: kotlin.String, limit: kotlin.UInt?): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_album_recommendations(it, FfiConverterString.lower(actor), FfiConverterOptionalUInt.lower(limit), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    // Uses offset-based paging: limit and offset are both required UInt values, lowered in that
    // order after the uri.
    @Throws(RockskyException::class)override fun albumShouts(uri: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_album_shouts(it, FfiConverterString.lower(uri), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    /**
     * Tracks of an album.
     */@Throws(RockskyException::class)override fun albumTracks(uri: kotlin.String): List<SongView> = 
    callWithPointer {
    // Unlike the string-returning methods, the result here is lifted by
    // FfiConverterSequenceTypeSongView into a List of SongView records.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_album_tracks(it, FfiConverterString.lower(uri), _status)
}
    }.let {
                FfiConverterSequenceTypeSongView.lift(it)
            }
        
    
    // Paged per actor. The lifted list holds AlbumView values, produced by the same sequence
    // converter used by artistAlbums and catalogAlbums.
    @Throws(RockskyException::class)override fun albums(actor: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): List<AlbumView> = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_albums(it, FfiConverterString.lower(actor), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterSequenceTypeAlbumView.lift(it)
            }
        
    
    // Takes no actor or uri, only paging values, so its result depends on whatever state the
    // native object was created with.
    @Throws(RockskyException::class)override fun apikeys(limit: kotlin.UInt, offset: kotlin.UInt): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_apikeys(it, FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun artist(uri: kotlin.String): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_artist(it, FfiConverterString.lower(uri), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    /**
     * Albums by an artist.
     */@Throws(RockskyException::class)override fun artistAlbums(uri: kotlin.String): List<AlbumView> = 
    callWithPointer {
    // Takes only a uri with no paging arguments, and the result is lifted into AlbumView records
    // rather than a string.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_artist_albums(it, FfiConverterString.lower(uri), _status)
}
    }.let {
                FfiConverterSequenceTypeAlbumView.lift(it)
            }
        
    
    // Same uri, limit and offset triple as artistRecentListeners and songRecentListeners. Only the
    // native function called differs, so they must not be swapped when editing.
    @Throws(RockskyException::class)override fun artistListeners(uri: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_artist_listeners(it, FfiConverterString.lower(uri), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun artistRecentListeners(uri: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_artist_recent_listeners(it, FfiConverterString.lower(uri), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    // The optional limit follows the same absent-versus-value rule as albumRecommendations and
    // recommendations.
    @Throws(RockskyException::class)override fun artistRecommendations(actor: kotlin.String, limit: kotlin.UInt?): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_artist_recommendations(it, FfiConverterString.lower(actor), FfiConverterOptionalUInt.lower(limit), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun artistShouts(uri: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_artist_shouts(it, FfiConverterString.lower(uri), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    /**
     * Tracks by an artist.
     */@Throws(RockskyException::class)override fun artistTracks(uri: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): List<SongView> = 
    callWithPointer {
    // The paged counterpart to albumTracks, lifted by the same FfiConverterSequenceTypeSongView.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_artist_tracks(it, FfiConverterString.lower(uri), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterSequenceTypeSongView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun artists(actor: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): List<ArtistView> = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_artists(it, FfiConverterString.lower(actor), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterSequenceTypeArtistView.lift(it)
            }
        
    
    // Returns the native string unchanged after lifting. No parsing is done on the Kotlin side for
    // any String-returning method in this class.
    @Throws(RockskyException::class)override fun audioSettings(actor: kotlin.String): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_audio_settings(it, FfiConverterString.lower(actor), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun catalogAlbums(limit: kotlin.UInt, offset: kotlin.UInt, genre: kotlin.String?): List<AlbumView> = 
    callWithPointer {
    // genre is optional and lowered last. A null genre is sent as absent, while limit and offset
    // are always present.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_catalog_albums(it, FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), FfiConverterOptionalString.lower(genre), _status)
}
    }.let {
                FfiConverterSequenceTypeAlbumView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun catalogArtists(limit: kotlin.UInt, offset: kotlin.UInt, genre: kotlin.String?): List<ArtistView> = 
    callWithPointer {
    // Mirrors catalogAlbums and catalogSongs, differing only in the native function and in lifting
    // ArtistView records.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_catalog_artists(it, FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), FfiConverterOptionalString.lower(genre), _status)
}
    }.let {
                FfiConverterSequenceTypeArtistView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun catalogSongs(limit: kotlin.UInt, offset: kotlin.UInt, genre: kotlin.String?): List<SongView> = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_catalog_songs(it, FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), FfiConverterOptionalString.lower(genre), _status)
}
    }.let {
                FfiConverterSequenceTypeSongView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun compatibility(actor: kotlin.String): kotlin.String = 
    callWithPointer {
    // A single required actor string is lowered and the lifted string is returned as is.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_compatibility(it, FfiConverterString.lower(actor), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    /**
     * Both args optional.
     */@Throws(RockskyException::class)override fun currentlyPlaying(playerId: kotlin.String?, actor: kotlin.String?): kotlin.String = 
    callWithPointer {
    // playerId is lowered before actor, and this order must match the native signature. Both are
    // String?, so swapping them would still compile but send each value in the other slot.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_currently_playing(it, FfiConverterOptionalString.lower(playerId), FfiConverterOptionalString.lower(actor), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    // The parameter shares its name with the method, and the backticks only quote identifiers.
    // Unlike the offset-paged methods, this one takes a limit plus an optional cursor string,
    // where null is lowered as absent.
    @Throws(RockskyException::class)override fun `feed`(`feed`: kotlin.String, limit: kotlin.UInt, cursor: kotlin.String?): kotlin.String = 
    callWithPointer {
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_feed(it, FfiConverterString.lower(`feed`), FfiConverterUInt.lower(limit), FfiConverterOptionalString.lower(cursor), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `feedGenerator`(`feed`: kotlin.String): kotlin.String = 
    callWithPointer {
    // Calls a different native function from feed and passes only the identifier string.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_feed_generator(it, FfiConverterString.lower(`feed`), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `feedGenerators`(size: kotlin.UInt?): kotlin.String = 
    callWithPointer {
    // size is an optional UInt, so null is lowered as absent rather than as zero.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_feed_generators(it, FfiConverterOptionalUInt.lower(size), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `followers`(actor: kotlin.String, limit: kotlin.UInt, cursor: kotlin.String?): List<ProfileView> = 
    callWithPointer {
    // Cursor-paged like feed: limit is required and cursor is optional. The result is lifted into
    // ProfileView records.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_followers(it, FfiConverterString.lower(actor), FfiConverterUInt.lower(limit), FfiConverterOptionalString.lower(cursor), _status)
}
    }.let {
                FfiConverterSequenceTypeProfileView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `follows`(actor: kotlin.String, limit: kotlin.UInt, cursor: kotlin.String?): List<ProfileView> = 
    callWithPointer {
    // Identical in shape to followers and knownFollowers; only the native entry point differs.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_follows(it, FfiConverterString.lower(actor), FfiConverterUInt.lower(limit), FfiConverterOptionalString.lower(cursor), _status)
}
    }.let {
                FfiConverterSequenceTypeProfileView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `get`(`nsid`: kotlin.String, `params`: Map<kotlin.String, kotlin.String>): kotlin.String = 
    callWithPointer {
    // A general request path: nsid and the params map are lowered, the map by
    // FfiConverterMapStringString, and the native side's string response is returned. An empty map
    // is still lowered and passed.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_get(it, FfiConverterString.lower(`nsid`), FfiConverterMapStringString.lower(`params`), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `globalStats`(): GlobalStats = 
    callWithPointer {
    // No arguments besides the handle and status. The result is lifted into a single GlobalStats
    // record by FfiConverterTypeGlobalStats.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_global_stats(it, _status)
}
    }.let {
                FfiConverterTypeGlobalStats.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `knownFollowers`(actor: kotlin.String, limit: kotlin.UInt, cursor: kotlin.String?): List<ProfileView> = 
    callWithPointer {
    // Cursor-paged and lifted into ProfileView records, the same as follows and followers.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_known_followers(it, FfiConverterString.lower(actor), FfiConverterUInt.lower(limit), FfiConverterOptionalString.lower(cursor), _status)
}
    }.let {
                FfiConverterSequenceTypeProfileView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `lovedSongs`(actor: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): List<SongView> = 
    callWithPointer {
    // Offset-paged per actor and lifted into SongView records.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_loved_songs(it, FfiConverterString.lower(actor), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterSequenceTypeSongView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `matchSong`(title: kotlin.String, artist: kotlin.String, mbId: kotlin.String?, isrc: kotlin.String?): kotlin.String = 
    callWithPointer {
    // title and artist are required, while mbId and isrc are optional. All four are lowered in
    // declaration order, the two optional ones through FfiConverterOptionalString.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_match_song(it, FfiConverterString.lower(title), FfiConverterString.lower(artist), FfiConverterOptionalString.lower(mbId), FfiConverterOptionalString.lower(isrc), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `mirrorSources`(): kotlin.String = 
    callWithPointer {
    // Takes no arguments and returns the lifted string.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_mirror_sources(it, _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `neighbours`(actor: kotlin.String): kotlin.String = 
    callWithPointer {
    // A single actor argument; the lifted string is returned unchanged.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_neighbours(it, FfiConverterString.lower(actor), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `notifications`(limit: kotlin.UInt?, cursor: kotlin.String?): NotificationList = 
    callWithPointer {
    // Both paging values are optional here, unlike followers, where limit is required. The result
    // is lifted into a NotificationList record.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_notifications(it, FfiConverterOptionalUInt.lower(limit), FfiConverterOptionalString.lower(cursor), _status)
}
    }.let {
                FfiConverterTypeNotificationList.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `playbackQueue`(playerId: kotlin.String): kotlin.String = 
    callWithPointer {
    // playerId is required here, though it is optional in currentlyPlaying.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_playback_queue(it, FfiConverterString.lower(playerId), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `playlist`(uri: kotlin.String): kotlin.String = 
    callWithPointer {
    // Looks up by uri and returns the lifted string.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_playlist(it, FfiConverterString.lower(uri), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `playlists`(limit: kotlin.UInt, offset: kotlin.UInt): kotlin.String = 
    callWithPointer {
    // Offset-paged with no actor, the same as apikeys.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_playlists(it, FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `profile`(actor: kotlin.String): ProfileView = 
    callWithPointer {
    // The result is lifted into a single ProfileView, whereas followers and follows return lists
    // of them.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_profile(it, FfiConverterString.lower(actor), _status)
}
    }.let {
                FfiConverterTypeProfileView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `profileShouts`(actor: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): kotlin.String = 
    callWithPointer {
    // The same actor, limit and offset order as the other shout and listener methods.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_profile_shouts(it, FfiConverterString.lower(actor), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `recommendations`(actor: kotlin.String, limit: kotlin.UInt?): kotlin.String = 
    callWithPointer {
    // The optional limit is lowered through FfiConverterOptionalUInt.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_recommendations(it, FfiConverterString.lower(actor), FfiConverterOptionalUInt.lower(limit), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `scrobble`(uri: kotlin.String): ScrobbleView = 
    callWithPointer {
    // Returns one ScrobbleView record lifted by FfiConverterTypeScrobbleView.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_scrobble(it, FfiConverterString.lower(uri), _status)
}
    }.let {
                FfiConverterTypeScrobbleView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `scrobbleFeed`(did: kotlin.String?, following: kotlin.Boolean, limit: kotlin.UInt, offset: kotlin.UInt): List<ScrobbleView> = 
    callWithPointer {
    // did is optional, but following is a required Boolean lowered by FfiConverterBoolean. In
    // stories, following is nullable and uses FfiConverterOptionalBoolean instead.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_scrobble_feed(it, FfiConverterOptionalString.lower(did), FfiConverterBoolean.lower(following), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterSequenceTypeScrobbleView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `scrobbles`(actor: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): List<ScrobbleView> = 
    callWithPointer {
    // Offset-paged per actor and lifted into a List of ScrobbleView.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_scrobbles(it, FfiConverterString.lower(actor), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterSequenceTypeScrobbleView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `scrobblesChart`(did: kotlin.String?, artistUri: kotlin.String?, albumUri: kotlin.String?, songUri: kotlin.String?, genre: kotlin.String?, from: kotlin.String?, to: kotlin.String?): kotlin.String = 
    callWithPointer {
    // All seven filters are String? and are lowered positionally. Because they share one type,
    // reordering them, for example from and to, would compile but send each value to the wrong
    // native parameter.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_scrobbles_chart(it, FfiConverterOptionalString.lower(did), FfiConverterOptionalString.lower(artistUri), FfiConverterOptionalString.lower(albumUri), FfiConverterOptionalString.lower(songUri), FfiConverterOptionalString.lower(genre), FfiConverterOptionalString.lower(from), FfiConverterOptionalString.lower(to), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `search`(query: kotlin.String): kotlin.String = 
    callWithPointer {
    // Passes the query string unchanged and returns the lifted string.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_search(it, FfiConverterString.lower(query), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `shoutReplies`(uri: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): kotlin.String = 
    callWithPointer {
    // Offset-paged by the parent uri.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_shout_replies(it, FfiConverterString.lower(uri), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `song`(uri: kotlin.String?, mbid: kotlin.String?, isrc: kotlin.String?, spotifyId: kotlin.String?): kotlin.String = 
    callWithPointer {
    // All four identifiers are optional and lowered in order uri, mbid, isrc, spotifyId. Passing
    // all nulls is accepted on the Kotlin side and sent as four absent values.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_song(it, FfiConverterOptionalString.lower(uri), FfiConverterOptionalString.lower(mbid), FfiConverterOptionalString.lower(isrc), FfiConverterOptionalString.lower(spotifyId), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `songRecentListeners`(uri: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): kotlin.String = 
    callWithPointer {
    // Offset-paged with the same argument order as artistRecentListeners.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_song_recent_listeners(it, FfiConverterString.lower(uri), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `songs`(actor: kotlin.String, limit: kotlin.UInt, offset: kotlin.UInt): List<SongView> = 
    callWithPointer {
    // Offset-paged per actor and lifted into SongView records.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_songs(it, FfiConverterString.lower(actor), FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterSequenceTypeSongView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `spotifyCurrentlyPlaying`(actor: kotlin.String): kotlin.String = 
    callWithPointer {
    // A single required actor argument.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_spotify_currently_playing(it, FfiConverterString.lower(actor), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `stats`(actor: kotlin.String): kotlin.String = 
    callWithPointer {
    // A single required actor argument; the result is returned as a lifted string.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_stats(it, FfiConverterString.lower(actor), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `stories`(size: kotlin.UInt?, feed: kotlin.String?, following: kotlin.Boolean?): kotlin.String = 
    callWithPointer {
    // All three parameters are nullable and are lowered by their optional converters in the order
    // size, feed, following.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_stories(it, FfiConverterOptionalUInt.lower(size), FfiConverterOptionalString.lower(feed), FfiConverterOptionalBoolean.lower(following), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `topArtists`(limit: kotlin.UInt, offset: kotlin.UInt): List<ArtistView> = 
    callWithPointer {
    // Offset-paged with no actor, lifted into ArtistView records.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_top_artists(it, FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterSequenceTypeArtistView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `topArtistsInterval`(limit: kotlin.UInt, offset: kotlin.UInt, `interval`: DateInterval): List<ArtistView> = 
    callWithPointer {
    // The interval value is lowered by FfiConverterTypeDateInterval after limit and offset.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_top_artists_interval(it, FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), FfiConverterTypeDateInterval.lower(`interval`), _status)
}
    }.let {
                FfiConverterSequenceTypeArtistView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `topTracks`(limit: kotlin.UInt, offset: kotlin.UInt): List<SongView> = 
    callWithPointer {
    // Offset-paged with no actor, lifted into SongView records.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_top_tracks(it, FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), _status)
}
    }.let {
                FfiConverterSequenceTypeSongView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `topTracksInterval`(limit: kotlin.UInt, offset: kotlin.UInt, `interval`: DateInterval): List<SongView> = 
    callWithPointer {
    // Same shape as topArtistsInterval but lifted into SongView records.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_top_tracks_interval(it, FfiConverterUInt.lower(limit), FfiConverterUInt.lower(offset), FfiConverterTypeDateInterval.lower(`interval`), _status)
}
    }.let {
                FfiConverterSequenceTypeSongView.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `trackShouts`(uri: kotlin.String): kotlin.String = 
    callWithPointer {
    // Takes only a uri, without the paging arguments that albumShouts and artistShouts require.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_track_shouts(it, FfiConverterString.lower(uri), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `unreadCount`(): UnreadCount = 
    callWithPointer {
    // No arguments; the result is lifted into an UnreadCount record.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_unread_count(it, _status)
}
    }.let {
                FfiConverterTypeUnreadCount.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `updateSeen`(ids: List<kotlin.String>): UpdateSeenResult = 
    callWithPointer {
    // ids are lowered as a sequence by FfiConverterSequenceString. An empty list is still sent,
    // and the native side's UpdateSeenResult is lifted back.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_update_seen(it, FfiConverterSequenceString.lower(ids), _status)
}
    }.let {
                FfiConverterTypeUpdateSeenResult.lift(it)
            }
        
    
    @Throws(RockskyException::class)override fun `wrapped`(actor: kotlin.String, year: kotlin.UInt?): kotlin.String = 
    callWithPointer {
    // year is an optional UInt, so a null year is sent as absent rather than as zero.
    uniffiRustCallWithError(RockskyException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_appview_wrapped(it, FfiConverterString.lower(actor), FfiConverterOptionalUInt.lower(year), _status)
}
    }.let {
                FfiConverterString.lift(it)
            }
        
    

    

    
    companion object

}
