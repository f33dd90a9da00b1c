/*
 * In-memory stand-in for Realm's Java API (the native database engine cannot run on the JVM).
 * Replaces io.realm.RealmConfiguration: names the in-memory store an instance opens.
 */
package io.realm

class RealmConfiguration private constructor(val realmFileName: String, val schemaVersion: Long) {

    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L

        fun name(name: String) = apply { this.name = name }
        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }
        fun allowQueriesOnUiThread(allow: Boolean) = this
        fun allowWritesOnUiThread(allow: Boolean) = this
        fun deleteRealmIfMigrationNeeded() = this
        fun build() = RealmConfiguration(name, schemaVersion)
    }
}
