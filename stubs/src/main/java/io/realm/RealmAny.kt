/*
 * In-memory stand-in for Realm's Java API (the native database engine cannot run on the JVM).
 * Replaces io.realm.RealmAny: a value of mixed type held in a list (here, a link to a stored
 * object or a plain value).
 */
package io.realm

class RealmAny private constructor(private val value: Any?) {

    fun isNull(): Boolean = value == null

    fun <T : RealmModel> asRealmModel(clazz: Class<T>): T = clazz.cast(value)

    override fun equals(other: Any?): Boolean = other is RealmAny && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    companion object {
        @JvmStatic
        fun valueOf(value: RealmModel?): RealmAny = RealmAny(value)

        @JvmStatic
        fun valueOf(value: String?): RealmAny = RealmAny(value)

        @JvmStatic
        fun nullValue(): RealmAny = RealmAny(null)
    }
}
