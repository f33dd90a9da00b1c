package app.handler

import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId

/**
 * Carto web views by id, in access order (CartoViewHandlerImpl builds it with accessOrder true).
 * Holds at most maxSize views: adding one more drops the least recently used.
 */
class CartoViewCache(
    private val maxSize: Int,
    loadFactor: Float,
    accessOrder: Boolean
) : LinkedHashMap<ThirdPartyId.Carto, CartoViewData>(maxSize, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<ThirdPartyId.Carto, CartoViewData>?): Boolean =
        size > maxSize
}
