/*
 * Limits annotated String values to the four discount constants in DiscountTypeKt; the check is
 * lint-only.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import androidx.annotation.StringDef

@StringDef(DISCOUNT_PAY_PAL, DISCOUNT_CREDIT_CARD, DISCOUNT_BANK_ACCOUNT, DISCOUNT_AMAZON)
@Retention(AnnotationRetention.SOURCE)
internal annotation class DiscountType
