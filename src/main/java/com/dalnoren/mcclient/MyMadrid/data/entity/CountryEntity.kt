/*
 * Holds one country's three- and two-letter codes, official name, phone prefix with its suffixes,
 * and flag.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity

data class CountryEntity(
    val cca3Code: String,
    val cca2Code: String,
    val officialName: String,
    val phonePrefix: String,
    val phoneSuffixes: List<String>,
    val flag: String
)
