package app.data.fetch

import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

/** Maps a List<Any> to a DataResponse.Data with Remote origin. */
class RemoteListMapper(
    private val origin: DataResponseOrigin.Remote,
) : (List<Any>) -> DataResponse<List<Any>> {
    /**
     * An empty list is still wrapped as data, not as an error.
     */
    override fun invoke(data: List<Any>): DataResponse<List<Any>> {
        return DataResponse.Data(
            data,
            origin
        )
    }
}
