/*
 * Holds artist fields where only name is required and the others have defaults.
 */
package uniffi.rocksky_uniffi

data class ArtistInput (
    var name: String, 
    var tags: List<String> = listOf(), 
    var pictureUrl: String? = null, 
    var bio: String? = null
) {
    companion object
}
