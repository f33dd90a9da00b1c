package app.navigation.restart

/**
 * Kinds of ScrollArrowsContent: LEFT shows its shadow while the row can scroll backward, RIGHT
 * while it can scroll forward.
 */
object ScrollDirection {
    const val LEFT = 0
    const val RIGHT = 1
}
