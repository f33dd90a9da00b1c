/*
 * Serves news entries from the local database by delegating to the generic database source it
 * extends. That source is typed for the realm, database and domain news entities and receives the
 * injected DAO and mapper. Neither method adds logic of its own, so key handling, clearing and
 * failures all come from the inherited getData and saveData.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.NewsDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.news.NewsDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.news.NewsRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.NewsDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.NewsLocalSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsLocalSourceImpl @Inject constructor(
    dao: NewsDbDao,
    mapper: NewsDbEntityMapper,
) : BaseLocalDbSourceImpl<NewsRealmEntity, NewsDbEntity, NewsEntity>(dao, mapper), NewsLocalSource {
    override fun getNews(key: String): Flow<Either<Failure, List<NewsEntity>>> {
        return getData(key)
    }

    /**
     * The key may be null here, unlike in getNews, and it is passed unchanged along with
     * clearBefore.
     */
    override fun saveNews(key: String?, clearBefore: Boolean, items: List<NewsEntity>): Flow<Either<Failure, Success>> {
        return saveData(key, clearBefore, items)
    }
}
