package com.oblazo.android.inapp.Utils

import android.content.Context
import com.oblazo.android.commons.utils.Utils
import com.oblazo.android.inapp.api.InAppClient
import com.oblazo.android.inapp.api.request.EventInAppRequest
import com.oblazo.android.inapp.api.request.InAppFormRequest
import com.oblazo.android.inapp.models.InApp
import org.json.JSONObject
import java.util.UUID

internal object EventUtils {

    /**
     * Function to generate a random unique ID.
     * @return [String] with the ID.
     */
    fun generateId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Sending of InApp event click call to the service.
     * @param context Application context.
     * @param inApp The related message of the event.
     */
    fun sendEventClick(context: Context, inApp: InApp?) {
        // A null message sends nothing and reports nothing to the caller.
        if (inApp != null) {
            val request = EventInAppRequest(context).apply {
                this.inAppId = inApp.inAppId
                val actionId: Int? = if (inApp.properties?.action != null) inApp.properties.action?.actionId else null
                // Only a present, non-negative action id is sent; otherwise the request keeps its
                // own actionId value.
                if (actionId != null && actionId >= 0) {
                    this.actionId = actionId
                }
                this.version = inApp.version
            }
            InAppClient.postEventClickRequest(request)
        }
    }

    /**
     * Sending of InApp form call to the service.
     * @param context Application context.
     * @param inApp The related message of the event.
     */
    fun sendEventForm(context: Context, inApp: InApp?, jsonForm: JSONObject?) {
        if (inApp != null) {
            val request = InAppFormRequest(context, inApp, jsonForm)
            InAppClient.postEventForm(request)
        }
    }

    /**
     * Sending of InApp form values to the customer fields, if the customer module is present.
     * @param context Application context.
     * @param json JSon with the form fields of the event.
     */
    fun sendEventFormToCustomer(context: Context, json: JSONObject) {
        // The customer module is optional, so it is looked up by class name; if either class is
        // absent, the form values are dropped silently.
        val classOblazo = Utils.isImplementedClass("com.oblazo.android.Oblazo")
        val customerCallbackClass = Utils.isImplementedClass("com.oblazo.android.customer.callbacks.CustomerCallback")
        if(classOblazo != null && customerCallbackClass != null){
            try {
                val method = classOblazo.getDeclaredMethod(
                    "assignOrUpdateValueToCustomerFields",
                    Context::class.java,
                    JSONObject::class.java,
                    customerCallbackClass,
                )
                // The receiver is the Kotlin object singleton of Oblazo; the callback is null,
                // so the outcome is never reported back.
                method.invoke(classOblazo.kotlin.objectInstance, context, json, null)
            } catch (e: Exception) {
                // Reflection or invocation failures are only logged, never rethrown to the caller.
                e.printStackTrace()
            }
        }
    }

    /**
     * Sending of InApp event print call to the service.
     * @param context Application context.
     * @param inApp The related message of the event.
     */
    fun sendEventPrint(context: Context, inApp: InApp) {
        // Print events carry only id and version, never an action id.
        val request = EventInAppRequest(context).apply {
            this.inAppId = inApp.inAppId
            this.version = inApp.version
        }
        InAppClient.postEventPrintRequest(request)
    }
}
