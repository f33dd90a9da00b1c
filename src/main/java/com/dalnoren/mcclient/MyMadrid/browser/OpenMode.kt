package com.dalnoren.mcclient.MyMadrid.browser

import androidx.annotation.IntDef

/**
 * Source-only lint annotation that limits openMode ints to the three MODE_ constants.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(flag = true, value = [MODE_DEFAULT, MODE_EXTERNAL, MODE_LANDSCAPE])
annotation class OpenMode
