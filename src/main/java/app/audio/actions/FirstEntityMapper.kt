/*
 * Reduces a list of entities to its first element, or null for an empty list.
 */
package app.audio.actions

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

internal object FirstEntityMapper : (List<BaseDbEntity>) -> BaseDbEntity? {
  override fun invoke(entities: List<BaseDbEntity>): BaseDbEntity? = entities.firstOrNull()
}
