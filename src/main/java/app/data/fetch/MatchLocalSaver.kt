package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.MatchDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.Request

/**
 * Saves a non-empty match list to the local store. Returns the save flow, or null when the list is empty.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNCHECKED_CAST", "UNCHECKED_CAST")
class MatchLocalSaver(
    private val repository: MatchDataRepository
) : (Any?, Any?) -> Any? {
    override fun invoke(request: Any?, data: Any?): Any? {
        request as Request<Any?>
        val list = data as List<Any>
        // An empty list never reaches save, so clearBeforeSave is not applied for it. Null tells
        // the caller that no save ran.
        return if (list.isNotEmpty()) {
            val store = repository.dataStoreFactory.retrieveLocalDataStore()
            val key = request.key!!
            store.save(key as String, request.clearBeforeSave, list)
        } else null
    }
}
