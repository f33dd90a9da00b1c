/*
 * Holds the inputs for a paid-fan fee lookup. They are built from sign-up data with a fresh
 * transaction id and the configured capta code, and isValid reports whether the nullable fields
 * are all set.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler

data class RegisterPaidFanFeeLiveDataParams(val transaction: String, val captaCode: String, val country: String?, val birthDate: String?, val subscriptionType: String?) {

    companion object {
        fun fromSignUpData(data: MadridistasSignUpData): RegisterPaidFanFeeLiveDataParams {

            val transaction = MadridistasServiceTransactionFactory.generateTransaction()
            val captaCode = AppConfigurationHandler.getInstance().madridistasCaptaCode
            val country = data.residenceCountry
            // Birth date is reformatted only when present; a null date stays null, which makes
            // isValid return false.
            val birthDate = data.birthDate?.let {
                MadridistasServiceUtils.formatDateToMadridistasFormat(it)
            }
            val subscriptionType = data.subscriptionType.toString()

            return RegisterPaidFanFeeLiveDataParams(transaction, captaCode, country, birthDate, subscriptionType)
        }
    }

    /**
     * A single missing field among the three makes the params invalid.
     */
    fun isValid(): Boolean {
        return country != null && birthDate != null && subscriptionType != null
    }
}
