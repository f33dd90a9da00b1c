/*
 * Represents the outcome of loading one page of items: an Error wrapping an ErrorState, or Data
 * holding the items and nullable keys for the previous and next pages.
 */
package com.dalnoren.mcclient.MyMadrid.ui.model

import com.lorneza.sdk.core.ui.model.ErrorState

sealed class LoadResult<out Key, out Value> {

    data class Error<out Key, out Value>(
        val state: ErrorState
    ) : LoadResult<Key, Value>() {

        override fun toString() = """LoadResult.Error(
                    |   state: $state
                    |) 
            """.trimMargin()
    }

    data class Data<out Key, out Value>(
        val data: List<Value>,
        val prevKey: Key?,
        val nextKey: Key?,
    ) : LoadResult<Key, Value>(), Iterable<Value> {

        override fun iterator(): Iterator<Value> = data.listIterator()
        override fun toString() = """LoadResult.Data(
                    |   data size: ${data.size}
                    |   first Item: ${data.firstOrNull()}
                    |   last Item: ${data.lastOrNull()}
                    |   nextKey: $nextKey
                    |   prevKey: $prevKey
                    |) 
            """.trimMargin()

        companion object {
            internal val EMPTY = Data<Nothing, Nothing>(emptyList(), null, null)
            // One shared instance serves every Key and Value pair: it holds no items and both keys
            // are null, so nothing read from it ever has the cast types.
            internal fun <Key, Value> empty() = EMPTY as Data<Key, Value>
        }
    }
}
