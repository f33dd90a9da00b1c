/*
 * Loads the compact contents of one fixed content type and turns each entry into a StadiumCamera,
 * handing the whole list to the callback at once. The entry title becomes the name and its
 * description the URL. Its hashTag text is parsed as JSON for the home-match, Wi-Fi and
 * competition settings. Each execute first cancels the shared inner load task.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper
import com.dalnoren.mcclient.MyMadrid.utils.tasks.LoadCompactContentsTask
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTask

class StadiumCamerasTask(context: Context) : ParametrizedTask<List<StadiumCamera>> {

    private val loadCompactContentsTask = LoadCompactContentsTask(context, CONTENT_TYPE)

    override fun execute(callback: (List<StadiumCamera>) -> Unit) {
        cancel()
        loadCompactContentsTask.execute { contents ->
            callback.invoke(
                contents.map {
                    // When fromJson gives null, both flags stay null and competitions become
                    // empty, which StadiumCamerasFilter treats as no restriction.
                    val cameraContent = JsonMapper.fromJson(it.hashTag, StadiumCameraContent::class.java)

                    StadiumCamera(
                        it.title ?: "",
                        it.description ?: "",
                        cameraContent?.isHomeMatch,
                        cameraContent?.isWifiRequired,
                        cameraContent?.competitionsIds ?: emptyList()
                    )
                }
            )
        }
    }

    override fun cancel() {
        loadCompactContentsTask.cancel()
    }

    private class StadiumCameraContent(
        @SerializedName("homeMatch") val isHomeMatch: Boolean?,
        @SerializedName("wifiRequired") val isWifiRequired: Boolean?,
        @SerializedName("competitions") val competitionsIds: List<String>?,
    )

    companion object {
        private const val CONTENT_TYPE = "MATCHDAYLIVEVIDEOS"
    }

}
