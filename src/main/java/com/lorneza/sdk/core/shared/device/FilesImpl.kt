/*
 * Reads, writes, deletes and ages files under an injected directory path, and reads bundled raw
 * resources by name. Source picks the backing: DIR is the directory, while APP is only readable,
 * so every write, delete or age check on APP throws UnsupportedOperationException. Typed reads and
 * writes pass through the injected Json, except that String reads skip decoding.
 */
package com.lorneza.sdk.core.shared.device

import android.annotation.SuppressLint
import android.content.res.Resources

import com.lorneza.sdk.core.shared.util.tryGet

import java.io.File
import java.io.IOException

import javax.inject.Inject
import javax.inject.Named

import kotlin.time.Duration

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import timber.log.Timber

class FilesImpl @Inject constructor(
    @Named("filesDirPath") private val filesDirPath: String,
    @Named("packageName") private val packageName: String,
    private val resources: Resources,
    val json: Json
) {

    /**
     * Returns what File.delete reports, so a file that is not there gives false.
     */
    fun delete(source: Files.Source, fileName: String): Boolean {
        return when (source) {
            Files.Source.APP -> throw UnsupportedOperationException()
            Files.Source.DIR -> {
                try {
                    File(filesDirPath, fileName).delete()
                } catch (ie: IOException) {
                    false
                }
            }
        }
    }

    /**
     * True when listFiles gives null or every entry was removed; one failed delete makes it false,
     * so three files with one left behind gives false.
     */
    fun deleteAll(source: Files.Source): Boolean {
        return when (source) {
            Files.Source.APP -> throw UnsupportedOperationException()
            Files.Source.DIR -> {
                try {
                    File(filesDirPath).listFiles()?.map { it.delete() }?.contains(false)
                        ?.let { !it } ?: true
                } catch (ie: IOException) {
                    false
                }
            }
        }
    }

    /**
     * Reified so the target type is known at runtime.
     */
    inline fun <reified T> getContent(source: Files.Source, fileName: String): T? {
        // Raw resources are looked up by name without extension
        val fileNameWithoutExt = fileName.substringBeforeLast(".")
        val content: String? = when (source) {
            Files.Source.APP -> getContentFromRaw(fileNameWithoutExt)
            Files.Source.DIR -> getContentFromDir(fileName)
        }

        // String results skip decoding, so plain text need not be a JSON string literal.
        return if (T::class == String::class) content as T? else {
            // A missing file yields null without any decoding.
            content?.let { tryGet { json.decodeFromString<T>(it) } }
        }
    }

    fun getContentFromDir(fileName: String): String? {
        try {
            val file = File(filesDirPath, fileName)
            if (file.exists()) {
                return file.readText()
            }
        } catch (ie: IOException) {
            Timber.tag(FilesImpl::class.simpleName!!)
                .e("There was an exception while processing file $fileName")
        }
        return null
    }

    @SuppressLint("DiscouragedApi")
    fun getContentFromRaw(fileName: String): String? {
        return try {
            // getIdentifier returns zero when no raw resource of that name exists in the package.
            val id = resources.getIdentifier(fileName, "raw", packageName)
            if (id == 0) return null
            val stream = resources.openRawResource(id)
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()
            String(buffer)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Every value, Strings included, is JSON-encoded before writing.
     */
    inline fun <reified T> saveContent(source: Files.Source, content: T, fileName: String) {
        val jsonElem = json.encodeToString(content)
        when (source) {
            Files.Source.APP -> throw UnsupportedOperationException()
            Files.Source.DIR -> saveContentToDir(jsonElem, fileName)
        }
    }

    fun saveContentToDir(content: String, fileName: String) {
        // Overwrites any existing file; write errors are not caught here.
        File(filesDirPath, fileName).writeText(content)
    }

    /**
     * Outdated when last-modified plus expireAfterAccess is at or before now, and always when the
     * file is missing or an IO error occurs; modified at 1000 ms with a 500 ms window is outdated
     * from 1500 ms on.
     */
    fun isOutdated(source: Files.Source, fileName: String, expireAfterAccess: Duration): Boolean {
        val dataFetchAt = when (source) {
            Files.Source.APP -> throw UnsupportedOperationException()
            Files.Source.DIR -> try {
                val file = File(filesDirPath, fileName)
                if (file.exists()) {
                    file.lastModified()
                } else return true
            } catch (ie: IOException) {
                Timber.tag(FilesImpl::class.simpleName!!)
                    .e("There was an exception while processing file $fileName")
                return true
            }
        }
        return (dataFetchAt + expireAfterAccess.inWholeMilliseconds) <= System.currentTimeMillis()
    }
}
