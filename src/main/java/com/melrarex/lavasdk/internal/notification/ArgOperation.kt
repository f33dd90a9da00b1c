/*
 * Holds one notification operation's state (target URL, view type and analytics action, category
 * and params) and updates it from an ArgDependency at startup, dispatching on operation to copy
 * analytics data, hide a matching view or set the view target.
 */
package com.melrarex.lavasdk.internal.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class ArgOperation(
    var operation: ArgDepOperation,
    var url: String? = null,
    var viewType: AppArgType = AppArgType.UNKNOWN,
    var action: String? = null,
    var category: String? = null,
    var loadingMsg: String? = null,
    var params: Map<String, String> = emptyMap()
) : Parcelable {
    override fun toString(): String {
        return "ArgOperation(operation=$operation, url=$url, viewType=$viewType, action=$action, category=$category, loadingMsg=$loadingMsg, params=${params.toString()})"
    }

    /**
     * A type containing "video" wins over "image", so "image/video" gives VIDEO; any other
     * non-null text gives TEXT and null gives UNKNOWN.
     */
    fun getContentViewType(type: String?): AppArgType {
        return type?.let {
            val t = it.lowercase(Locale.getDefault())
            when {
                t.contains("video") -> AppArgType.VIDEO
                t.contains("image") -> AppArgType.IMAGE
                else -> AppArgType.TEXT
            }
        } ?: AppArgType.UNKNOWN
    }

    /**
     * Without argData, the previous action, category and params stay in place.
     */
    fun setAnalyticsDetails(dependency: ArgDependency) {
        dependency.argData?.let { data ->
            action = data.action
            category = data.category
            params = data.params
        }
    }

    /**
     * The result is false for a null dependency and for any operation other than ANALYTICS, HIDE
     * or VIEW.
     */
    fun updateStartupDependencies(dependency: ArgDependency?, views: List<NotificationView>?): Boolean {
        dependency ?: return false

        return when (operation) {
            ArgDepOperation.ANALYTICS -> {
                setAnalyticsDetails(dependency)
                true
            }
            ArgDepOperation.HIDE -> {
                // A missing view list still counts as handled.
                views ?: return true
                // Only the first view whose name matches, ignoring case, is hidden, because the
                // return exits the whole function.
                views.forEach { view ->
                    if (dependency.argData?.argName.equals(view.argName, ignoreCase = true)) {
                        view.isHidden = true
                        return true
                    }
                }
                false
            }
            ArgDepOperation.VIEW -> {
                // VIEW returns true even when argData is null and url and viewType stay unchanged.
                dependency.argData?.let { data ->
                    url = data.url
                    viewType = data.type
                }
                true
            }
            else -> false
        }
    }
}
