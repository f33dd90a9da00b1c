/*
 * Limits annotated Int values to SPANISH or ENGLISH; the check is lint-only.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import androidx.annotation.IntDef

@IntDef(value = [SPANISH, ENGLISH])
@Retention(AnnotationRetention.SOURCE)
internal annotation class Language
