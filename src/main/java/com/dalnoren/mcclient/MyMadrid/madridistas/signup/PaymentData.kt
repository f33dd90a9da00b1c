/*
 * Carries the chosen payment method code plus optional method-specific details.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

data class PaymentData(@PaymentMethod val paymentMethod: Int, val extraData: Any? = null)
