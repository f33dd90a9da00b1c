/*
 * Holds the form values gathered during Madridistas sign-up. Birth date, subscription type,
 * residence country and payment data change only through setters that take the calling listener.
 * Each of these setters stores the value and notifies every other registered DataChangeListener.
 * Other fields are plain properties with no notification, and updateWithPayPal fills contact and
 * shipping fields from a PayPal nonce.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.braintreepayments.api.models.PayPalAccountNonce
import com.microsoft.mdp.sdk.model.fan.Fan

import java.util.Date

class MadridistasSignUpData {
    var subscriptionType: Int = 1
        private set
    var paymentData: PaymentData? = null
        private set
    var madridistaID: String? = null
    var gender: Int? = null
    var birthDate: Date? = null
        private set
    var name: String? = null
    var surname: String? = null
    var documentNumber: String? = null
    var address: String? = null
    var state: String? = null
    var city: String? = null
    var residenceCountry: String? = null
        private set
    var shipmentCountry: String? = null
    var postalCode: String? = null
    var sendDataToThirds: Boolean = false
    var sendInfoData: Boolean = false
    var contactEmail: String? = null
    var phoneNumber: String? = null

    /**
     * Notification follows registration order, and addDataChangeListener skips a listener that is
     * already present by equality.
     */
    private val dataChangeListeners = mutableListOf<DataChangeListener>()

    fun setBirthDate(caller: DataChangeListener, date: Date?) {
        birthDate = date
        // The identity check skips only the calling instance; a listener that is merely equal to
        // it is still notified.
        dataChangeListeners.filter { it !== caller }.forEach { it.onBirthDateChanged(date) }
    }

    fun setSubscriptionType(caller: DataChangeListener, type: Int) {
        subscriptionType = type
        dataChangeListeners.filter { it !== caller }.forEach { it.onSubscriptionTypeChanged(type) }
    }

    fun setResidenceCountry(caller: DataChangeListener, country: String?) {
        residenceCountry= country
        dataChangeListeners.filter { it !== caller }.forEach { it.onResidenceCountryChanged(country) }
    }

    fun setPaymentData(caller: DataChangeListener, paymentData: PaymentData) {
        this.paymentData = paymentData
        dataChangeListeners.filter { it !== caller }.forEach { it.onPaymentDataChanged(paymentData) }
    }

    fun addDataChangeListener(dataChangeListener: DataChangeListener) {
        if (!dataChangeListeners.contains(dataChangeListener)) {
            dataChangeListeners.add(dataChangeListener)
        }
    }

    fun updateWithFan(fan: Fan) {

    }

    /**
     * Fields the nonce lacks are overwritten with null, and paymentData is assigned directly, so
     * no listener hears of this change.
     */
    fun updateWithPayPal(data: PayPalAccountNonce) {
        this.name = data.firstName
        this.surname = data.lastName
        this.phoneNumber = data.phone
        this.shipmentCountry = data.shippingAddress?.countryCodeAlpha2
        this.address = getFullAddress(data)
        this.postalCode = data.shippingAddress?.postalCode
        this.state = data.shippingAddress?.region
        this.city = data.shippingAddress?.locality
        this.paymentData = PaymentData(0)
    }

    /**
     * For example, street "Calle 1" and extended "Piso 2" give "Calle 1 Piso 2"; a missing street
     * gives null even when the extended part exists.
     */
    private fun getFullAddress(data: PayPalAccountNonce): String? {
        val streetAddress = data.shippingAddress?.streetAddress
        val extendedAddress = data.shippingAddress?.extendedAddress

        if (streetAddress == null) {
            return null
        } else if (extendedAddress != null) {
            return "$streetAddress $extendedAddress"
        } else {
            return streetAddress
        }
    }
}
