/*
 * Copies any Map into a new mutable java.util.HashMap, one entry at a time.
 */
package com.lorneza.sdk.auth.extension

import java.util.HashMap

fun <K, V> Map<K, V>.toHashMap(): HashMap<K, V> = HashMap<K, V>().also { newHashMap ->
    forEach { (key, value) ->
        newHashMap[key] = value
    }
}
