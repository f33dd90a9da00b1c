/*
 * Defines a source-only annotation that lint uses to limit annotated strings to the two
 * single-letter flag constants.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import androidx.annotation.StringDef

@StringDef(YES, NO)
@Retention(AnnotationRetention.SOURCE)
annotation class VerboseBoolean

const val YES = "S"
const val NO = "N"
