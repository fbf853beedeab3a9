/*
 * Connects Kotlin code to a native Rust library through JNA and sets the rules for every call
 * across that boundary. The library is found by name, with an optional system-property override.
 * Its contract version and a long list of per-function checksums are then compared with values
 * fixed here, and any difference throws. Outgoing calls create a status object, pass it as the
 * last native argument, then read its code and turn failures into Kotlin exceptions. Calls from
 * Rust into Kotlin trait implementations work the other way: exceptions are caught and recorded in
 * the status. The three public hash functions at the end show the outgoing path from start to
 * finish: lower the strings into buffers, run the native function, and lift the returned buffer
 * back into a String.
 */
package uniffi.rocksky_uniffi

import com.sun.jna.Library
import com.sun.jna.Native

// Values of UniffiRustCallStatus.code
internal const val UNIFFI_CALL_SUCCESS = 0.toByte()
/**
 * Code 1 means the native function returned one of its declared errors. The serialized error sits
 * in error_buf, and the caller's error handler turns it into an exception.
 */
internal const val UNIFFI_CALL_ERROR = 1.toByte()
/**
 * Code 2 is what the trait interface helpers below write when Kotlin code throws something that is
 * not a declared error, with the exception text lowered into error_buf.
 */
internal const val UNIFFI_CALL_UNEXPECTED_ERROR = 2.toByte()

// Runs an FFI call with a fresh status and turns an error status into an exception via the handler
internal inline fun <U, E: Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    // A new status is made for each call, so a code or buffer left by an earlier call can never be
    // read as this call's outcome. The callback must hand it to the native function, which fills
    // in code and error_buf.
    val status = UniffiRustCallStatus()
    // The native result is taken before the status is checked. When the status reports failure,
    // the check below throws and this value is dropped, so callers never receive a result from a
    // failed call.
    val return_value = callback(status)
    // Throws for every outcome except success, so the return below runs only after a successful
    // call.
    uniffiCheckCallStatus(errorHandler, status)
    return return_value
}

/**
 * Returns normally only for a successful status; every other outcome ends in an exception. The
 * tests run in a fixed order: success, declared error, panic, then a catch-all. A code that
 * matches none of the three predicates therefore still throws rather than passing silently.
 */
internal fun <E: Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // The handler picks the concrete exception type E by reading the serialized error in
        // error_buf, and whatever lift returns is what gets thrown.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic may come with a message in the buffer, or with an empty buffer
        if (status.error_buf.len > 0) {
            // A non-empty buffer is read as a String, so the panic message reaches the Kotlin side
            // inside InternalException.
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            // With a length of 0 there is nothing to lift, so a fixed message is used instead.
            throw InternalException("Rust panic")
        }
    } else {
        // Covers any code outside the known ones. For example, a code of 7 gives the message
        // "Unknown rust call status: 7".
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

// FFI call for functions that have no declared error type
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    // Functions with no declared error type share this path by passing
    // UniffiNullRustCallStatusErrorHandler as the handler. Panics and unknown codes still throw
    // InternalException as described above.
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}

// Runs a foreign trait method called from Rust; any exception becomes an unexpected error status
internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    // Producing the value and writing it back both sit inside the try, so an exception from either
    // one is recorded in the status. On success this helper never touches callStatus, so Rust
    // reads whatever code was already in it.
    try {
        // writeReturn receives the value that makeCall produced and must store it where the Rust
        // side expects the return value.
        writeReturn(makeCall())
    } catch (e: Exception) {
        // Only Exception is caught. A Throwable that is not an Exception, such as an Error, leaves
        // this function and is not recorded in the status.
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        // toString gives the exception's class name followed by its message when one is set, and
        // that text is what Rust receives.
        callStatus.error_buf = FfiConverterString.lower(e.toString())
    }
}

// Like uniffiTraitInterfaceCall, but exceptions of type E are lowered as declared errors
internal inline fun <T, reified E: Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue,
) {
    // Same try layout as uniffiTraitInterfaceCall: failures in makeCall or writeReturn are both
    // caught, and a successful call leaves callStatus unchanged.
    try {
        writeReturn(makeCall())
    } catch (e: Exception) {
        // E is reified, which is what makes this runtime type test possible. Without it the type
        // would be erased and the is check could not be written.
        if (e is E) {
            // A declared error gets code 1 and is serialized by the caller-supplied lowerError, so
            // the Rust side can rebuild its own error value from error_buf.
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            // Any other exception is reported as unexpected, with the same code and text that
            // uniffiTraitInterfaceCall would write.
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.error_buf = FfiConverterString.lower(e.toString())
        }
    }
}

@Synchronized
internal fun findLibraryName(componentName: String): String {
    // For a component named "demo", the property read is "uniffi.component.demo.libraryOverride".
    // Setting it, for example with -D on the JVM command line, replaces the name or path handed to
    // JNA.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    // Any non-null value is returned as given, with no check that a library exists there.
    if (libOverride != null) {
        return libOverride
    }
    // Without an override, this fixed name is used. JNA maps it to the platform's file naming, for
    // example librocksky_uniffi.so on Linux or rocksky_uniffi.dll on Windows.
    return "rocksky_uniffi"
}

/**
 * The reified Lib supplies the interface class at runtime, so a call site only has to name the
 * type.
 */
internal inline fun <reified Lib : Library> loadIndirect(
    componentName: String
): Lib {
    // Native.load opens the library and returns a proxy implementing Lib whose methods call the
    // native symbols of the same names. JNA throws UnsatisfiedLinkError if the library cannot be
    // found.
    return Native.load<Lib>(findLibraryName(componentName), Lib::class.java)
}

// The bindings and the native library must agree on the contract version
internal fun uniffiCheckContractApiVersion(lib: UniffiLib) {
    // The expected version is a constant here, and the library reports its own. The two must be
    // exactly equal; no range or older value is accepted.
    val bindings_contract_version = 26
    // Asks the loaded library which contract version it implements.
    val scaffolding_contract_version = lib.ffi_rocksky_uniffi_uniffi_contract_version()
    if (bindings_contract_version != scaffolding_contract_version) {
        // A mismatch means the Kotlin and native sides may disagree on how arguments, statuses and
        // buffers are passed, so this throws instead of letting later calls run against that
        // library.
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

// Every exported function must have the checksum these bindings were generated against
internal fun uniffiCheckApiChecksums(lib: UniffiLib) {
    // Each checksum function returns a Short, which is compared with a value fixed here. Negative
    // constants are written as an Int in parentheses and then converted with toShort(). The checks
    // run one at a time and the first mismatch throws, so later checksum functions are not called.
    // Every check throws the same message, which does not name the entry that differed.
    if (lib.uniffi_rocksky_uniffi_checksum_func_album_hash() != (-30245).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_func_artist_hash() != 3238.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // The first three checks are for the free functions, one for each public hash function defined
    // below.
    if (lib.uniffi_rocksky_uniffi_checksum_func_song_hash() != (-15332).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // From here the checks cover the agent object's methods, in alphabetical order. The order only
    // decides which mismatch stops the run first.
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_clear_now_playing() != 16747.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_create_album() != (-3121).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_create_artist() != 23559.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_create_song() != (-12242).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_did() != 15782.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_follow() != (-7304).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_hydrate_from_jetstream() != (-18963).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_like() != 15660.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_profile() != 30678.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_refresh_session() != 27087.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_reply_shout() != (-2452).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_reply_shout_with_gif() != (-25460).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_scrobble() != (-13615).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_scrobble_match() != (-28255).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_set_now_playing() != 14401.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_shout() != (-15931).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_shout_with_gif() != (-1595).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_sync_repo() != (-26152).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_unfollow() != (-17289).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_agent_unlike() != 7657.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Checks for the appview object's methods start here. A single mismatch among them throws just
    // as in the other groups.
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_actor_playlists() != 29553.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_album() != 17604.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_album_recommendations() != (-32609).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_album_shouts() != 22383.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_album_tracks() != 22490.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_albums() != 12109.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_apikeys() != 22024.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_artist() != 7024.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_artist_albums() != 29658.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_artist_listeners() != 28932.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_artist_recent_listeners() != (-7592).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_artist_recommendations() != 6167.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_artist_shouts() != 25401.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_artist_tracks() != 32626.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_artists() != (-1651).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_audio_settings() != (-1682).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_catalog_albums() != 30604.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_catalog_artists() != 10804.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_catalog_songs() != (-21911).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_compatibility() != (-28978).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_currently_playing() != 29450.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_feed() != (-20188).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_feed_generator() != 4005.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_feed_generators() != 14576.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_followers() != (-21617).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_follows() != (-31334).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_get() != (-15851).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_global_stats() != (-19144).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_known_followers() != (-414).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_loved_songs() != 22860.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_match_song() != 4935.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_mirror_sources() != 4801.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_neighbours() != (-7990).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_notifications() != (-3876).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_playback_queue() != 32322.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_playlist() != 2389.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_playlists() != 3803.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_profile() != (-26683).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_profile_shouts() != 27333.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_recommendations() != 8253.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_scrobble() != (-15507).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_scrobble_feed() != (-16269).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_scrobbles() != (-14583).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_scrobbles_chart() != (-3204).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_search() != (-11953).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_shout_replies() != (-12159).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_song() != (-25665).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_song_recent_listeners() != 11638.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_songs() != (-19892).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_spotify_currently_playing() != 6866.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_stats() != (-19185).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_stories() != 20285.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_top_artists() != (-24523).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_top_artists_interval() != (-14024).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_top_tracks() != (-6352).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_top_tracks_interval() != 9353.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_track_shouts() != 8713.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_unread_count() != 9580.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_update_seen() != (-10382).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_appview_wrapped() != (-1701).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Checks for the library object's methods start here, again one comparison per method.
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_create_playlist() != 7580.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_delete_album() != 1365.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_delete_playlist() != (-30805).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_delete_song() != 25093.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_album() != (-25529).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_album_info() != (-15890).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_album_list() != 558.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_artist() != 14917.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_artist_info() != (-27532).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_artists() != (-8024).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_cover_art_url() != 3808.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_download_url() != 24908.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_genres() != 10949.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_indexes() != 16914.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_internet_radio_stations() != 19427.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_license() != 29319.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_lyrics() != (-19691).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_music_directory() != (-32302).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_music_folders() != 27090.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_now_playing() != (-21889).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_play_queue() != (-719).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_playlist() != 21620.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_playlists() != (-11993).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_random_songs() != 7134.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_scan_status() != (-2249).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_similar_songs() != 20768.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_song() != (-20082).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_songs_by_genre() != (-17182).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_starred() != 4689.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_stream_url() != (-17495).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_top_songs() != 14949.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_get_user() != 12191.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_ping() != 10050.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_save_play_queue() != 27379.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_scrobble() != (-11288).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_search() != 14750.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_star() != (-19746).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_start_scan() != 14665.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_unstar() != 16697.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_update_now_playing() != 344.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_library_update_playlist() != (-20206).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Checks for the remotecontroller object's methods start here.
    if (lib.uniffi_rocksky_uniffi_checksum_method_remotecontroller_disconnect() != (-19885).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remotecontroller_enqueue() != (-5405).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remotecontroller_next() != 11226.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remotecontroller_next_event() != 1012.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remotecontroller_pause() != 11197.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remotecontroller_play() != (-9737).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remotecontroller_previous() != 19564.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remotecontroller_queue_jump() != 17792.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remotecontroller_queue_remove() != (-29782).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remotecontroller_seek() != (-17129).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remotecontroller_set_primary() != (-1614).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Checks for the remoteplayer object's methods start here.
    if (lib.uniffi_rocksky_uniffi_checksum_method_remoteplayer_disconnect() != (-22956).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remoteplayer_next_command() != 25669.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remoteplayer_set_now_playing() != 5728.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remoteplayer_set_queue() != (-5390).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_method_remoteplayer_set_status() != (-2337).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Constructors are checked last, one for each of the five object types checked above: agent,
    // appview, library, remotecontroller and remoteplayer.
    if (lib.uniffi_rocksky_uniffi_checksum_constructor_agent_login_password() != (-11441).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_constructor_appview_new() != 24351.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_constructor_library_new() != (-8958).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_constructor_remotecontroller_connect() != (-27768).toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_rocksky_uniffi_checksum_constructor_remoteplayer_connect() != 11967.toShort()) {
        // This is the final comparison. If every one has matched, the function returns with no
        // other effect.
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
}

// Runs the block and destroys the receiver afterwards, ignoring errors from destroy
inline fun <T : Disposable?, R> T.use(block: (T) -> R): R =
    try {
        // The block receives the receiver itself, and its result becomes the result of use once
        // the finally clause has run.
        block(this)
    } finally {
        // destroy runs whether the block returned or threw. Failures from destroy are swallowed,
        // so they can neither hide the block's own exception nor turn a successful result into a
        // failure.
        try {
            // The safe call lets a null receiver pass through, since T may be a nullable
            // Disposable.
            this?.destroy()
        } catch (e: Throwable) {
            // ignored
        }
    }

// Prefers java.lang.ref.Cleaner when the runtime has it, otherwise falls back to JNA's cleaner
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    try {
        // Loading the class by name only tests whether the runtime provides it, and the reference
        // is not kept. java.lang.ref.Cleaner is present from Java 9 onward.
        Class.forName("java.lang.ref.Cleaner")
        // Chosen whenever the test above succeeds.
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        // Runtimes without that class, such as Java 8, throw ClassNotFoundException and get the
        // JNA-based cleaner instead.
        UniffiJnaCleaner()
    }

// Public interface members begin here.


public fun albumHash(`album`: kotlin.String, `albumArtist`: kotlin.String): kotlin.String {
    // Each argument is lowered into a native buffer in declaration order, album then albumArtist,
    // and the status goes last. The returned buffer is then lifted into a Kotlin String. Both
    // parameters are Strings, so swapping them at a call site compiles but hands each value to the
    // wrong native parameter. There is no declared error type, so a panic surfaces as
    // InternalException through uniffiRustCall.
    return FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_func_album_hash(
        FfiConverterString.lower(`album`),
        FfiConverterString.lower(`albumArtist`),
        _status)
}
    )
}

/**
 * Follows the same path as albumHash with albumArtist as the only input. The lowered buffer and
 * the status are the native call's two arguments, and the returned buffer is lifted into the
 * String result.
 */
public fun artistHash(`albumArtist`: kotlin.String): kotlin.String {
    return FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_func_artist_hash(
        FfiConverterString.lower(`albumArtist`),
        _status)
}
    )
}

/**
 * Lowers three strings in the order title, artist, album before the status. Because all three
 * share one type, the compiler cannot catch a reordered call. The returned buffer is lifted into a
 * String, and a panic becomes InternalException through uniffiRustCall.
 */
public fun songHash(`title`: kotlin.String, `artist`: kotlin.String, `album`: kotlin.String): kotlin.String {
    return FfiConverterString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_rocksky_uniffi_fn_func_song_hash(
        FfiConverterString.lower(`title`),
        FfiConverterString.lower(`artist`),
        FfiConverterString.lower(`album`),
        _status)
}
    )
}
