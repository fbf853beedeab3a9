/*
 * Groups NotificationView items with an unread count and nullable cursor.
 */
package uniffi.rocksky_uniffi

data class NotificationList (
    var `notifications`: List<NotificationView>, 
    var `unreadCount`: kotlin.Long, 
    var `cursor`: kotlin.String?
) {
    companion object
}
