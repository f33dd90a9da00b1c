/*
 * Holds one country's codes, official name, phone prefix and suffixes, and flag. Fields start
 * empty rather than null, and the class inherits createTimestamp.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db

class CountryDbEntity : BaseDbEntity() {
    var cca3Code: String = ""
    var cca2Code: String = ""
    var officialName: String = ""
    var phonePrefix: String = ""
    var phoneSuffixes: List<String> = emptyList()
    var flag: String = ""
}
