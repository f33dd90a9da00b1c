/*
 * Parcelable country record with two country codes, an official name, a phone prefix, phone
 * suffixes and a flag.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    val cca3Code: String,
    val cca2Code: String,
    val officialName: String,
    val phonePrefix: String,
    val phoneSuffixes: List<String>,
    val flag: String
) : Parcelable
