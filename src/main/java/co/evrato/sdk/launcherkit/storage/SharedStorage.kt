package co.evrato.sdk.launcherkit.storage

import android.content.Context

/**
 * Key-value storage an experience page keeps between loads, one per experience id. Unless made
 * persistent it lives in memory only, for the life of the process.
 */
class SharedStorage(context: Context, experienceId: String) {
    private val prefs = context.getSharedPreferences("co.evrato.sdk.storage.$experienceId", Context.MODE_PRIVATE)
    private val memory = mutableMapOf<String, String>()

    var isPersistent: Boolean
        get() = prefs.getBoolean(PERSISTENT, false)
        set(value) {
            prefs.edit().putBoolean(PERSISTENT, value).apply()
        }

    /** Throws NoSuchElementException for a key with no value. */
    @Synchronized
    fun read(key: String): String =
        (if (isPersistent) prefs.getString(VALUE + key, null) else memory[key])
            ?: throw NoSuchElementException("No value stored for $key")

    @Synchronized
    fun write(key: String, value: String) {
        if (isPersistent) prefs.edit().putString(VALUE + key, value).apply() else memory[key] = value
    }

    @Synchronized
    fun remove(key: String) {
        if (isPersistent) prefs.edit().remove(VALUE + key).apply() else memory.remove(key)
    }

    @Synchronized
    fun clear() {
        memory.clear()
        val editor = prefs.edit()
        prefs.all.keys.filter { it.startsWith(VALUE) }.forEach { editor.remove(it) }
        editor.apply()
    }

    private companion object {
        const val PERSISTENT = "persistent"
        const val VALUE = "value."
    }
}
