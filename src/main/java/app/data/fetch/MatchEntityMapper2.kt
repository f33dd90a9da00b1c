package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.repository.MatchDataRepository

/**
 * Maps a list of match entities with the repository's match entity mapper.
 */
@Suppress("UNCHECKED_CAST")
class MatchEntityMapper2(
    private val repository: MatchDataRepository,
) : (Any?) -> Any? {
    override fun invoke(entities: Any?): Any? {
        // Null or non-list input throws at this cast.
        val list = entities as List<MatchEntity>
        // Keeps order and size. An empty list yields an empty list.
        return list.map { entity -> repository.mapper.mapFrom(entity) }
    }
}
