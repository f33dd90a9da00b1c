package com.melrarex.lavasdk

import android.app.Application
import com.melrarex.lavasdk.internal.SdkNoop
import com.melrarex.lavasdk.internal.Wrapper
import app.lava.LavaInitLambda

/**
 * Java callers of init get overloads that drop trailing defaults only: consentListener, then
 * pIConsentFlag, then logLevel. sdkErrorReportingLevel has no default, so it must always be
 * passed.
 */
object Lava {

    /**
     * This is non-null from the start because it holds SdkNoop until reassigned, so reads of this
     * static field never see null.
     */
    @JvmField
    var instance: LavaApi = SdkNoop

    /**
     * Initialize the Lava SDK.
     *
     * @param application : Pass the application instance
     * @param appKey : Application key of the Lava sdk user
     * @param clientId : ClientId of the Lava sdk user
     * @param smallIcon : Small icon used to display notifications
     * @param logLevel : Log level of the SDK activities
     * @param sdkErrorReportingLevel : Level of the SDK errors to report
     * @param pIConsentFlag: set permission information
     * @param consentListener: listen for consent and permission information
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmOverloads
    fun init(
        application: Application,
        appKey: String,
        clientId: String,
        smallIcon: String,
        logLevel: LavaLogLevel = LavaLogLevel.WARN,
        sdkErrorReportingLevel: LavaLogLevel?,
        pIConsentFlag: Set<LavaPIConsentFlag>? = null,
        consentListener: ConsentListener? = null,
    ): LavaApi? = Wrapper.retVal(
        emptySet(),
        ignoreConsent = false,
        code = LavaInitLambda(
            application,
            appKey,
            clientId,
            smallIcon,
            logLevel,
            sdkErrorReportingLevel,
            pIConsentFlag,
            consentListener
        ),
        contextName = "Lava mobile SDK initialized",
    ) as LavaApi?

}
