/*
 * Integer codes for the Language annotation; JvmName names the Java class holding them.
 */
@file:JvmName("LanguageKt")

package com.dalnoren.mcclient.MyMadrid.madridistas.signup

const val SPANISH = 2

const val ENGLISH = 1
