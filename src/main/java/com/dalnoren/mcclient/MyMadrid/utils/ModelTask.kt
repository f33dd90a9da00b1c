/*
 * Fetches a URL off the main thread, parses an HTTP 200 body as JSON into clazz, and passes the
 * result to the callback on the main thread via onPostExecute; a null URL, any other status or any
 * exception delivers null.
 */
package com.dalnoren.mcclient.MyMadrid.utils

import android.os.AsyncTask
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper
import java.net.HttpURLConnection
import java.net.URL

class ModelTask<T>(private val clazz: Class<T>, private val callback: (T?) -> Unit) : AsyncTask<String, Void, T?>() {

    override fun doInBackground(vararg params: String?): T? {
        // Only the first argument is read, so execute must get at least one.
        return params[0]?.let {
            var openConnection: HttpURLConnection? = null
            try {
                openConnection = FirebasePerfUrlConnection.instrument(URL(it).openConnection()) as HttpURLConnection
                if (HttpURLConnection.HTTP_OK == openConnection.responseCode) {
                    val inputStream = openConnection.inputStream
                    inputStream.bufferedReader().use {
                        return JsonMapper.fromJson(it.readText(), clazz)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on the early return from use too.
                openConnection?.disconnect()
            }
            return null
        }
    }

    override fun onPostExecute(result: T?) {
        callback(result)
    }
}
