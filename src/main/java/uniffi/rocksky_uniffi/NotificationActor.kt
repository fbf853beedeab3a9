/*
 * Holds five profile fields for one actor, id included, all nullable and reassignable.
 */
package uniffi.rocksky_uniffi

data class NotificationActor (
    var `id`: kotlin.String?, 
    var `did`: kotlin.String?, 
    var `handle`: kotlin.String?, 
    var `displayName`: kotlin.String?, 
    var `avatar`: kotlin.String?
) {
    companion object
}
