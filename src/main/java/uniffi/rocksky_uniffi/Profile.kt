/*
 * Profile record with no defaults; only displayName and pds accept null.
 */
package uniffi.rocksky_uniffi

data class Profile(
    var `did`: kotlin.String, 
    var `handle`: kotlin.String, 
    var `displayName`: kotlin.String?, 
    var `pds`: kotlin.String?, 
    var `method`: kotlin.String
    
) {
    companion object
}
