/*
 * Converts gender values between stored strings, the GenderType values and display string
 * resources.
 */
@file:JvmName("GenderTypeKt")

package com.dalnoren.mcclient.MyMadrid.shared.model

import androidx.annotation.StringRes
import com.dalnoren.mcclient.MyMadrid.R

const val GENDER_MALE = "male"
const val GENDER_FEMALE = "female"

/**
 * Any other string, including an empty one or a different casing, maps to MALE, so passing it back
 * through toGenderString gives "male".
 */
fun String.toGender(): GenderType {
    return when (this) {
        GENDER_MALE -> GenderType.MALE
        GENDER_FEMALE -> GenderType.FEMALE
        else -> GenderType.MALE
    }
}

fun GenderType.toGenderString(): String {
    return when (this) {
        GenderType.MALE -> GENDER_MALE
        GenderType.FEMALE -> GENDER_FEMALE
    }
}

@StringRes
fun GenderType.toStringRes(): Int {
    return when (this) {
        GenderType.MALE -> R.string.gender_type_male
        GenderType.FEMALE -> R.string.gender_type_female
    }
}
