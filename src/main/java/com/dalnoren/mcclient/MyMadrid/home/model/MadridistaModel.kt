/*
 * Data class holding three nullable lists of LocalizedUrl background entries.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

data class MadridistaModel(
        val noMadridistaBackgroundUrl: List<LocalizedUrl>?, val madridistaBackgroundUrl: List<LocalizedUrl>?,
        val possibleMadridistaBackgroundUrl: List<LocalizedUrl>?)
