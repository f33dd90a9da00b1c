/*
 * Maps a LoadState to the ContentState the UI shows, and offers a Compose wrapper that keeps that
 * mapping current as the state changes.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.lorneza.sdk.core.ui.model.LoadState

/**
 * An error without an id shows the content as available rather than as an empty state.
 */
fun LoadState.toContentState(id: EmptyStateId?): ContentState = when (this) {
    is LoadState.Error -> if (id == null) ContentState.Available()
    else ContentState.Empty(EmptyState.fromErrorState(state, id))

    is LoadState.Loading -> ContentState.Initial
    is LoadState.NotLoading -> ContentState.Available()
}

@Composable
fun loadStateToContentState(state: LoadState, id: EmptyStateId?): State<ContentState> {
    // Lets the long-running producer read the latest state without restarting when recomposition
    // passes a new one.
    val currentState = rememberUpdatedState(state)
    val initial = remember { state.toContentState(id) }
    // produceState has no keys, so the id captured on first composition is the one used for every
    // later mapping.
    return produceState(initialValue = initial) {
        snapshotFlow { currentState.value }.collect { value = it.toContentState(id) }
    }
}
