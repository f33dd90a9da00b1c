package com.oblazo.android.inapp.callbacks

import android.content.Context
import android.util.Log

import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.models.ErrorMessage
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.inapp.models.InAppApplication

import org.json.JSONObject

abstract class InAppApplicationCallback (val context: Context, val TAG: String): BaseCallback() {
    override fun onSuccess(json: JSONObject?) {
        val inAppApplication = InAppApplication(context, json, false)
        if (inAppApplication.enabled){
            // The cache is updated only when in-apps are enabled. The result is the number of
            // cached rows deleted.
            val numOfInAppsDeleted = inAppApplication.updateCache()
            //delete old inapps from database
            if (numOfInAppsDeleted > 0) Log.d(TAG,"Deleted $numOfInAppsDeleted inapp cache from database")

            // This calls the abstract overload, chosen by the InAppApplication argument type, not
            // this method again.
            onSuccess(inAppApplication)
        } else {
            //inapps are disabled on dashboard or this application doesn't support inapps
            val error = ErrorModel(
                ErrorCode.IN_APP_NOT_ENABLED,
                ErrorMessage.IN_APP_NOT_ENABLED,
                null)
            onFail(error)
        }
    }

    abstract fun onSuccess (inAppApplication: InAppApplication)
    /**
     * The default does nothing, so a not-enabled error is dropped unless a subclass overrides
     * this.
     */
    override fun onFail(errorModel: ErrorModel?) {
        //override if you want to do an action to the fail of the inapp petition
    }
}
