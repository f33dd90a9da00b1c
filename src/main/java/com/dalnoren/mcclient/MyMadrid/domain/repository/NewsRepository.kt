/*
 * Contract for a list of News in a Language, returned as a DataResponse flow steered by the
 * DataRequest.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.Language
import kotlinx.coroutines.flow.Flow

interface NewsRepository {
    fun getNews(dataRequest: DataRequest, language: Language): Flow<DataResponse<List<News>>>
}
