/*
 * Returns the result of the owner's adIdManager.getAdId, with the manager looked up on each call.
 */
package adid

class AdIdFetcher(private val owner: AdIdProvider) {
    private val adIdManager get() = owner.adIdManager

    suspend fun fetch() = adIdManager.getAdId()
}
