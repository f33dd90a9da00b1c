package com.dalnoren.mcclient.MyMadrid.utils.handlers

import android.content.Context
import androidx.lifecycle.LiveData
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.apps.Menu
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * The app's menu items, as one app-wide LiveData holding the last list the platform answered
 * (null before the first answer and after a failed request). A list already loaded is answered
 * without asking the platform again, until clearData or init drops it.
 */
object MenuItemsHandler : LiveData<List<Menu>>() {

    @JvmStatic
    fun getInstance(): MenuItemsHandler = this

    /**
     * Drops the menus of an earlier session, so the first fetch asks the platform.
     */
    @JvmStatic
    fun init() {
        clearData()
    }

    @JvmStatic
    fun clearData() {
        value = null
    }

    /**
     * The callback gets the menus, or null when the request failed; observers get the same.
     */
    fun fetchMenuItems(context: Context, callback: (List<Menu>?) -> Unit): Cancelable? =
        getMenuItems(context, context.country, context.language, object : ServiceResponseListener<ArrayList<Menu>> {
            override fun onResponse(response: ArrayList<Menu>) {
                callback(response)
            }

            override fun onError(exception: DigitalPlatformClientException) {
                callback(null)
            }
        })

    @JvmStatic
    fun getMenuItems(
        context: Context,
        country: String,
        language: String,
        listener: ServiceResponseListener<ArrayList<Menu>>
    ): Cancelable? {
        value?.let {
            listener.onResponse(ArrayList(it))
            return null
        }
        return MdpCancelable(
            DigitalPlatformClient.getInstance().appsHandler.getMenu(
                country,
                language,
                object : ServiceResponseListener<List<Menu>> {
                    override fun onResponse(response: List<Menu>) {
                        // setValue requires the main thread, where the platform answers.
                        value = response
                        listener.onResponse(ArrayList(response))
                    }

                    override fun onError(exception: DigitalPlatformClientException) {
                        value = null
                        listener.onError(exception)
                    }
                }
            )
        )
    }
}
