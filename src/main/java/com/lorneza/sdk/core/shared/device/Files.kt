package com.lorneza.sdk.core.shared.device

import kotlinx.serialization.json.Json
import javax.inject.Inject
import kotlin.time.Duration

/**
 * FilesImpl bound to one source: App reads the app's raw resources (read-only), Dir the files
 * under the app's files directory.
 */
sealed class Files(val impl: FilesImpl) {

    enum class Source {
        APP,
        DIR,
    }

    abstract val source: Source

    val json: Json
        get() = impl.json

    inline fun <reified T> getContent(fileName: String): T? = impl.getContent<T>(source, fileName)

    inline fun <reified T> saveContent(fileName: String, content: T) =
        impl.saveContent(source, content, fileName)

    fun delete(fileName: String): Boolean = impl.delete(source, fileName)

    fun deleteAll(): Boolean = impl.deleteAll(source)

    fun isOutdated(fileName: String, expireAfterAccess: Duration): Boolean =
        impl.isOutdated(source, fileName, expireAfterAccess)

    class App @Inject constructor(impl: FilesImpl) : Files(impl) {
        override val source = Source.APP
    }

    class Dir @Inject constructor(impl: FilesImpl) : Files(impl) {
        override val source = Source.DIR
    }
}
