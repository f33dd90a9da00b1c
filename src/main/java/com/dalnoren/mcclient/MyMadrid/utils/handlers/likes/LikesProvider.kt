package com.dalnoren.mcclient.MyMadrid.utils.handlers.likes

import android.content.Context

import androidx.lifecycle.LiveData

import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.EmptyResponse
import com.microsoft.mdp.sdk.model.favorite.FavoriteContentKeys
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * Process-wide LiveData of the ids of liked content, shared through getInstance.
 */
internal class LikesProvider private constructor(private val context: Context) : LiveData<List<String>>() {
    companion object {

        private var instance: LikesProvider? = null

        fun getInstance(context: Context): LikesProvider {
            if (instance == null) {

                // The application context is held so the singleton keeps no Activity alive.
                instance = LikesProvider(context.applicationContext)

            }
            return instance ?: error("Unknown state")
        }
    }

    private val loadLikesTask = LoadLikesTask(context)

    fun update() {
        // Emptied first, so observers and isLiked report no likes until the reload delivers;
        // execute cancels any earlier load.
        value = emptyList()
        loadLikesTask.execute {
            value = it
        }
    }

    /*
     * Toggles the like state of a content on the server and updates our local like list
     * with the server response.
     */
    fun onContentLiked(idContent: String, likedCallback: LikedCallback) {
        // Snapshot taken before the request decides the operation; both responses apply their
        // change to the current value, keeping any value set meanwhile.
        val likes = value ?: emptyList()
        if (likes.contains(idContent)) {
            // Dislike operation
            DigitalPlatformClient.getInstance().contentsHandler.deleteFavoriteContent(idContent, object :
                ServiceResponseListener<EmptyResponse> {
                override fun onResponse(response: EmptyResponse) {
                    // Removes the id only after the server confirms the delete.
                    value = (value ?: emptyList()) - idContent
                    likedCallback.likedCheckBoxState(false)
                }

                override fun onError(e: DigitalPlatformClientException) {
                    // On failure the checkbox goes back to liked.
                    likedCallback.likedCheckBoxState(true)
                }
            })
        } else {
            DigitalPlatformClient.getInstance().contentsHandler.postFavoriteContent(FavoriteContentKeys().apply {
                setIdContent(idContent)
            }, object :
                ServiceResponseListener<EmptyResponse> {
                override fun onResponse(response: EmptyResponse) {
                    value = (value ?: emptyList()) + idContent
                    likedCallback.likedCheckBoxState(true)
                }

                override fun onError(e: DigitalPlatformClientException) {
                    // On failure the checkbox goes back to not liked.
                    likedCallback.likedCheckBoxState(false)
                }
            })
        }
    }

    /*
     * Check if an idContent is liked or not.
     */
    fun isLiked(idContent: String) = value?.contains(idContent) ?: false
}
