/*
 * Defines the openMode values that handlers compare against with ==.
 */
@file:JvmName("OpenModeKt")

package com.dalnoren.mcclient.MyMadrid.browser

const val MODE_DEFAULT = 0x00

const val MODE_EXTERNAL = 0x02

const val MODE_LANDSCAPE = 0x03
