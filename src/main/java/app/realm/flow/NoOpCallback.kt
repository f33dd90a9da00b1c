/*
 * A shared do-nothing awaitClose callback for when no listener or Realm needs releasing.
 */
package app.realm.flow

internal class NoOpCallback private constructor() : () -> Unit {
    override fun invoke() {}
    companion object {
        val INSTANCE: NoOpCallback = NoOpCallback()
    }
}
