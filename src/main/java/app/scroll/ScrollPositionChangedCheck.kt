package app.scroll

import androidx.compose.runtime.MutableIntState

/**
 * Provjera listScrollPosition != newPosition
 */
internal suspend fun scrollPositionChanged(
    listScrollPosition: Int,
    newPosition: MutableIntState,
): Boolean = listScrollPosition != newPosition.intValue
