/*
 * Payment-method strings accepted by DiscountType; JvmName fixes the Java facade class name.
 */
@file:JvmName("DiscountTypeKt")

package com.dalnoren.mcclient.MyMadrid.madridistas.signup

const val DISCOUNT_PAY_PAL = "paypal"

const val DISCOUNT_CREDIT_CARD = "tarjeta"

const val DISCOUNT_BANK_ACCOUNT = "domiciliacion"

const val DISCOUNT_AMAZON = "amazon"
