/*
 * Preferences that store nothing: writes and removals are ignored, reads return the default,
 * nothing is contained.
 */
package com.lorneza.sdk.core.shared.device

class NoOpPreferences : Preferences {

    override fun save(key: String, value: Any?) {}

    override fun <T> get(key: String, clazz: Class<T>, defValue: T): T = defValue

    override fun contains(key: String): Boolean = false

    override fun remove(key: String) {}

    override fun clear() {}

}
