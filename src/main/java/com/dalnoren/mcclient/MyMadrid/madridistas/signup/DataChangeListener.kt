/*
 * Callbacks for signup data changes; each has an empty default body, so implementers override only
 * the ones they need.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import java.util.Date

interface DataChangeListener {

    fun onSubscriptionTypeChanged(subscriptionType: Int) {
    }

    fun onBirthDateChanged(date: Date?) {
    }

    fun onResidenceCountryChanged(country: String?) {
    }

    fun onPaymentDataChanged(paymentData: PaymentData) {
    }
}
