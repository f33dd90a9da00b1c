/*
 * Fetches news in one language by passing the request and the parameter language straight to the
 * news repository. Its emissions reach the caller unchanged, through the same UseCase invoke
 * contract used for match queries.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.news

import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.dalnoren.mcclient.MyMadrid.domain.repository.NewsRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.UseCase
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetNewsUseCase @Inject constructor(
    private val repository: NewsRepository
) : UseCase<GetNewsUseCaseParams, List<News>>() {
    override operator fun invoke(
        dataRequest: DataRequest, params: GetNewsUseCaseParams
    ): Flow<DataResponse<List<News>>> {
        // Only the language comes from params, so no other filters reach the repository.
        return repository.getNews(
            dataRequest,
            params.language
        )
    }
}
