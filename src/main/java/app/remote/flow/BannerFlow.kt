/*
 * Builds a cold flow that, on each collection, requests the banner at filePath once and emits the
 * response mapped by MultiLambda(remoteSource, 5).
 */
package app.remote.flow

import app.data.fetch.MultiLambda
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.BannerRemoteSourceImpl
import com.lorneza.sdk.core.data.network.map
import kotlinx.coroutines.flow.flow

fun BannerFlow(
    remoteSource: BannerRemoteSourceImpl,
    filePath: String
) = flow {
    emit(
        remoteSource.service.getBanner(filePath).map(MultiLambda(remoteSource, 5))
    )
}
