/*
 * Wraps a native Rocksky client handle in a Kotlin object whose methods each forward to one native
 * function and return its result as a String. The JNA Pointer to the native object is kept for the
 * object's lifetime, and every method runs through callWithPointer, which counts in-flight calls
 * so that destroy or close frees the native object no earlier than the end of the last running
 * call. Freeing goes through a cleanable registered at construction with a UniffiCleanAction that
 * holds only the pointer. Arguments are lowered with FfiConverter objects, nullable ones through
 * the Optional variants, and native errors surface as RockskyException.
 */
package uniffi.rocksky_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Library : Disposable, AutoCloseable, LibraryInterface
{

    // Takes ownership of a pointer to an existing native object, such as the one returned by the
    // native constructor that the secondary constructor delegates here with.
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The cleanable pairs this object with an action over the same pointer; destroy and
        // callWithPointer run it through cleanable.clean() once the call count reaches zero.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object.
     *
     * @param noPointer Placeholder value so we can have a constructor separate from the primary
     *     constructor. This value is not used.
     *
     * Warning:
     *   Any object instantiated with this constructor cannot be passed to an actual Rust-backed
     *   object. Since there isn't a backing [Pointer] the FFI lower functions will crash.
     * @suppress
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // Here pointer already reads as null, so the registered action finds nothing to free and
        // clean() does no native work; any method call on such an object still reaches pointer!!
        // in uniffiClonePointer and throws NullPointerException.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Create a new Rocksky client with token-based authentication.
     *
     * @param base The base URL of the Rocksky server
     * @param token The authentication token
     */
    constructor(`base`: kotlin.String?, `token`: kotlin.String) :
        this(
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_constructor_library_new(
        FfiConverterOptionalString.lower(`base`),FfiConverterString.lower(`token`),_status)
}
    )

    companion object

    

    // Null only for objects built with the NoPointer constructor; otherwise it is the handle that
    // every clone and the final free are made from.
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    // Flips from false to true exactly once, so repeated destroy or close calls take the owner's
    // count away only a single time.
    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the owner's own reference and gains one per running call. For example, if
    // destroy runs during one call, the count goes 2 to 1, and that call's finally block takes it
    // to 0 and frees the object.
    private val callCounter = AtomicLong(1)

    // Frees at once only when no call is running; otherwise it just drops the owner's count and
    // leaves the free to the last finishing call.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when the owner's reference was the last one, meaning no
                // callWithPointer block was active at that moment.
                cleanable.clean()
            }
        }
    }

    // Lets the object be used with Kotlin's use block or try-with-resources; since destroy is
    // already guarded by compareAndSet, closing twice has no further effect.
    @Synchronized
    override fun close() {
        this.destroy()
    }
    
    // Inline so that each wrapper's lambda, including its RockskyException throw, runs directly in
    // the caller. A call is refused only once the count has fallen to zero; while any reference
    // remains, the block gets a handle that cannot be freed under it.
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops the increment at Long.MAX_VALUE so the count never wraps to a negative number
            // that would break the zero test.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // Each call hands the block a fresh handle from uniffiClonePointer, taken while the
            // raised count keeps the original pointer alive.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Becomes the freeing path when destroy ran while this call was in flight; the
                // count then reaches zero here instead of inside destroy.
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * Skips the native free when pointer is null, which is the case for objects made with the
         * NoPointer constructor. It uses uniffiRustCall without an error type, since freeing has
         * no RockskyException to report.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_free_library(ptr, status)
                }
            }
        }
    }

    // Asks the native side for a clone of the stored handle; pointer!! throws NullPointerException
    // for objects built without a pointer. It is meant to run inside callWithPointer, where the
    // count keeps the original alive.
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_clone_library(pointer!!, status)
        }
    }

    
    // Pattern shared by every method below: the arguments are lowered, callWithPointer supplies
    // the cloned handle as it, a native error status is surfaced as RockskyException as @Throws
    // declares, and FfiConverterString.lift turns the native result into the returned String.
    @Throws(RockskyException::class)
    override fun `createPlaylist`(`name`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_create_playlist(
        it,
        FfiConverterString.lower(`name`),_status)
}
                }
            )
    }

    
    // Takes one required id and hands it to the native album delete; it returns whatever String
    // the native side produces.
    @Throws(RockskyException::class)
    override fun `deleteAlbum`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_delete_album(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `deletePlaylist`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_delete_playlist(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    // Same single-id shape as deleteAlbum and deletePlaylist, each calling its own native
    // function.
    @Throws(RockskyException::class)
    override fun `deleteSong`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_delete_song(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    // The id is required, so it goes through FfiConverterString rather than the Optional
    // converter.
    @Throws(RockskyException::class)
    override fun `getAlbum`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_album(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getAlbumInfo`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_album_info(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    // Type is the only required argument. The paging, year range and genre are nullable and
    // lowered through Optional converters, so null can be passed for any of them.
    @Throws(RockskyException::class)
    override fun `getAlbumList`(`type`: kotlin.String, `size`: kotlin.Long?, `offset`: kotlin.Long?, `fromYear`: kotlin.Long?, `toYear`: kotlin.Long?, `genre`: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_album_list(
        it,
        FfiConverterString.lower(`type`),FfiConverterOptionalLong.lower(`size`),FfiConverterOptionalLong.lower(`offset`),FfiConverterOptionalLong.lower(`fromYear`),FfiConverterOptionalLong.lower(`toYear`),FfiConverterOptionalString.lower(`genre`),_status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getArtist`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_artist(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getArtistInfo`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_artist_info(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    // Takes no arguments, so only the handle and the status slot reach the native function.
    @Throws(RockskyException::class)
    override fun `getArtists`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_artists(
        it,
        _status)
}
                }
            )
    }

    
    // Size is nullable and lowered with FfiConverterOptionalLong, so null passes through as an
    // absent size.
    @Throws(RockskyException::class)
    override fun `getCoverArtUrl`(`id`: kotlin.String, `size`: kotlin.Long?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_cover_art_url(
        it,
        FfiConverterString.lower(`id`),FfiConverterOptionalLong.lower(`size`),_status)
}
                }
            )
    }

    
    // Same call path as getCoverArtUrl but with no size argument.
    @Throws(RockskyException::class)
    override fun `getDownloadUrl`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_download_url(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    // Argument-free like getArtists; only the native function differs.
    @Throws(RockskyException::class)
    override fun `getGenres`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_genres(
        it,
        _status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getIndexes`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_indexes(
        it,
        _status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getInternetRadioStations`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_internet_radio_stations(
        it,
        _status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getLicense`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_license(
        it,
        _status)
}
                }
            )
    }

    
    // Both artist and title are nullable, so the call can be made with either one, both, or
    // neither.
    @Throws(RockskyException::class)
    override fun `getLyrics`(`artist`: kotlin.String?, `title`: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_lyrics(
        it,
        FfiConverterOptionalString.lower(`artist`),FfiConverterOptionalString.lower(`title`),_status)
}
                }
            )
    }

    
    // Requires an id; the lowered String goes ahead of the status slot, as in every
    // single-argument method here.
    @Throws(RockskyException::class)
    override fun `getMusicDirectory`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_music_directory(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getMusicFolders`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_music_folders(
        it,
        _status)
}
                }
            )
    }

    
    // Argument-free; the result String comes straight from the native function through lift.
    @Throws(RockskyException::class)
    override fun `getNowPlaying`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_now_playing(
        it,
        _status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getPlayQueue`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_play_queue(
        it,
        _status)
}
                }
            )
    }

    
    // Fetches one playlist by its required id, whereas getPlaylists below takes no arguments.
    @Throws(RockskyException::class)
    override fun `getPlaylist`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_playlist(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getPlaylists`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_playlists(
        it,
        _status)
}
                }
            )
    }

    
    // Every argument here is nullable, each lowered through its Optional converter in the order
    // size, genre, fromYear, toYear, which must match the native parameter order.
    @Throws(RockskyException::class)
    override fun `getRandomSongs`(`size`: kotlin.Long?, `genre`: kotlin.String?, `fromYear`: kotlin.Long?, `toYear`: kotlin.Long?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_random_songs(
        it,
        FfiConverterOptionalLong.lower(`size`),FfiConverterOptionalString.lower(`genre`),FfiConverterOptionalLong.lower(`fromYear`),FfiConverterOptionalLong.lower(`toYear`),_status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getScanStatus`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_scan_status(
        it,
        _status)
}
                }
            )
    }

    
    // Count is optional; the id is required.
    @Throws(RockskyException::class)
    override fun `getSimilarSongs`(`id`: kotlin.String, `count`: kotlin.Long?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_similar_songs(
        it,
        FfiConverterString.lower(`id`),FfiConverterOptionalLong.lower(`count`),_status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getSong`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_song(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    // Genre is required, and count and offset are optional, in that order.
    @Throws(RockskyException::class)
    override fun `getSongsByGenre`(`genre`: kotlin.String, `count`: kotlin.Long?, `offset`: kotlin.Long?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_songs_by_genre(
        it,
        FfiConverterString.lower(`genre`),FfiConverterOptionalLong.lower(`count`),FfiConverterOptionalLong.lower(`offset`),_status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getStarred`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_starred(
        it,
        _status)
}
                }
            )
    }

    
    // Only id is required; maxBitRate and format may be null.
    @Throws(RockskyException::class)
    override fun `getStreamUrl`(`id`: kotlin.String, `maxBitRate`: kotlin.Long?, `format`: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_stream_url(
        it,
        FfiConverterString.lower(`id`),FfiConverterOptionalLong.lower(`maxBitRate`),FfiConverterOptionalString.lower(`format`),_status)
}
                }
            )
    }

    
    // Artist is a required String here, unlike in getLyrics where it is nullable.
    @Throws(RockskyException::class)
    override fun `getTopSongs`(`artist`: kotlin.String, `count`: kotlin.Long?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_top_songs(
        it,
        FfiConverterString.lower(`artist`),FfiConverterOptionalLong.lower(`count`),_status)
}
                }
            )
    }

    
    @Throws(RockskyException::class)
    override fun `getUser`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_get_user(
        it,
        _status)
}
                }
            )
    }

    
    // Argument-free; a server failure reaches the caller as RockskyException rather than as a
    // returned value.
    @Throws(RockskyException::class)
    override fun `ping`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_ping(
        it,
        _status)
}
                }
            )
    }

    
    // All three arguments are nullable, so every one goes through an Optional converter.
    @Throws(RockskyException::class)
    override fun `savePlayQueue`(`id`: kotlin.String?, `current`: kotlin.String?, `position`: kotlin.Long?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_save_play_queue(
        it,
        FfiConverterOptionalString.lower(`id`),FfiConverterOptionalString.lower(`current`),FfiConverterOptionalLong.lower(`position`),_status)
}
                }
            )
    }

    
    // Time and submission are nullable. Submission is the only Boolean argument in the class and
    // uses FfiConverterOptionalBoolean.
    @Throws(RockskyException::class)
    override fun `scrobble`(`id`: kotlin.String, `time`: kotlin.Long?, `submission`: kotlin.Boolean?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_scrobble(
        it,
        FfiConverterString.lower(`id`),FfiConverterOptionalLong.lower(`time`),FfiConverterOptionalBoolean.lower(`submission`),_status)
}
                }
            )
    }

    
    // Only query is required; the six count and offset arguments are each optional and must stay
    // in the artist, album, song order the native function expects.
    @Throws(RockskyException::class)
    override fun `search`(`query`: kotlin.String, `artistCount`: kotlin.Long?, `artistOffset`: kotlin.Long?, `albumCount`: kotlin.Long?, `albumOffset`: kotlin.Long?, `songCount`: kotlin.Long?, `songOffset`: kotlin.Long?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_search(
        it,
        FfiConverterString.lower(`query`),FfiConverterOptionalLong.lower(`artistCount`),FfiConverterOptionalLong.lower(`artistOffset`),FfiConverterOptionalLong.lower(`albumCount`),FfiConverterOptionalLong.lower(`albumOffset`),FfiConverterOptionalLong.lower(`songCount`),FfiConverterOptionalLong.lower(`songOffset`),_status)
}
                }
            )
    }

    
    // The id is required; albumId and artistId may be null. unstar takes the same argument shape.
    @Throws(RockskyException::class)
    override fun `star`(`id`: kotlin.String, `albumId`: kotlin.String?, `artistId`: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_star(
        it,
        FfiConverterString.lower(`id`),FfiConverterOptionalString.lower(`albumId`),FfiConverterOptionalString.lower(`artistId`),_status)
}
                }
            )
    }

    
    // Argument-free; it calls a different native function from getScanStatus.
    @Throws(RockskyException::class)
    override fun `startScan`(): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_start_scan(
        it,
        _status)
}
                }
            )
    }

    
    // Mirrors star, with the same required id and the same optional albumId and artistId.
    @Throws(RockskyException::class)
    override fun `unstar`(`id`: kotlin.String, `albumId`: kotlin.String?, `artistId`: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_unstar(
        it,
        FfiConverterString.lower(`id`),FfiConverterOptionalString.lower(`albumId`),FfiConverterOptionalString.lower(`artistId`),_status)
}
                }
            )
    }

    
    // Takes one required id, lowered like the other single-id methods.
    @Throws(RockskyException::class)
    override fun `updateNowPlaying`(`id`: kotlin.String): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_update_now_playing(
        it,
        FfiConverterString.lower(`id`),_status)
}
                }
            )
    }

    
    // Only playlistId is required. Name, comment, songIdToAdd and songIndexToRemove are each
    // optional, so a caller passes null for any part it leaves unchanged.
    @Throws(RockskyException::class)
    override fun `updatePlaylist`(`playlistId`: kotlin.String, `name`: kotlin.String?, `comment`: kotlin.String?, `songIdToAdd`: kotlin.String?, `songIndexToRemove`: kotlin.Long?): kotlin.String {
            return FfiConverterString.lift(
                callWithPointer {
    uniffiRustCallWithError(RockskyException) { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_method_library_update_playlist(
        it,
        FfiConverterString.lower(`playlistId`),FfiConverterOptionalString.lower(`name`),FfiConverterOptionalString.lower(`comment`),FfiConverterOptionalString.lower(`songIdToAdd`),FfiConverterOptionalLong.lower(`songIndexToRemove`),_status)
}
                }
            )
    }

}
