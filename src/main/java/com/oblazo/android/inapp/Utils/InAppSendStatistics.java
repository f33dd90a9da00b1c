/*
 * Builds the intent that opens HiddenInAppActivity to report an in-app action or close. A
 * caller-supplied action intent can be nested inside it, first tagged with the in-app and the
 * optional action as strings. Any exception while building is logged and gives a null result, so
 * callers must handle null.
 */
package com.oblazo.android.inapp.Utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.inapp.HiddenInAppActivity;
import com.oblazo.android.inapp.models.InApp;
import com.oblazo.android.inapp.models.InAppAction;

public class InAppSendStatistics {
    /**
     * Replaced on every getIntent call with a new Log bound to that call's context, so it always
     * holds the logger of the latest call.
     */
    private static Log log;

    /**
     * Get intent inapp action/close.
     *
     * @param context    application context
     * @param hasSendAct has send act
     * @param sendAct    send act
     * @param type       unused
     * @param inApp      in-app
     * @param inAppAction in-app action
     * @return intent
     */
    public static Intent getIntent(Context context,
                                   boolean hasSendAct,
                                   Intent sendAct,
                                   String type,
                                   InApp inApp,
                                   @Nullable InAppAction inAppAction) {
        Intent intent;
        log = new Log("[IND]InAppSendStatistics", context);
        try {
            //create HiddenInAppActivity intent
            intent = new Intent(context, HiddenInAppActivity.class);
            // The action intent is nested only when it is given and hasSendAct is true; otherwise
            // the result carries just the in-app id.
            if (sendAct != null&& hasSendAct) {
                // Extras are written onto the caller's own sendAct object, so that intent is
                // changed as well as nested.
                sendAct.putExtra("com.oblazo.android.EXTRA_INAPP", inApp.toString());

                if (inAppAction != null) {
                    sendAct.putExtra("StatisticInAppService.EXTRA_ACTION", inAppAction.toString());
                }
                intent.putExtra("StatisticInAppService.EXTRA_INTENT_ACTION", sendAct);
            }
            // The id is read even when no action was nested; a null inApp throws here and takes
            // the catch path, so null is returned.
            intent.putExtra("StatisticInAppService.EXTRA_INAPP_ID", inApp.getInAppId());
            return intent;
        } catch (Exception e) {
            log.e(ErrorUtils.INSTANCE.showError(ErrorCode.GENERAL_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
        }
        return null;
    }
}
