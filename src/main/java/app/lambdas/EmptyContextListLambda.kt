/*
 * Shared single instance function that ignores the given Context and returns an empty list.
 */
package app.lambdas

import android.content.Context

class EmptyContextListLambda private constructor() : Function1<Context, List<Nothing?>> {
    override fun invoke(context: Context): List<Nothing?> = emptyList()

    companion object {
        val instance = EmptyContextListLambda()
    }
}
