/*
 * String codes accepted by the Gender annotation; GenderWrapper carries one of them.
 */
@file:JvmName("GenderKt")

package com.dalnoren.mcclient.MyMadrid.madridistas.signup

const val GENDER_MALE = "H"
const val GENDER_FEMALE = "M"
