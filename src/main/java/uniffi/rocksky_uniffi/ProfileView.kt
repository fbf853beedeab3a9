/*
 * Profile view whose seven fields all accept null, yet none has a default value.
 */
package uniffi.rocksky_uniffi

data class ProfileView(
    var `id`: kotlin.String?, 
    var `did`: kotlin.String?, 
    var `handle`: kotlin.String?, 
    var `displayName`: kotlin.String?, 
    var `avatar`: kotlin.String?, 
    var `createdAt`: kotlin.String?, 
    var `updatedAt`: kotlin.String?
    
) {
    companion object
}
