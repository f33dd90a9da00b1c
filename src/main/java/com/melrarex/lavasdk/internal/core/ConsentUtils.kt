/*
 * Checks the app's stored consent flags against what an operation requires and builds the matching
 * error message.
 */
package com.melrarex.lavasdk.internal.core

import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.internal.SPManager

internal object ConsentUtils {

    private const val CONSENT_REQUIRED = "This operation requires %s consent to be enabled."

    fun consentErrorMessage(requiredConsentFlags: Set<LavaPIConsentFlag>): String {
        // Flags are joined with ", ", so {A, B} becomes "This operation requires A, B consent to
        // be enabled."
        val consentListString = requiredConsentFlags.map { it.toString() }.joinToString { it }
        return CONSENT_REQUIRED.format(consentListString)
    }
    fun hasConsentFlags(requiredConsentFlags: Set<LavaPIConsentFlag>): Boolean {
        if (requiredConsentFlags.isEmpty()) return true
        val currentConsent: Set<LavaPIConsentFlag>? = SPManager.getInstance()?.activePIConsentFlags
        // A missing SPManager instance or null active flags counts as no consent.
        return currentConsent?.containsAll(requiredConsentFlags) ?: false
    }


    fun strictlyNecessaryError() = Throwable(consentErrorMessage(setOf(LavaPIConsentFlag.StrictlyNecessary)))

    fun validateStrictlyNecessaryConsent(consentFlags: Set<LavaPIConsentFlag>): Boolean {
        // An empty set passes, as does any set containing StrictlyNecessary.
        return consentFlags.isEmpty() || consentFlags.contains(LavaPIConsentFlag.StrictlyNecessary)
    }

}
