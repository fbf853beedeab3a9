/*
 * Mutable GIF input where only url is required; the other fields default to null.
 */
package uniffi.rocksky_uniffi

data class ShoutGifInput (
    var url: kotlin.String, 
    var previewUrl: kotlin.String? = null, 
    var alt: kotlin.String? = null, 
    var width: kotlin.Long? = null, 
    var height: kotlin.Long? = null
) {
    companion object
}
