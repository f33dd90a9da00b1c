// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.paidfan

data class RegisterPaidFanClientTokenRequest(val transaction: String?)

data class RegisterPaidFanFormRequest(val transaction: String?)

data class RegisterPaidFanFeeRequest(
    val transaction: String?,
    val captaCode: String?,
    val birthDate: String?,
    val country: String?,
    val subscriptionType: String?
)

data class RegisterPaidFanRequest(
    val transaction: String?,
    val name: String?,
    val firstSurname: String?,
    val phoneNumber: String?,
    val secondSurname: String?,
    val contactEmail: String?,
    val gender: String?,
    val shipmentCountry: String?,
    val residenceCountry: String?,
    val language: String?,
    val sendDataToThirds: String?,
    val sendInfoData: String?,
    val documentNumber: String?,
    val address: String?,
    val postalCode: String?,
    val city: String?,
    val state: String?,
    val paymentType: String?,
    val idUser: String?,
    val paypalToken: String?,
    val holderDocumentNumber: String?,
    val holderName: String?,
    val holderSurname: String?,
    val bankEntity: String?,
    val branchOfficeCode: String?,
    val checkDigit: String?,
    val accountNumber: String?,
    val captaCode: String?,
    val birthDate: String?,
    val subscriptionType: String?,
    val amount: Float? = null
)
