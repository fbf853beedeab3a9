/*
 * Declares the JNA binding through which Kotlin calls the native `rocksky_uniffi` library, with
 * one Kotlin method per exported C symbol. The methods fall into groups: object handles (agent,
 * appview, library, remote controller, remote player) that each have a constructor, clone, free
 * and methods; three free-standing hash functions; RustBuffer memory helpers; per-type future
 * operations; and checksum and contract-version probes. The companion object loads the library
 * once and runs the version and checksum checks before any other symbol is reached. Strings and
 * composite values cross the boundary as serialized `RustBuffer.ByValue` structs, and errors come
 * back through the trailing `UniffiRustCallStatus` argument rather than as thrown exceptions.
 */
package uniffi.rocksky_uniffi

import com.sun.jna.Library
import com.sun.jna.Pointer

// Define JNA interface mapping to Rust functions
internal interface UniffiLib : Library {
    /**
     * Holds the process-wide singletons; every native call is meant to go through `INSTANCE`, so
     * that nothing reaches a symbol before the startup checks below have passed.
     */
    companion object {
        // Loads the native library once and verifies contract version and API checksums
        internal val INSTANCE: UniffiLib by lazy {
            // `by lazy` uses Kotlin's default synchronized mode, so the library loads on first
            // access and only once, even if several threads race. If loading or either check
            // throws, the exception reaches the caller and no value is cached, so the next access
            // tries the whole load again.
            loadIndirect<UniffiLib>(componentName = "rocksky_uniffi")
                .also { lib ->
                    uniffiCheckContractApiVersion(lib)
                    // The contract version is checked before the per-function checksums, because a
                    // mismatched contract could make the checksum symbols themselves unreliable.
                    // `also` returns `lib` only after both checks return; if either throws,
                    // `INSTANCE` is never assigned.
                    uniffiCheckApiChecksums(lib)
                }
        }
        
        // The Cleaner for the whole library
        internal val CLEANER: UniffiCleaner by lazy {
            // Initialized separately from `INSTANCE`, on its own first access, so creating the
            // cleaner neither needs nor triggers the native load above.
            UniffiCleaner.create()
        }
    }

    /**
     * Every object method below follows the same shape: the object `Pointer` first, the call's own
     * arguments next, and `UniffiRustCallStatus` last, where the native side records success or
     * failure. JNA binds arguments by position, so the order must match the exported C signature
     * exactly. Clone takes an existing agent pointer and returns a second pointer to the same
     * native object.
     */
    fun uniffi_rocksky_uniffi_fn_clone_agent(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Pointer
    /**
     * Releases one agent pointer. After this returns, that pointer must not be passed to any other
     * function here; each pointer from the constructor or from clone needs its own release.
     */
    fun uniffi_rocksky_uniffi_fn_free_agent(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * Each string argument arrives as a serialized buffer, not as a Kotlin String. The returned
     * `Pointer` is the caller's to release with `uniffi_rocksky_uniffi_fn_free_agent`; if the
     * status reports an error, the pointer should not be used.
     */
    fun uniffi_rocksky_uniffi_fn_constructor_agent_login_password(`sessionPath`: RustBuffer.ByValue,`identifier`: RustBuffer.ByValue,`password`: RustBuffer.ByValue,`appview`: RustBuffer.ByValue,`dedupPath`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Pointer
    /**
     * Returns `Unit`, so success or failure is visible only through the call status the native
     * side fills in.
     */
    fun uniffi_rocksky_uniffi_fn_method_agent_clear_now_playing(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * The returned buffer holds a serialized result and, by UniFFI convention, is owned by the
     * caller. It must be read and then freed with `ffi_rocksky_uniffi_rustbuffer_free`, and it
     * should not be read at all when the status reports an error.
     */
    fun uniffi_rocksky_uniffi_fn_method_agent_create_album(`ptr`: Pointer,`input`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_agent_create_artist(`ptr`: Pointer,`input`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_agent_create_song(`ptr`: Pointer,`input`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_agent_did(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * The `did` argument travels as a buffer, just as the string arguments do elsewhere, so an
     * empty Kotlin string still produces a valid buffer and not a null.
     */
    fun uniffi_rocksky_uniffi_fn_method_agent_follow(`ptr`: Pointer,`did`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Takes only the handle and returns nothing; any work it starts is done on the native side,
     * and a failure surfaces only through the status.
     */
    fun uniffi_rocksky_uniffi_fn_method_agent_hydrate_from_jetstream(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * The `uri` and `cid` arguments are two separate buffers in that order. Swapping them still
     * type-checks on the Kotlin side, because both are `RustBuffer.ByValue`.
     */
    fun uniffi_rocksky_uniffi_fn_method_agent_like(`ptr`: Pointer,`uri`: RustBuffer.ByValue,`cid`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_agent_profile(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_agent_refresh_session(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * Five buffers of the same type follow the pointer, so only their position tells subject from
     * parent and URI from CID. Any reordering here must be matched by the native signature.
     */
    fun uniffi_rocksky_uniffi_fn_method_agent_reply_shout(`ptr`: Pointer,`subjectUri`: RustBuffer.ByValue,`subjectCid`: RustBuffer.ByValue,`parentUri`: RustBuffer.ByValue,`parentCid`: RustBuffer.ByValue,`message`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Same layout as `reply_shout` with one extra trailing `gif` buffer; the two are distinct
     * symbols and cannot share a call site.
     */
    fun uniffi_rocksky_uniffi_fn_method_agent_reply_shout_with_gif(`ptr`: Pointer,`subjectUri`: RustBuffer.ByValue,`subjectCid`: RustBuffer.ByValue,`parentUri`: RustBuffer.ByValue,`parentCid`: RustBuffer.ByValue,`message`: RustBuffer.ByValue,`gif`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `input` is a single serialized buffer carrying the whole scrobble value; its layout is set
     * by the serializer on both sides, not by this declaration.
     */
    fun uniffi_rocksky_uniffi_fn_method_agent_scrobble(`ptr`: Pointer,`input`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_agent_scrobble_match(`ptr`: Pointer,`input`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Returns `Unit` where `shout` and `like` return buffers, so callers get no result value back
     * from this call.
     */
    fun uniffi_rocksky_uniffi_fn_method_agent_set_now_playing(`ptr`: Pointer,`track`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_rocksky_uniffi_fn_method_agent_shout(`ptr`: Pointer,`subjectUri`: RustBuffer.ByValue,`subjectCid`: RustBuffer.ByValue,`message`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_agent_shout_with_gif(`ptr`: Pointer,`subjectUri`: RustBuffer.ByValue,`subjectCid`: RustBuffer.ByValue,`message`: RustBuffer.ByValue,`gif`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Takes no arguments beyond the handle but still returns a buffer, which the caller must free
     * as with the other buffer results.
     */
    fun uniffi_rocksky_uniffi_fn_method_agent_sync_repo(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_agent_unfollow(`ptr`: Pointer,`did`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_rocksky_uniffi_fn_method_agent_unlike(`ptr`: Pointer,`uri`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * The appview handle has its own clone and free pair; a pointer from the agent group must
     * never be passed here, since JNA sees both only as an untyped `Pointer`.
     */
    fun uniffi_rocksky_uniffi_fn_clone_appview(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Pointer
    /**
     * Releases one appview pointer; the same one-release-per-pointer rule as for the agent
     * applies.
     */
    fun uniffi_rocksky_uniffi_fn_free_appview(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * Builds an appview from two buffers, `base` and `token`, and returns the pointer the caller
     * owns until it passes it to `uniffi_rocksky_uniffi_fn_free_appview`.
     */
    fun uniffi_rocksky_uniffi_fn_constructor_appview_new(`base`: RustBuffer.ByValue,`token`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Pointer
    /**
     * `limit` and `offset` are plain 32-bit `Int`s passed by value. If the native side declares
     * them unsigned, Kotlin sees only the bit pattern, so a value such as 20 crosses unchanged
     * while any value above `Int.MAX_VALUE` would have to be passed as a negative `Int`.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_actor_playlists(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_album(`ptr`: Pointer,`uri`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Here `limit` is a buffer rather than an `Int`. UniFFI sends optional and other composite
     * values as serialized buffers, so this parameter is not interchangeable with the `Int` limits
     * used by neighbouring methods.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_album_recommendations(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Paged lookups such as this take a buffer key followed by `Int` limit and offset; for
     * example, limit 10 with offset 20 names the third page of ten.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_album_shouts(`ptr`: Pointer,`uri`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_album_tracks(`ptr`: Pointer,`uri`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_albums(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Takes only paging values and no actor, so the result depends on the credentials the appview
     * was built with.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_apikeys(`ptr`: Pointer,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_artist(`ptr`: Pointer,`uri`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_artist_albums(`ptr`: Pointer,`uri`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_artist_listeners(`ptr`: Pointer,`uri`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_artist_recent_listeners(`ptr`: Pointer,`uri`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_artist_recommendations(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_artist_shouts(`ptr`: Pointer,`uri`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_artist_tracks(`ptr`: Pointer,`uri`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_artists(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_audio_settings(`ptr`: Pointer,`actor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * In the catalog calls `genre` comes after the two `Int`s, unlike most lookups, where the key
     * buffer comes first.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_catalog_albums(`ptr`: Pointer,`limit`: Int,`offset`: Int,`genre`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_catalog_artists(`ptr`: Pointer,`limit`: Int,`offset`: Int,`genre`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_catalog_songs(`ptr`: Pointer,`limit`: Int,`offset`: Int,`genre`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_compatibility(`ptr`: Pointer,`actor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Two buffers, `playerId` then `actor`; both are the same JNA type, so their order is checked
     * only by the native signature.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_currently_playing(`ptr`: Pointer,`playerId`: RustBuffer.ByValue,`actor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Feed paging uses an `Int` limit with a `cursor` buffer rather than an offset, so the next
     * page comes from a cursor returned with the previous result.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_feed(`ptr`: Pointer,`feed`: RustBuffer.ByValue,`limit`: Int,`cursor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_feed_generator(`ptr`: Pointer,`feed`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `size` is a buffer here, not an `Int`, and has to be serialized like any other composite
     * argument.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_feed_generators(`ptr`: Pointer,`size`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Followers, follows and known followers share one layout: actor buffer, `Int` limit, cursor
     * buffer.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_followers(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: Int,`cursor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_follows(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: Int,`cursor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * A generic call that takes an `nsid` buffer and a `params` buffer and returns a buffer; both
     * arguments are opaque at this level, so nothing here checks their contents.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_get(`ptr`: Pointer,`nsid`: RustBuffer.ByValue,`params`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_global_stats(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_known_followers(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: Int,`cursor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_loved_songs(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Four lookup buffers, `title`, `artist`, `mbId` and `isrc`, in a fixed order; `appview_song`
     * takes a different set and order of keys.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_match_song(`ptr`: Pointer,`title`: RustBuffer.ByValue,`artist`: RustBuffer.ByValue,`mbId`: RustBuffer.ByValue,`isrc`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_mirror_sources(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_neighbours(`ptr`: Pointer,`actor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Both `limit` and `cursor` are buffers here, unlike `feed`, where `limit` is an `Int`.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_notifications(`ptr`: Pointer,`limit`: RustBuffer.ByValue,`cursor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_playback_queue(`ptr`: Pointer,`playerId`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_playlist(`ptr`: Pointer,`uri`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_playlists(`ptr`: Pointer,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_profile(`ptr`: Pointer,`actor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_profile_shouts(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_recommendations(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_scrobble(`ptr`: Pointer,`uri`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `following` is a `Byte` because UniFFI lowers booleans to one byte: 1 for true, 0 for false.
     * The `did` buffer comes first, then the flag, then the `Int` paging values.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_scrobble_feed(`ptr`: Pointer,`did`: RustBuffer.ByValue,`following`: Byte,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_scrobbles(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Seven buffers follow the pointer: did, three URIs, genre, and the `from` and `to` bounds.
     * The backticks around `from` and `to` only let Kotlin use those words as parameter names;
     * they do not change the symbol.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_scrobbles_chart(`ptr`: Pointer,`did`: RustBuffer.ByValue,`artistUri`: RustBuffer.ByValue,`albumUri`: RustBuffer.ByValue,`songUri`: RustBuffer.ByValue,`genre`: RustBuffer.ByValue,`from`: RustBuffer.ByValue,`to`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_search(`ptr`: Pointer,`query`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_shout_replies(`ptr`: Pointer,`uri`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Identifies a song by up to four keys in the order `uri`, `mbid`, `isrc`, `spotifyId`, each
     * serialized separately.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_song(`ptr`: Pointer,`uri`: RustBuffer.ByValue,`mbid`: RustBuffer.ByValue,`isrc`: RustBuffer.ByValue,`spotifyId`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_song_recent_listeners(`ptr`: Pointer,`uri`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_songs(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_spotify_currently_playing(`ptr`: Pointer,`actor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_stats(`ptr`: Pointer,`actor`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `following` is a buffer here, not a `Byte` as in `scrobble_feed`, so it has to be serialized
     * instead of passed as 0 or 1.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_stories(`ptr`: Pointer,`size`: RustBuffer.ByValue,`feed`: RustBuffer.ByValue,`following`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_top_artists(`ptr`: Pointer,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * The interval variants add an `interval` buffer after the same `Int` limit and offset used by
     * the plain `top_artists` call.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_top_artists_interval(`ptr`: Pointer,`limit`: Int,`offset`: Int,`interval`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_top_tracks(`ptr`: Pointer,`limit`: Int,`offset`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_top_tracks_interval(`ptr`: Pointer,`limit`: Int,`offset`: Int,`interval`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_track_shouts(`ptr`: Pointer,`uri`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_appview_unread_count(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `ids` travels as one serialized buffer, so a list of identifiers is encoded as a single
     * argument rather than one argument per id.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_update_seen(`ptr`: Pointer,`ids`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `year` is a buffer rather than an `Int`, which lets the native side accept a value richer
     * than a bare integer.
     */
    fun uniffi_rocksky_uniffi_fn_method_appview_wrapped(`ptr`: Pointer,`actor`: RustBuffer.ByValue,`year`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * The library handle has its own clone and free pair, separate from the agent and appview
     * handles.
     */
    fun uniffi_rocksky_uniffi_fn_clone_library(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Pointer
    /**
     * Releases one library pointer; after this, the pointer must not reach any `library` method.
     */
    fun uniffi_rocksky_uniffi_fn_free_library(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * Same argument shape as `uniffi_rocksky_uniffi_fn_constructor_appview_new`, but it returns a
     * pointer of a different native type, which only `uniffi_rocksky_uniffi_fn_free_library` may
     * release.
     */
    fun uniffi_rocksky_uniffi_fn_constructor_library_new(`base`: RustBuffer.ByValue,`token`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Pointer
    /**
     * From here on, every `library` method passes its numeric arguments as buffers too, not as
     * `Int`s as most appview paging calls do.
     */
    fun uniffi_rocksky_uniffi_fn_method_library_create_playlist(`ptr`: Pointer,`name`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_delete_album(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_delete_playlist(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_delete_song(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_album(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_album_info(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Six buffers in the fixed order type, size, offset, fromYear, toYear, genre; `type` is
     * backticked only so Kotlin accepts it as a name.
     */
    fun uniffi_rocksky_uniffi_fn_method_library_get_album_list(`ptr`: Pointer,`type`: RustBuffer.ByValue,`size`: RustBuffer.ByValue,`offset`: RustBuffer.ByValue,`fromYear`: RustBuffer.ByValue,`toYear`: RustBuffer.ByValue,`genre`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_artist(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_artist_info(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_artists(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `id` and `size` are both buffers, and the result is a buffer, which the caller must free
     * after reading.
     */
    fun uniffi_rocksky_uniffi_fn_method_library_get_cover_art_url(`ptr`: Pointer,`id`: RustBuffer.ByValue,`size`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_download_url(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_genres(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_indexes(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_internet_radio_stations(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_license(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_lyrics(`ptr`: Pointer,`artist`: RustBuffer.ByValue,`title`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_music_directory(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_music_folders(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_now_playing(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_play_queue(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_playlist(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_playlists(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `size`, `genre`, `fromYear` and `toYear` are four separate buffers; the year bounds come
     * after the genre here, while in `get_album_list` they come before it.
     */
    fun uniffi_rocksky_uniffi_fn_method_library_get_random_songs(`ptr`: Pointer,`size`: RustBuffer.ByValue,`genre`: RustBuffer.ByValue,`fromYear`: RustBuffer.ByValue,`toYear`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_scan_status(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_similar_songs(`ptr`: Pointer,`id`: RustBuffer.ByValue,`count`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_song(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_songs_by_genre(`ptr`: Pointer,`genre`: RustBuffer.ByValue,`count`: RustBuffer.ByValue,`offset`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_starred(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `maxBitRate` and `format` follow `id` as buffers, so a caller that wants no limit still has
     * to supply a serialized value for each.
     */
    fun uniffi_rocksky_uniffi_fn_method_library_get_stream_url(`ptr`: Pointer,`id`: RustBuffer.ByValue,`maxBitRate`: RustBuffer.ByValue,`format`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_top_songs(`ptr`: Pointer,`artist`: RustBuffer.ByValue,`count`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_get_user(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_ping(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `id`, `current` and `position` are passed as three buffers in that order to record the queue
     * state.
     */
    fun uniffi_rocksky_uniffi_fn_method_library_save_play_queue(`ptr`: Pointer,`id`: RustBuffer.ByValue,`current`: RustBuffer.ByValue,`position`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `time` and `submission` are buffers, so both the timestamp and the flag are serialized
     * instead of passed as a `Long` and a `Byte`.
     */
    fun uniffi_rocksky_uniffi_fn_method_library_scrobble(`ptr`: Pointer,`id`: RustBuffer.ByValue,`time`: RustBuffer.ByValue,`submission`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Seven buffers: the query, then a count and offset pair for artists, albums and songs in
     * turn. For example, the song page is selected only by the last two arguments.
     */
    fun uniffi_rocksky_uniffi_fn_method_library_search(`ptr`: Pointer,`query`: RustBuffer.ByValue,`artistCount`: RustBuffer.ByValue,`artistOffset`: RustBuffer.ByValue,`albumCount`: RustBuffer.ByValue,`albumOffset`: RustBuffer.ByValue,`songCount`: RustBuffer.ByValue,`songOffset`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * `star` and `unstar` take the same three id buffers in the same order, so one set of
     * arguments can be reused for both.
     */
    fun uniffi_rocksky_uniffi_fn_method_library_star(`ptr`: Pointer,`id`: RustBuffer.ByValue,`albumId`: RustBuffer.ByValue,`artistId`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_start_scan(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_unstar(`ptr`: Pointer,`id`: RustBuffer.ByValue,`albumId`: RustBuffer.ByValue,`artistId`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_library_update_now_playing(`ptr`: Pointer,`id`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Five buffers, ending with a song id to add and a song index to remove, so one call can add
     * and remove at the same time.
     */
    fun uniffi_rocksky_uniffi_fn_method_library_update_playlist(`ptr`: Pointer,`playlistId`: RustBuffer.ByValue,`name`: RustBuffer.ByValue,`comment`: RustBuffer.ByValue,`songIdToAdd`: RustBuffer.ByValue,`songIndexToRemove`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * The remote controller has its own clone and free pair; its pointer is not interchangeable
     * with the remote player's, even though both are plain `Pointer`s.
     */
    fun uniffi_rocksky_uniffi_fn_clone_remotecontroller(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_rocksky_uniffi_fn_free_remotecontroller(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * Connects with `token`, `name` and `url` buffers and returns a pointer the caller owns; the
     * status must be checked before the pointer is used.
     */
    fun uniffi_rocksky_uniffi_fn_constructor_remotecontroller_connect(`token`: RustBuffer.ByValue,`name`: RustBuffer.ByValue,`url`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_rocksky_uniffi_fn_method_remotecontroller_disconnect(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * `shuffle` is a boolean lowered to a `Byte` (1 or 0), and `startIndex` is a plain `Int`; both
     * come after the three buffers.
     */
    fun uniffi_rocksky_uniffi_fn_method_remotecontroller_enqueue(`ptr`: Pointer,`target`: RustBuffer.ByValue,`tracks`: RustBuffer.ByValue,`mode`: RustBuffer.ByValue,`shuffle`: Byte,`startIndex`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_rocksky_uniffi_fn_method_remotecontroller_next(`ptr`: Pointer,`target`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * The only controller method that returns a value: one serialized event per call, which the
     * caller must free after reading.
     */
    fun uniffi_rocksky_uniffi_fn_method_remotecontroller_next_event(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_remotecontroller_pause(`ptr`: Pointer,`target`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_rocksky_uniffi_fn_method_remotecontroller_play(`ptr`: Pointer,`target`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_rocksky_uniffi_fn_method_remotecontroller_previous(`ptr`: Pointer,`target`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * `index` is a plain `Int`; if the native side takes an unsigned value, a negative Kotlin
     * `Int` would arrive as a large number.
     */
    fun uniffi_rocksky_uniffi_fn_method_remotecontroller_queue_jump(`ptr`: Pointer,`target`: RustBuffer.ByValue,`index`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_rocksky_uniffi_fn_method_remotecontroller_queue_remove(`ptr`: Pointer,`target`: RustBuffer.ByValue,`index`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * `positionMs` is a 64-bit `Long`, so for example 90 seconds is passed as 90000.
     */
    fun uniffi_rocksky_uniffi_fn_method_remotecontroller_seek(`ptr`: Pointer,`target`: RustBuffer.ByValue,`positionMs`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * Targets a device by a `deviceId` buffer instead of the `target` buffer that the other
     * controller commands take.
     */
    fun uniffi_rocksky_uniffi_fn_method_remotecontroller_set_primary(`ptr`: Pointer,`deviceId`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * The remote player handle's clone and free pair, matching the pattern of the other handles.
     */
    fun uniffi_rocksky_uniffi_fn_clone_remoteplayer(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_rocksky_uniffi_fn_free_remoteplayer(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * Same argument shape as the controller's connect but a different symbol, returning a player
     * pointer.
     */
    fun uniffi_rocksky_uniffi_fn_constructor_remoteplayer_connect(`token`: RustBuffer.ByValue,`name`: RustBuffer.ByValue,`url`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_rocksky_uniffi_fn_method_remoteplayer_disconnect(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * Returns one serialized command per call, so the caller must free each returned buffer after
     * reading it.
     */
    fun uniffi_rocksky_uniffi_fn_method_remoteplayer_next_command(`ptr`: Pointer,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_method_remoteplayer_set_now_playing(`ptr`: Pointer,`track`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * `items` is one serialized buffer holding the whole queue, and `index` is a plain `Int` that
     * picks the current position within it.
     */
    fun uniffi_rocksky_uniffi_fn_method_remoteplayer_set_queue(`ptr`: Pointer,`items`: RustBuffer.ByValue,`index`: Int,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_rocksky_uniffi_fn_method_remoteplayer_set_status(`ptr`: Pointer,`status`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * Free-standing functions take no object pointer, because they work only on their buffer
     * arguments; the status is still the last argument.
     */
    fun uniffi_rocksky_uniffi_fn_func_album_hash(`album`: RustBuffer.ByValue,`albumArtist`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_rocksky_uniffi_fn_func_artist_hash(`albumArtist`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Three buffers in the order title, artist, album; reordering them would change which values
     * are hashed together.
     */
    fun uniffi_rocksky_uniffi_fn_func_song_hash(`title`: RustBuffer.ByValue,`artist`: RustBuffer.ByValue,`album`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Allocates a native buffer of `size` bytes; `size` is a `Long` to match a 64-bit length on
     * the native side.
     */
    fun ffi_rocksky_uniffi_rustbuffer_alloc(`size`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Builds a native-owned buffer from a `ForeignBytes.ByValue` view of Kotlin-side memory. The
     * returned buffer then belongs to the caller, who must release it or hand it to a call that
     * consumes it.
     */
    fun ffi_rocksky_uniffi_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Releases a buffer returned by any function here; each buffer must be freed once and not read
     * afterwards.
     */
    fun ffi_rocksky_uniffi_rustbuffer_free(`buf`: RustBuffer.ByValue,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * Takes the buffer by value and returns a buffer with `additional` more bytes of room. After
     * this call only the returned value is valid, since the input may have been moved or
     * reallocated.
     */
    fun ffi_rocksky_uniffi_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Each return type has four future operations used in a fixed order: poll with a continuation
     * callback and `callbackData`, repeated until the callback reports readiness; complete to take
     * the result; then free to release the handle. Poll itself carries no status, so errors appear
     * only at complete.
     */
    fun ffi_rocksky_uniffi_rust_future_poll_u8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    /**
     * Cancel asks the future to stop; free must still be called afterwards to release the handle.
     */
    fun ffi_rocksky_uniffi_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    /**
     * Free releases the handle; the handle must not be polled or completed after this.
     */
    fun ffi_rocksky_uniffi_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * A native `u8` comes back as a signed Kotlin `Byte`, so 200 reads as -56 (200 - 256), and
     * `toUByte()` restores 200.
     */
    fun ffi_rocksky_uniffi_rust_future_complete_u8(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Byte
    fun ffi_rocksky_uniffi_rust_future_poll_i8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_i8(`handle`: Long,
    ): Unit
    /**
     * The signed `i8` variant shares the `Byte` return type with `u8`; only the interpretation of
     * the bits differs.
     */
    fun ffi_rocksky_uniffi_rust_future_complete_i8(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Byte
    fun ffi_rocksky_uniffi_rust_future_poll_u16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_u16(`handle`: Long,
    ): Unit
    /**
     * A native `u16` arrives as a signed `Short`, so 40000 reads as -25536 (40000 - 65536).
     */
    fun ffi_rocksky_uniffi_rust_future_complete_u16(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Short
    fun ffi_rocksky_uniffi_rust_future_poll_i16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_i16(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_complete_i16(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Short
    fun ffi_rocksky_uniffi_rust_future_poll_u32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_u32(`handle`: Long,
    ): Unit
    /**
     * A native `u32` arrives as a signed `Int`, so 3000000000 reads as -1294967296 (3000000000 -
     * 4294967296).
     */
    fun ffi_rocksky_uniffi_rust_future_complete_u32(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Int
    fun ffi_rocksky_uniffi_rust_future_poll_i32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_i32(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_complete_i32(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Int
    fun ffi_rocksky_uniffi_rust_future_poll_u64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_u64(`handle`: Long,
    ): Unit
    /**
     * A native `u64` arrives as a signed `Long`, so values at or above 2^63 read as negative.
     */
    fun ffi_rocksky_uniffi_rust_future_complete_u64(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Long
    fun ffi_rocksky_uniffi_rust_future_poll_i64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_i64(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_complete_i64(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Long
    fun ffi_rocksky_uniffi_rust_future_poll_f32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_f32(`handle`: Long,
    ): Unit
    /**
     * `f32` maps straight to Kotlin `Float` and `f64` to `Double`, with no reinterpretation of
     * bits.
     */
    fun ffi_rocksky_uniffi_rust_future_complete_f32(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Float
    fun ffi_rocksky_uniffi_rust_future_poll_f64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_f64(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_complete_f64(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Double
    fun ffi_rocksky_uniffi_rust_future_poll_pointer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_pointer(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_pointer(`handle`: Long,
    ): Unit
    /**
     * The pointer variant completes with an object handle, which the caller must then release with
     * the matching free function for its type.
     */
    fun ffi_rocksky_uniffi_rust_future_complete_pointer(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Pointer
    fun ffi_rocksky_uniffi_rust_future_poll_rust_buffer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    /**
     * The buffer variant hands back a buffer owned by the caller, under the same free-once rule as
     * synchronous buffer results.
     */
    fun ffi_rocksky_uniffi_rust_future_complete_rust_buffer(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun ffi_rocksky_uniffi_rust_future_poll_void(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_cancel_void(`handle`: Long,
    ): Unit
    fun ffi_rocksky_uniffi_rust_future_free_void(`handle`: Long,
    ): Unit
    /**
     * The void variant returns nothing; calling complete is still needed to learn through the
     * status whether the future failed.
     */
    fun ffi_rocksky_uniffi_rust_future_complete_void(`handle`: Long,uniffiRustCallStatus: UniffiRustCallStatus, 
    ): Unit
    /**
     * Each checksum function takes no arguments and returns a `Short` tied to one exported symbol.
     * A startup check can compare these values with the ones these bindings expect, to catch a
     * native library built from a different interface.
     */
    fun uniffi_rocksky_uniffi_checksum_func_album_hash(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_func_artist_hash(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_func_song_hash(
    ): Short
    /**
     * Agent method checksums follow, one for each agent method declared above.
     */
    fun uniffi_rocksky_uniffi_checksum_method_agent_clear_now_playing(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_create_album(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_create_artist(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_create_song(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_did(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_follow(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_hydrate_from_jetstream(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_like(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_profile(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_refresh_session(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_reply_shout(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_reply_shout_with_gif(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_scrobble(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_scrobble_match(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_set_now_playing(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_shout(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_shout_with_gif(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_sync_repo(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_unfollow(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_agent_unlike(
    ): Short
    /**
     * Appview method checksums follow, one for each appview method above.
     */
    fun uniffi_rocksky_uniffi_checksum_method_appview_actor_playlists(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_album(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_album_recommendations(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_album_shouts(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_album_tracks(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_albums(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_apikeys(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_artist(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_artist_albums(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_artist_listeners(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_artist_recent_listeners(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_artist_recommendations(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_artist_shouts(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_artist_tracks(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_artists(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_audio_settings(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_catalog_albums(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_catalog_artists(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_catalog_songs(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_compatibility(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_currently_playing(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_feed(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_feed_generator(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_feed_generators(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_followers(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_follows(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_get(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_global_stats(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_known_followers(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_loved_songs(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_match_song(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_mirror_sources(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_neighbours(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_notifications(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_playback_queue(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_playlist(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_playlists(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_profile(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_profile_shouts(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_recommendations(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_scrobble(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_scrobble_feed(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_scrobbles(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_scrobbles_chart(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_search(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_shout_replies(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_song(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_song_recent_listeners(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_songs(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_spotify_currently_playing(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_stats(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_stories(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_top_artists(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_top_artists_interval(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_top_tracks(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_top_tracks_interval(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_track_shouts(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_unread_count(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_update_seen(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_appview_wrapped(
    ): Short
    /**
     * Library method checksums follow, one for each library method above.
     */
    fun uniffi_rocksky_uniffi_checksum_method_library_create_playlist(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_delete_album(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_delete_playlist(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_delete_song(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_album(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_album_info(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_album_list(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_artist(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_artist_info(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_artists(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_cover_art_url(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_download_url(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_genres(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_indexes(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_internet_radio_stations(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_license(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_lyrics(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_music_directory(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_music_folders(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_now_playing(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_play_queue(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_playlist(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_playlists(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_random_songs(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_scan_status(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_similar_songs(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_song(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_songs_by_genre(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_starred(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_stream_url(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_top_songs(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_get_user(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_ping(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_save_play_queue(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_scrobble(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_search(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_star(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_start_scan(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_unstar(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_update_now_playing(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_library_update_playlist(
    ): Short
    /**
     * Remote controller checksums; `next_event` and the commands each have their own value.
     */
    fun uniffi_rocksky_uniffi_checksum_method_remotecontroller_disconnect(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remotecontroller_enqueue(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remotecontroller_next(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remotecontroller_next_event(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remotecontroller_pause(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remotecontroller_play(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remotecontroller_previous(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remotecontroller_queue_jump(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remotecontroller_queue_remove(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remotecontroller_seek(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remotecontroller_set_primary(
    ): Short
    /**
     * Remote player checksums, one for each of its five methods.
     */
    fun uniffi_rocksky_uniffi_checksum_method_remoteplayer_disconnect(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remoteplayer_next_command(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remoteplayer_set_now_playing(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remoteplayer_set_queue(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_method_remoteplayer_set_status(
    ): Short
    /**
     * Constructors get their own checksums, separate from the methods, so a changed constructor
     * signature is caught on its own.
     */
    fun uniffi_rocksky_uniffi_checksum_constructor_agent_login_password(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_constructor_appview_new(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_constructor_library_new(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_constructor_remotecontroller_connect(
    ): Short
    fun uniffi_rocksky_uniffi_checksum_constructor_remoteplayer_connect(
    ): Short
    /**
     * Returns the contract version as an `Int`. `uniffiCheckContractApiVersion` reads it during
     * the first access to `INSTANCE`, before any checksum is checked.
     */
    fun ffi_rocksky_uniffi_uniffi_contract_version(
    ): Int
    
}
