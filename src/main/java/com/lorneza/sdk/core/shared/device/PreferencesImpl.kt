/*
 * Stores preferences in Android SharedPreferences, writing String, Boolean, Int, Float and Long
 * natively and any other value as Gson JSON in a string entry. Each write opens its own editor and
 * finishes with apply, which commits asynchronously, so separate calls are not batched together.
 */
package com.lorneza.sdk.core.shared.device

import android.content.SharedPreferences

import com.google.gson.Gson

import javax.inject.Inject

class PreferencesImpl @Inject constructor(private val sharedPreferences: SharedPreferences) :
    Preferences {

    override fun save(key: String, value: Any?) {
        val sharedPreferencesEditor = sharedPreferences.edit()
        // Any value that is not one of the five native types, null included, falls through to the
        // JSON branch.
        when (value) {
            is String -> sharedPreferencesEditor.putString(key, value)
            is Boolean -> sharedPreferencesEditor.putBoolean(key, value)
            is Int -> sharedPreferencesEditor.putInt(key, value)
            is Float -> sharedPreferencesEditor.putFloat(key, value)
            is Long -> sharedPreferencesEditor.putLong(key, value)
            else -> {
                // A null value stays null instead of becoming the text null, and is put as a null
                // string.
                val jsonString = value?.let { Gson().toJson(it) }
                sharedPreferencesEditor.putString(key, jsonString)
            }
        }
        sharedPreferencesEditor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, clazz: Class<T>, defValue: T): T {
        // Class checks run in the same order as save; anything unmatched is read back as JSON with
        // Gson into clazz.
        return when {
            clazz.isAssignableFrom(String::class.java) ->
                sharedPreferences.getString(key, defValue as String?) as T
            clazz.isAssignableFrom(Boolean::class.java) ->
                sharedPreferences.getBoolean(key, defValue as Boolean) as T
            clazz.isAssignableFrom(Int::class.java) ->
                sharedPreferences.getInt(key, defValue as Int) as T
            clazz.isAssignableFrom(Float::class.java) ->
                sharedPreferences.getFloat(key, defValue as Float) as T
            clazz.isAssignableFrom(Long::class.java) ->
                sharedPreferences.getLong(key, defValue as Long) as T
            else -> {
                val json: String? = sharedPreferences.getString(key, null)
                // A missing key or a stored JSON null yields defValue.
                json?.let { Gson().fromJson(it, clazz) } ?: defValue
            }
        }
    }

    override fun contains(key: String): Boolean = sharedPreferences.contains(key)

    override fun remove(key: String) {
        val sharedPreferencesEditor = sharedPreferences.edit()
        sharedPreferencesEditor.remove(key)
        sharedPreferencesEditor.apply()
    }

    override fun clear() {
        val sharedPreferencesEditor = sharedPreferences.edit()
        sharedPreferencesEditor.clear()
        sharedPreferencesEditor.apply()
    }

}
