/*
 * Wraps EvratoListingsApiEntityMapper.mapFrom as a plain function value that can be handed to
 * Either.map; invoke narrows the declared Any? result to non-null Any.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.evrato.EvratoListingsApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.EvratoListingsApiEntityMapper

class ListingsMapperReference(private val mapper: EvratoListingsApiEntityMapper) :
    (EvratoListingsApiEntityResponse) -> Any? {

    override fun invoke(response: EvratoListingsApiEntityResponse): Any {
        return mapper.mapFrom(response)
    }
}
