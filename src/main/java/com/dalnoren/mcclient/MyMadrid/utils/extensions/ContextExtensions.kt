/*
 * Adds shortcuts on Context and Activity for resource lookups, unit conversion, app settings,
 * dialogs, mail intents, status bar colour, and finding navigation or permission helpers. Most
 * members are one-line delegations to Android resources or to the app's configuration, language,
 * settings and permission handlers. The sport checks all derive from one numeric sport type, and
 * the navigation and permission finders only succeed when the context itself implements the
 * matching owner interface.
 */
package com.dalnoren.mcclient.MyMadrid.utils.extensions

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandlerOwner
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandlerOwner
import com.dalnoren.mcclient.MyMadrid.permissions.Permission
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionGroup
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionsHandler
import com.dalnoren.mcclient.MyMadrid.permissions.RationalePermissionDisplay
import com.dalnoren.mcclient.MyMadrid.permissions.RationalePermissionDisplayOwner
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.animations.STATUS_BAR_COLOR
import java.util.Locale

/**
 * Looks up a string resource id by its entry name in this app's package; Android returns 0 when no
 * such resource exists.
 */
fun Context.getStringResource(name:String):Int {
    return resources.getIdentifier(name, "string", packageName)
}

/**
 * Converts dp to pixels and truncates: 3 dp at density 1.5 gives 4.5, which becomes 4.
 */
fun Context.dip(dp: Int) = (dp * resources.displayMetrics.density).toInt()
fun Context.dip(dp: Float) = (dp * resources.displayMetrics.density).toInt()

fun Context.integer(res: Int): Int = resources.getInteger(res)

fun Context.color(res: Int) =  ContextCompat.getColor(this, res)

fun Context.dimen(res: Int) =  resources.getDimensionPixelSize(res)

fun Context.drawable(res: Int): Drawable? = ContextCompat.getDrawable(this, res)

val Context.teamId: String
    get() = AppConfigurationHandler.getInstance().getTeamId(this)

val Context.language: String
    get() = LanguageUtils.getLanguage(this)

/**
 * Keeps the first two hyphen-separated parts and upper-cases the second, so "es-es" becomes
 * "es-ES". A language without a hyphen throws on array[1], and parts after the second are dropped.
 */
val Context.languageUpper: String
    get() {
        val array = language.split("-")
        return array[0] + "-" + array[1].uppercase(Locale.ROOT)
    }

val Context.country: String
    get() = LanguageUtils.getCountry(this)

val Context.sportType: Int
    get() = SettingsHandler.getSportType(this)

val Context.sportTypeForOpta: Int
    get() = SettingsHandler.getSportTypeForOpta(this)

/**
 * The three sport checks compare the same sport type with 1, 2 and 3; any other value makes all
 * three false.
 */
val Context.isFootball: Boolean
    get() = sportType == 1

val Context.isBasket: Boolean
    get() = sportType == 2

val Context.isWomenFootball: Boolean
    get() = sportType == 3

/**
 * A null list from the configuration becomes an empty list, so callers never see null.
 */
val Context.classificationCompetitions: List<String>
    get() = AppConfigurationHandler.getInstance().getClassificationCompetitions(this) ?: emptyList()

val Context.calendarCompetitions: List<String>
    get() = AppConfigurationHandler.getInstance().getCalendarCompetitions(this) ?: emptyList()

val Context.isRtl: Boolean
    get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

val Context.isNotRtl: Boolean
    get() = !isRtl

val Context.isTablet: Boolean
    get() = Utils.isTablet(this)

val Context.isNotTablet: Boolean
    get() = !isTablet

val Context.clientId: String
    get() = if (isTablet) "YOUR_TABLET_CLIENT_ID" else "YOUR_MOBILE_CLIENT_ID"

/**
 * The dialog is already shown on return, and the caller must keep it to dismiss it later.
 */
fun Context.showLoadingDialog(message: String, cancelable: Boolean = true): Dialog {
    val dialog = ProgressDialog(this)
    dialog.setMessage(message)
    dialog.setCancelable(cancelable)
    dialog.show()
    return dialog
}

/**
 * Passing 0 as the flags means no filtering of the matching activities; true means at least one
 * activity can handle the intent.
 */
fun Context.canOpenIntent(intent: Intent): Boolean {
    val packageManager = packageManager
    val activities = packageManager.queryIntentActivities(intent, 0)
    return activities.isNotEmpty()
}

fun Context.mailTo(email: String, subject: String? = null, stream: Uri? = null) {
    // The ACTION_SENDTO action with mailto data limits the choice to mail apps. The subject extra
    // is set even when it is null, and the attachment is added only when a stream is given.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        if(stream!=null)putExtra(Intent.EXTRA_STREAM, stream)
    }
    // When no app can handle the intent, the method does nothing, so there is no
    // ActivityNotFoundException and no feedback.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

fun Activity.setStatusBarColor(color: Int, animated: Boolean = true) {
    // The ArgbEvaluator interpolates each colour channel separately; without it, the integers
    // would be interpolated as plain numbers and pass through unrelated colours.
    if (animated) ObjectAnimator.ofInt(this, STATUS_BAR_COLOR, window.statusBarColor, color).run {
        setEvaluator(ArgbEvaluator())
        start()
    } else window.statusBarColor = color
}

val Context.baseLanguage: String get() = LanguageUtils.getBaseLanguage(this)

/**
 * Only the basket sport type gets the basket colour, and every other type, including women's
 * football, uses the football colour.
 */
val Context.sportColor: Int get() = if (isBasket) color(R.color.basketMainColor) else color(R.color.footballMainColor)

/**
 * The scaled density includes the user's font-size setting, unlike dip.
 */
fun Context.sp(value: Int): Float = value * resources.displayMetrics.scaledDensity

fun Context.sp(value: Float): Float = value * resources.displayMetrics.scaledDensity

/**
 * The safe cast checks only this exact context, so a ContextWrapper around an owner yields null.
 */
fun Context.findNavigationHandler(): NavigationHandler? = (this as? NavigationHandlerOwner)?.navigationHandler

fun Context.findFragmentNavigationHandler(): FragmentNavigationHandler? = (this as? FragmentNavigationHandlerOwner)?.navigationHandler

fun Context.findRationalePermissionDisplay(): RationalePermissionDisplay? = (this as? RationalePermissionDisplayOwner)?.rationalePermissionDisplay

fun Context.isPermissionGranted(permission: Permission): Boolean = PermissionsHandler.isGranted(this, permission.id)

fun Context.isPermissionGroupGranted(group: PermissionGroup): Boolean = PermissionsHandler.areGranted(this, group.permissionsIds)
