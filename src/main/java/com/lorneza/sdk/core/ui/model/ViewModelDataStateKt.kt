package com.lorneza.sdk.core.ui.model

/**
 * Finds the top-level state matching the first key segment and returns it together with the
 * remaining key segments (null for a simple key). Returns null when there is no usable first segment.
 */
internal fun Map<out ViewModelDataStateKey, ViewModelDataState>.findStateWithRemainder(
    key: ViewModelDataStateKey,
): Pair<ViewModelDataState?, ViewModelDataStateKey.Compound?>? {
    // A compound key splits into its first segment and the rest, so a one-segment compound key
    // still returns a non-null, empty remainder.
    val (headKey, remainingKeys) = when (key) {
        is ViewModelDataStateKey.Compound -> key.keys.firstOrNull()?.value to ViewModelDataStateKey.Compound(key.keys.drop(1))
        is ViewModelDataStateKey.Simple -> key.value to null
    }

    // No segments or a blank first segment yields null, which callers treat as not found.
    if (headKey == null || headKey.isBlank()) return null

    val state = values.find { it.key.value == headKey }

    return state to remainingKeys
}

/**
 * Places [dataStateToAdd] under [currentKey] following [nextKeys], creating
 * [ViewModelDataState.Multiple] levels where none exist yet.
 */
fun addDataState(
    currentKey: ViewModelDataStateKey.Simple,
    currentDataState: ViewModelDataState?,
    nextKeys: List<ViewModelDataStateKey.Simple>,
    dataStateToAdd: ViewModelDataState,
): ViewModelDataState {
    // nextKeys must be non-empty, because first() throws otherwise.
    val nextKey = nextKeys.first()
    return when (currentDataState) {
        is ViewModelDataState.Multiple -> {
            if (nextKeys.size == 1) {
                currentDataState.setOrUpdate(dataStateToAdd)
            } else {
                currentDataState.setOrUpdate(
                    addDataState(nextKey, currentDataState.getOrNull(nextKey), nextKeys.drop(1), dataStateToAdd)
                )
            }
        }

        is ViewModelDataState.Single -> dataStateToAdd

        // Builds the missing levels. For example, a with [b, c] gives Multiple(a, {Multiple(b,
        // {x})}); c is never read and x keeps its own key.
        null -> {
            val child = if (nextKeys.size != 1) {
                addDataState(nextKey, null, nextKeys.drop(1), dataStateToAdd)
            } else {
                dataStateToAdd
            }
            ViewModelDataState.Multiple(currentKey, setOf(child))
        }
    }
}

/**
 * Finds the state under [key], following compound keys down through nested
 * [ViewModelDataState.Multiple] levels. A [ViewModelDataState.Single] met before the key ends is
 * returned as it is.
 */
internal fun Map<out ViewModelDataStateKey, ViewModelDataState>.getOrNull(
    key: ViewModelDataStateKey,
): ViewModelDataState? {
    val (state, remainder) = findStateWithRemainder(key) ?: return null
    if (remainder == null || remainder.keys.isEmpty()) return state

    return when (state) {
        is ViewModelDataState.Multiple -> state.getOrNull(remainder)
        else -> state
    }
}

/**
 * Applies [block] to the [ViewModelDataState.Single] under [key] and returns the new top-level state
 * for that key (the Single itself, or its rebuilt parent), or null when nothing was updated.
 */
internal fun Map<out ViewModelDataStateKey, ViewModelDataState>.update(
    key: ViewModelDataStateKey,
    block: (ViewModelDataState.Single) -> ViewModelDataState.Single,
): ViewModelDataState? {
    val (state, remainder) = findStateWithRemainder(key) ?: return null

    return when (state) {
        is ViewModelDataState.Single -> block(state)
        is ViewModelDataState.Multiple ->
            if (remainder == null || remainder.keys.isEmpty()) null
            else state.update(remainder, block)?.let(state::setOrUpdate)
        null -> null
    }
}
