/*
 * Holds sign-up constants plus helpers that format a date as yyyyMMdd and pick the discount whose
 * tipoPago matches a payment-method code.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanDiscount

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MadridistasServiceUtils {

    const val MINIMUN_FAN_AGE = 18

    const val HTTP_OK = 0

    fun formatDateToMadridistasFormat(date: Date): String {
        return SimpleDateFormat("yyyyMMdd", Locale.US).format(date)
    }

    fun discountForPaymentMethod(paymentMethod: Int?, discounts: List<RegisterPaidFanDiscount>?): Float? {
        // An unknown or null code returns null before the list is searched, and the first matching
        // discount wins.
        val tipoPago = when (paymentMethod) {
            0 -> "paypal"
            2 -> "domiciliacion"
            1 -> "tarjeta"
            else -> return null
        }
        return discounts?.firstOrNull { it.tipoPago == tipoPago }?.descuento
    }
}
