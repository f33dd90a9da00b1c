/*
 * Builds a parcelable notification layout whose argument operations are grouped by the condition
 * under which they apply. buildSilentLayout passes the metadata's startup dependencies to
 * updateStartupDependencies, using the notification data's keys as the presence test. Each
 * dependency's argument is checked against that test and the layout's views, and valid operations
 * are appended under the matching key in argOperationList.
 */
package com.melrarex.lavasdk.internal.notification

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class NotificationLayout(var views: List<NotificationView> = emptyList(),
                                       var type: Type? = null,
                                       var title: String? = null,
                                       val showAlert: Boolean = true,
                                       var argOperationList: MutableMap<ArgDepValue, List<ArgOperation>> = mutableMapOf()
) : Parcelable {

    enum class Type(var id: String) {
        MEDIA("Media"),
        POLL("Poll")
    }

    companion object {
        fun buildSilentLayout(nc: NotificationContext): NotificationLayout {
            val silentLayout = NotificationLayout()
            if (nc.metadata?.startupDependencies.isNullOrEmpty().not()) {
                silentLayout.updateStartupDependencies(nc.metadata.startupDependencies) { key -> nc.data.containsKey(key) }
            }
            return silentLayout
        }
    }

    private fun isArgNameFound(argName: String?, startupDependenciesFun: (String) -> Boolean): Boolean {
        val argNameLow = argName?.lowercase()
        // A missing or empty argument name counts as found, so FOUND or RECEIVED dependencies
        // apply and NOT_FOUND ones are dropped.
        if (argNameLow.isNullOrEmpty()) return true
        // The presence test gets the name in its original case, but views are compared against the
        // lowercased name.
        if (startupDependenciesFun(argName ?: argNameLow)) return true
        for (view in views) {
            if (view.argName.equals(argNameLow)) return true
        }
        return false
    }

    private fun updateStartupDependency(argDependency: ArgDependency?, startupDependenciesFun: (String) -> Boolean) {
        if (argDependency == null) return

        val isArgFound = isArgNameFound(argDependency.argName, startupDependenciesFun)
        // The dependency applies only when its condition on the argument's presence holds
        val depKey: ArgDepValue = when (argDependency.argDepValue) {
            // LAUNCH applies whether or not the argument is present.
            ArgDepValue.LAUNCH -> ArgDepValue.LAUNCH
            ArgDepValue.FOUND, ArgDepValue.RECEIVED -> if (isArgFound) argDependency.argDepValue else null
            ArgDepValue.NOT_FOUND -> if (!isArgFound) argDependency.argDepValue else null
            else -> null
        } ?: return

        val argOperationElements = argOperationList[depKey]?.toMutableList() ?: mutableListOf()
        val defaultArgOperation = ArgOperation(argDependency.argOperation)
        val validArgOperation = defaultArgOperation.updateStartupDependencies(argDependency, views)
        // An invalid operation leaves the stored list unchanged, though the key is still written,
        // possibly with an empty list.
        argOperationList[depKey] = if (validArgOperation) argOperationElements.plus(defaultArgOperation) else argOperationElements
    }

    fun updateStartupDependencies(startupDependencies: List<ArgDependency>?, containsArgName: (String) -> Boolean) {
        if (startupDependencies.isNullOrEmpty()) return
        startupDependencies.forEach { updateStartupDependency(it, containsArgName) }
    }
}
