/*
 * Turns the size name in AdServerParams into an AdSize for the ads SDK.
 */
@file:JvmName("AdServerParamsKt")

package com.dalnoren.mcclient.MyMadrid.home.model

import com.google.android.gms.ads.AdSize

fun AdServerParams.toDfpSize(): AdSize? {
    // Only an exact, case-sensitive match gives a size; a null or unknown name returns null.
    return when (dimension) {
        "MediumRectangle" -> AdSize.MEDIUM_RECTANGLE
        else -> null
    }
}
