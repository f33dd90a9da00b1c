/*
 * Holds one statistic: a nullable id and a non-null float value.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class Statistic(
    val id: String?,
    val value: Float)
