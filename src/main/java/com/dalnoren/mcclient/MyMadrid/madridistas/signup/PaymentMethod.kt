/*
 * Defines the integer payment method codes and their marker annotation.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

@Retention(AnnotationRetention.SOURCE)
annotation class PaymentMethod

 const val METHOD_PAY_PAL = 0
 const val METHOD_CREDIT_CARD = 1
 const val METHOD_BANK_ACCOUNT = 2
