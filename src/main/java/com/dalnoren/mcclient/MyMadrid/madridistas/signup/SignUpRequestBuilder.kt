/*
 * Turns MadridistasSignUpData into a RegisterPaidFanRequest for the paid-fan registration call.
 * buildSignUpRequest fills the common fields and converts booleans, gender, language and payment
 * method into the short codes the request carries. The PayPal and bank-account variants start from
 * that base request and copy in their extra fields, so all three share the same base values. The
 * caller supplies the transaction id and the fee.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanRequest

internal object SignUpRequestBuilder {


    /**
     * Takes the user id from AuthDataStore and reformats birth date only when it is set. Positions
     * passed as null are left unfilled by this builder, and amount is passed by name after the
     * long positional list.
     */
    fun buildSignUpRequest(context: Context, transaction: String, data: MadridistasSignUpData, fee: Float): RegisterPaidFanRequest {

        val id = AuthDataStore.getUserId(context)
        val name = data.name
        val firstSurname = data.surname
        val phoneNumber = data.phoneNumber
        val contactEmail = data.contactEmail
        val gender: String? = buildGender("female")
        val shipmentCountry = data.shipmentCountry
        val residenceCountry = data.residenceCountry
        val language: String = buildLanguage(context, data.residenceCountry)
        val sendDataToThirds: String = data.sendDataToThirds.toVerboseBoolean()
        val sendInfoData: String = data.sendInfoData.toVerboseBoolean()
        val documentNumber = data.documentNumber
        val address = data.address
        val postalCode = data.postalCode
        val city = data.city
        val state = data.state
        val paymentType: String? = buildPaymentType(data.paymentData)
        val captaCode = AppConfigurationHandler.getInstance().madridistasCaptaCode
        val birthDate = data.birthDate?.let { MadridistasServiceUtils.formatDateToMadridistasFormat(it) }
        val subscriptionType = data.subscriptionType.toString()

        return RegisterPaidFanRequest(transaction, name, firstSurname, phoneNumber, null, contactEmail,
                gender, shipmentCountry,residenceCountry, language, sendDataToThirds, sendInfoData, documentNumber,
                address, postalCode, city, state, paymentType, id, null, null, null, null, null, null, null, null, captaCode,
                birthDate, subscriptionType, amount = fee)
    }

    /**
     * Only the PayPal token is added; every other field keeps the value buildSignUpRequest gave
     * it.
     */
    fun buildPayPalSignUpRequest(context: Context, transaction: String, data: MadridistasSignUpData, fee: Float, paypalNonce: String): RegisterPaidFanRequest {
        return buildSignUpRequest(context, transaction, data, fee).copy(paypalToken = paypalNonce)
    }

    fun buildBankAccountSignUpRequest(context: Context, transaction: String, data: MadridistasSignUpData, fee: Float): RegisterPaidFanRequest {
        val signUpRequest = buildSignUpRequest(context, transaction, data, fee)
        // The extra payment data is used only if it is a BankAccountData; otherwise every holder
        // and account field below is null in the copy.
        val bankAccountData: BankAccountData? = data.paymentData?.extraData as? BankAccountData
        val holderDocumentNumber = bankAccountData?.holderDocumentNumber
        val holdername = bankAccountData?.holderName
        // Surname and second name are joined with one space, e.g. "A" and "B" give "A B".
        val holderSurname = bankAccountData?.let { it.holderSurname + " " + it.holderSecondName }
        val bankEntity = bankAccountData?.bank
        val branchOffice = bankAccountData?.office
        val checkDigit = bankAccountData?.cd
        val accountNumber = bankAccountData?.account

        return signUpRequest.copy(holderDocumentNumber = holderDocumentNumber, holderName = holdername,
                holderSurname =  holderSurname, bankEntity  = bankEntity, branchOfficeCode = branchOffice,
                checkDigit = checkDigit, accountNumber = accountNumber)
    }

    /**
     * Any value other than the two listed, null included, yields null, so the request then carries
     * no gender.
     */
    private fun buildGender(gender: String?): String? {
        return when (gender) {
            "male" -> "H"
            "female" -> "M"
            else -> null
        }
    }

    /**
     * Returns "2" when residence is "ES" or the device language equals "es-es", else "1". For
     * example, residence "FR" with "es-es" still gives "2", while a null residence with "en-gb"
     * gives "1".
     */
    private fun buildLanguage(context: Context, countryOfResidence: String?): String {
        return if (countryOfResidence == "ES" || (context.language == "es-es"))
            "2" else "1"
    }

    // Payment methods: 0 = PayPal, 1 = card, 2 = bank account
    private fun buildPaymentType(paymentData: PaymentData?): String? {
        // A null paymentData or an unlisted method gives a null payment type.
        return when (paymentData?.paymentMethod) {
            0 -> "P"
            1 -> "T"
            2 -> "D"
            else -> null
        }
    }

    /**
     * Used for the sendDataToThirds and sendInfoData flags: true gives "S", false gives "N".
     */
    private fun Boolean.toVerboseBoolean(): String {
        return if (this) "S" else "N"
    }
}
