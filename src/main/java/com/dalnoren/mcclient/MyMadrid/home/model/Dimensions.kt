/*
 * Keeps the medium rectangle size name; being private, it is visible only in this file.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

private object Dimensions {
    const val MEDIUM_RECTANGLE = "MediumRectangle"
}
