/*
 * Holds the display settings for one notification element and sizes it from an AppArg. createView
 * copies the argument's name, value, display text, loading message and type into the fields, then
 * picks width and height by type. GIF, IMAGE and VIDEO take their height from relativeHeight,
 * while the rest use MATCH_PARENT or WRAP_CONTENT.
 */
package com.melrarex.lavasdk.internal.notification

import android.app.Activity
import android.os.Parcelable
import android.view.ViewGroup
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.internal.Wrapper
import com.melrarex.lavasdk.internal.core.ErrorMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationView(
    var viewData: String? = null,
    var displayTest: String? = null,
    var hint: String? = null,
    var viewType: AppArgType = AppArgType.UNKNOWN,
    var argName: String? = null,
    var loadingMsg: String? = null,
    var isHidden: Boolean = false,
    var width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    var height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    var argOperationList: MutableMap<ArgDepValue, MutableList<ArgOperation>> = mutableMapOf()
) :
    Parcelable {
    /**
     * Returns 0 when retVal yields null instead of a computed height.
     */
    private fun relativeHeight(activity: Activity): Int {
        // Stores the full screen height and yields a quarter of it
        val height: Int? = Wrapper.retVal(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            val displayMetrics = activity.resources.displayMetrics
            // The full height is written to the field before the quarter is returned, so a call
            // leaves height at screen size until the caller assigns the result.
            this.height = displayMetrics.heightPixels
            return@retVal (this.height / 4f).toInt()
        }, ErrorMode.CATCH_EXCEPTIONS)
        return height ?: 0
    }

    fun createView(
        activity: Activity,
        appArg: AppArg
    ) {
        val argType = appArg.argType
        argName = appArg.argName
        loadingMsg = appArg.loadingMsg
        viewType = argType
        viewData = appArg.argValue
        displayTest = appArg.argDisplayText
        // Any other type, such as UNKNOWN, keeps the width and height already set, which default
        // to MATCH_PARENT.
        when (viewType) {
            AppArgType.GIF -> {
                // For a 2400 px screen this gives 600, replacing the 2400 that relativeHeight
                // stored a moment earlier.
                height = relativeHeight(activity)
                // Width copies the computed height, so a GIF is a square, such as 600 by 600.
                width = height
            }

            AppArgType.IMAGE -> {
                height = relativeHeight(activity)
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            AppArgType.HTML, AppArgType.TEXT -> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            AppArgType.BUTTON -> {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            AppArgType.VIDEO -> {
                height = relativeHeight(activity)
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            else -> Unit
        }
    }
}
