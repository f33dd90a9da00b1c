package com.oblazo.android.commons.utils

import android.content.Context
import android.content.res.Configuration

object Utils {
    /** A large or extra-large screen, which the SDK reports as "tablet". */
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
