/*
 * Single-letter codes for each payment type, visible to Java as PaymentTypeKt.
 */
@file:JvmName("PaymentTypeKt")

package com.dalnoren.mcclient.MyMadrid.madridistas.signup

const val TYPE_CREDIT_CARD = "T"
const val TYPE_BANK_ACCOUNT = "D"
const val TYPE_PAY_PAL = "P"
