/*
 * Decides when to show the explicit acceptance dialog and stores its state in private shared
 * preferences: an enabled flag, the last shown time and a show count. showIfNeeded refuses while
 * the dialog is disabled or within a day of the last showing. Otherwise it shows the dialog,
 * increments the count, records the time and disables further showings on the fifth.
 * clearCachedData restores the defaults. One instance is kept, built from the first context passed
 * to getInstance.
 */
package com.dalnoren.mcclient.MyMadrid.base

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.ExplicitAcceptanceDialog
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import java.util.Date

class ExplicitAcceptanceDialogPresenter private constructor(context: Context) {

    companion object {

        private const val PREFERENCES_NAME = "preferences:gdpr_dialog"
        private const val ONE_DAY_IN_MILLIS = 86_400_000

        private const val GDPR_DIALOG_SHOW_LIMIT = 5

        private const val GDPR_DIALOG_SHOW_ENABLED = "gdpr_dialog:show_enabled"
        private const val GDPR_DIALOG_LAST_SHOWN_TIME = "gdpr_dialog:last_show"
        private const val GDPR_DIALOG_TIMES_SHOWN = "gdpr_dialog:times_shown"


        private fun hasPassedAtLeastOneDay(date: Date): Boolean {
            // Strictly more than 86,400,000 ms must have elapsed, so exactly one day later still
            // counts as too soon.
            return (System.currentTimeMillis() - date.time) > ONE_DAY_IN_MILLIS
        }

        private var instance: ExplicitAcceptanceDialogPresenter? = null

        fun getInstance(context: Context): ExplicitAcceptanceDialogPresenter {
            if (instance == null) {
                instance = ExplicitAcceptanceDialogPresenter(context)
            }

            return instance ?: throw IllegalStateException("Unknown state")
        }
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Defaults to true when nothing has been stored, so the dialog can be shown until something
     * disables it.
     */
    var canShowDialog: Boolean
        get() = preferences.getBoolean(GDPR_DIALOG_SHOW_ENABLED, true)
        set(value) = preferences.edit().putBoolean(GDPR_DIALOG_SHOW_ENABLED, value).apply()

    private var lastShownTime: Date?
        get() = preferences.getLong(GDPR_DIALOG_LAST_SHOWN_TIME, -1).let {
            // The stored value -1 marks that the dialog was never shown and maps to null.
            if (it == -1L) {
                return@let null
            }

            return@let Date(it)
        }
        set(value) = preferences.edit().putLong(GDPR_DIALOG_LAST_SHOWN_TIME, value?.time ?: -1).apply()

    private var timesShown: Int
        get() = preferences.getInt(GDPR_DIALOG_TIMES_SHOWN, 0)
        set(value) = preferences.edit().putInt(GDPR_DIALOG_TIMES_SHOWN, value).apply()

    fun showIfNeeded(context: FragmentActivity, onDismiss: RealMadridDialogContainerView.DialogDismissListener): Boolean {
        val lastShownTime = this.lastShownTime

        if (!canShowDialog || (lastShownTime != null && !hasPassedAtLeastOneDay(lastShownTime))) {
            return false
        }

        ExplicitAcceptanceDialog().apply {
            setOnDismissListener(onDismiss)
            DialogFragmentStateHandler.getInstance().showDialog(context, this)
        }

        // Example: after the fifth showing, timesShown is 5, which equals the limit. canShowDialog
        // then turns false, and later calls return false.
        timesShown++
        this.lastShownTime = Date()

        if (timesShown == GDPR_DIALOG_SHOW_LIMIT) {
            canShowDialog = false
        }

        return true
    }

    fun clearCachedData() {
        with(preferences.edit()) {
            canShowDialog = true
            lastShownTime = null
            timesShown = 0

            apply()
        }
    }
}
