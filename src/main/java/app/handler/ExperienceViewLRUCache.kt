package app.handler

import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId

/**
 * Experience views by Evrato id, in access order (ExperienceViewHandlerImpl builds it with
 * accessOrder true). Holds at most maxSize views: adding one more drops the least recently used.
 */
class ExperienceViewLRUCache(
    private val maxSize: Int,
    loadFactor: Float,
    accessOrder: Boolean
) : LinkedHashMap<ThirdPartyId.Evrato, ExperienceViewData>(maxSize, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<ThirdPartyId.Evrato, ExperienceViewData>?): Boolean =
        size > maxSize
}
