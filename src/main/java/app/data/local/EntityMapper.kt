/*
 * Maps database entities through the local source's mapper. Kind 0 maps a whole list, and any
 * other kind maps one entity that may be null.
 */
package app.data.local

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.BaseLocalDbSourceImpl

class EntityMapper(
  private val localSource: BaseLocalDbSourceImpl<*, *, *>,
  val kind: Int,
) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(entity: Any?) = when (kind) {
    // Keeps the order and size of the input list.
    0 -> (entity as List<BaseDbEntity>).map {
      (localSource.mapper as Mapper<BaseDbEntity, *>).mapFrom(
        it
      )
    }
    else -> (entity as BaseDbEntity?)?.let {
      (localSource.mapper as Mapper<BaseDbEntity, *>).mapFrom(
        it,
      )
    }
  }
}
