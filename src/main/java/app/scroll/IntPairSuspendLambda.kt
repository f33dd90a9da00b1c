package app.scroll

/**
 * Spaja dvije pozicije u par
 */
internal suspend fun IntPair(listPosition: Int, position: Int): Pair<Int, Int> {
    // Order is kept: listPosition first, position second.
    return Pair(listPosition, position)
}
