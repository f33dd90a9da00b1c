/*
 * Runs one of ten unrelated jobs on a single input, chosen by an integer mode. The jobs decode a
 * bitmap from a file URI, an HTTP URI or bytes, draw an id, read fields, flush changed user
 * metadata or keys, reset an installation, or fetch config. The flush jobs clear a mark under a
 * lock and write outside it.
 */
package app.runner

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.media3.common.util.Assertions
import androidx.media3.session.SimpleBitmapLoader
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.IdGeneratorKt
import app.metadata.MetadataSnapshotHolder
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.google.common.io.ByteStreams
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Callable

/**
 * The input is cast for the chosen mode, and a mismatched type fails with ClassCastException. Any
 * mode outside 0 to 8 reads a ConfigStorageClient.
 */
class LoadTask(private val input: Any?, private val mode: Int) : Callable<Any?> {

    override fun call(): Any? {
        var marked = true
        return when (mode) {
            0 -> kotlin.run {
                val uri = input as Uri
                val supplier = SimpleBitmapLoader.b
                // File URIs are decoded straight from their path. A missing path or an undecodable
                // file throws IllegalArgumentException.
                if ("file" == uri.scheme) {
                    val path = uri.path
                    if (path == null) {
                        throw IllegalArgumentException("Could not read image from file")
                    }
                    val bitmap = BitmapFactory.decodeFile(path)
                    if (bitmap != null) bitmap else {
                        throw IllegalArgumentException(
                            "Could not read image from file"
                        )
                    }
                } else {
                    // Any other scheme is opened as an instrumented URL connection. Only
                    // HttpURLConnection, which includes HTTPS, is handled; anything else throws
                    // UnsupportedOperationException.
                    val conn = FirebasePerfUrlConnection.instrument(
                        URL(
                            uri.toString()
                        ).openConnection()
                    ) as java.net.URLConnection
                    if (conn is HttpURLConnection) {
                        conn.connect()
                        val responseCode: Int = conn.getResponseCode()
                        // Any status other than 200, for example 404, throws IOException.
                        if (responseCode != HttpURLConnection.HTTP_OK) {
                            throw IOException("Invalid response status code: $responseCode")
                        } else {
                            // The whole body is read into memory and then decoded, and use closes
                            // the stream. A null bitmap fails checkArgument with
                            // IllegalArgumentException.
                            conn.getInputStream().use { inputStream ->
                                val data: ByteArray =
                                    ByteStreams.toByteArray(inputStream)
                                val obj =
                                    BitmapFactory.decodeByteArray(data, 0, data.size)
                                Assertions.checkArgument(
                                    obj != null,
                                    "Could not decode image data"
                                )
                                return@run obj
                            }
                        }
                    } else {
                        throw UnsupportedOperationException("Unsupported scheme: " + uri.scheme)
                    }
                }
            }

            // Empty or invalid bytes make BitmapFactory return null, which then fails
            // checkArgument.
            1 -> {
                val data = input as ByteArray
                val supplier = SimpleBitmapLoader.b

                val obj = BitmapFactory.decodeByteArray(data, 0, data.size)
                Assertions.checkArgument(
                    obj != null,
                            "Could not decode image data"
                )
                obj
            }

            // Returns the id that nextId produces under the "next_alarm_manager_id" key.
            2 -> {
                val idG = input as IdGenerator
                IdGeneratorKt.`_access$nextId`(idG.a, "next_alarm_manager_id")
            }

            3 -> {
                val eventhub = input as EventHub
                val companion = EventHub.Companion

                val result = eventhub.k
                result
            }

            // The input is returned unchanged.
            4 -> {
                input
            }

            // This is a take-and-clear under um.g's lock. If the mark is set, the user id is
            // captured and the mark cleared in one step. The write through um.a.i then happens
            // outside the lock, so a second call before another change finds no mark and skips it.
            // Returns null.
            5 -> {
                val um = input as UserMetadata
                var (changed, uid) = Pair(true, null as String?)
                synchronized(um.g) {
                    changed = um.g.isMarked
                    if (changed) {
                        uid = um.userId
                        um.g.set(uid, false)
                    }
                }
                if (changed) {
                    um.a.i(um.c, uid)
                }
                null
            }

            6 -> {
                val msh = input as MetadataSnapshotHolder
                // queuedWrite is cleared before the keys are read.
                msh.queuedWrite.set(null)

                var kvm: MutableMap<String, String?>? = null
                // Holding msh and then the reference's own lock, this copies the keys into an
                // unmodifiable map and clears the mark on the same reference, so each marked
                // change is handed on once. When no mark is set, kvm stays null and the write is
                // skipped.
                synchronized(msh) {
                    val ref = msh.markedKeys
                    marked = ref.isMarked
                    val kvm2 = ref
                    if (marked) {
                        val kvh = kvm2.reference
                        synchronized(kvh) {
                            kvm = Collections.unmodifiableMap(
                                HashMap(
                                    kvh.keys
                                )
                        )
                        }
                        kvm2.set(kvm2.reference, false)
                    } else {
                        kvm = null
                    }
                }
                if (kvm != null) {
                    val metadata = msh.userMetadata
                    val um = metadata as UserMetadata

                    // The copied map is passed on outside both locks.
                    um.a.g(kvm, um.c, msh.isInternal)
                }
                null
            }

            // Drops installations.j under its lock. For a registered installation, it deletes the
            // installation using the stored API key, ID, project ID and refresh token, then saves
            // a copy without a generated ID. If the delete throws, the copy is not saved and the
            // exception leaves call. Returns null.
            7 -> {
                val installations = input as FirebaseInstallations
                val m = FirebaseInstallations.m
                synchronized(installations) {
                    installations.j = null
                }
                val persistedInstallation = installations.c()
                if (persistedInstallation.isRegistered) {
                    val apiKey  = installations.a.options.apiKey
                    val fid = persistedInstallation.firebaseInstallationId
                    val projectID = installations.a.options.projectId
                    val refreshToken = persistedInstallation.refreshToken
                    installations.b.deleteFirebaseInstallation(
                        apiKey,
                        fid,
                        projectID,
                        refreshToken
                    )
                }
                installations.d(persistedInstallation.withNoGeneratedFid())
                null
            }

            8 -> {
                val component = input as RemoteConfigComponent
                component.get("firebase")
            }

            else -> {
                // Every mode value not matched above ends here and returns what the storage client
                // reads.
                val cc = input as ConfigStorageClient
                cc.read()
            }
        }
    }
}
