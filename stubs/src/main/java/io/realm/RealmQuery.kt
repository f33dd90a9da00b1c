/*
 * In-memory stand-in for Realm's Java API (the native database engine cannot run on the JVM).
 * Replaces io.realm.RealmQuery: conditions on the stored objects' fields, checked over the
 * in-memory rows when the query is run.
 */
package io.realm

class RealmQuery<E : RealmModel> internal constructor(
    internal val store: RealmStore,
    private val clazz: Class<E>
) {
    private val conditions = mutableListOf<(Any) -> Boolean>()

    private fun where(field: String, test: (Any?) -> Boolean) = apply {
        conditions += { row -> test(RealmStore.read(row, field)) }
    }

    fun equalTo(fieldName: String, value: String?) = where(fieldName) { it == value }
    fun equalTo(fieldName: String, value: Int?) = where(fieldName) { (it as Number?)?.toLong() == value?.toLong() }
    fun equalTo(fieldName: String, value: Long?) = where(fieldName) { (it as Number?)?.toLong() == value }
    fun equalTo(fieldName: String, value: Boolean?) = where(fieldName) { it == value }

    internal fun run(): List<E> = store.rows(clazz).filter { row -> conditions.all { it(row) } }

    fun findAll(): RealmResults<E> = RealmResults(this, run())

    fun findAllAsync(): RealmResults<E> = findAll()

    fun findFirst(): E? = run().firstOrNull()

    fun findFirstAsync(): E? = findFirst()?.also { RealmResults.firstQueries[it] = this }
}
