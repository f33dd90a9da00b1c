/*
 * Contract for turning JSON text into objects or typed lists, and objects back into JSON.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers

interface JsonMapperProvider {

    fun <T> fromJson(json: String?, clazz: Class<T>): T?

    fun <T> collectionFromJson(json: String?, clazz: Class<T>): List<T>

    fun toJson(theObject: Any?): String
}
