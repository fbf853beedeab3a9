/*
 * Describes one notification: required id, type, read flag and createdAt, with nullable subject,
 * shout and NotificationActor fields.
 */
package uniffi.rocksky_uniffi

data class NotificationView (
    var `id`: kotlin.String, 
    var `notificationType`: kotlin.String, 
    var `read`: kotlin.Boolean, 
    var `createdAt`: kotlin.String, 
    var `subjectUri`: kotlin.String?, 
    var `shoutId`: kotlin.String?, 
    var `shoutContent`: kotlin.String?, 
    var `actor`: NotificationActor?
) {
    companion object
}
