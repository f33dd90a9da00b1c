/*
 * Defines integer constants 1 to 3 and a source-only annotation that lint uses to limit annotated
 * Ints to them.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import androidx.annotation.IntDef

@IntDef(BASIC, SPECIAL, MAGAZINE)
@Retention(AnnotationRetention.SOURCE)
annotation class SubscriptionType

const val BASIC = 1
const val SPECIAL = 2
const val MAGAZINE = 3
