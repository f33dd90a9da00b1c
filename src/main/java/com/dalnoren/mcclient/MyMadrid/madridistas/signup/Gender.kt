/*
 * Limits annotated Strings to GENDER_MALE or GENDER_FEMALE; the check is lint-only.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import androidx.annotation.StringDef

@StringDef(value = [GENDER_MALE, GENDER_FEMALE])
@Retention(AnnotationRetention.SOURCE)
internal annotation class Gender
