/*
 * News items get a @Singleton BaseDbDao; the injected mapper converts between news Realm and
 * database entities, and jClass returns the Realm class the erased generic base cannot infer.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.news.NewsDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.news.NewsRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.NewsRealmEntityMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsDbDao @Inject constructor(
  mapper: NewsRealmEntityMapper
) : BaseDbDao<NewsRealmEntity, NewsDbEntity>(mapper) {
  override val jClass: Class<NewsRealmEntity>
    get() = NewsRealmEntity::class.java

}
