/*
 * Maps a locale's country to one of seven regional store variants. Each variant fixes its own
 * store id and default shop URL, and takes its language from the caller. Callers get a variant
 * from fromLocale and read storeId, language and defaultUrl through the interface.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.store.model

import java.util.Locale

/**
 * StoreType is a plain interface, not a sealed one, so a when expression over StoreType values
 * needs an else branch to be exhaustive.
 */
interface StoreType {
    val storeId: String
    val language: String
    val defaultUrl: String

    /**
     * Only language is a constructor property. So equals, hashCode, copy and toString use language
     * alone, while storeId and defaultUrl are fixed by the class.
     */
    data class Spain(override val language: String) : StoreType {
        override val storeId = "rmcf-es"
        override val defaultUrl = "https://shop.example/"
    }
    
    data class US(override val language: String) : StoreType {
        override val storeId = "rmcf-us"
        override val defaultUrl = "https://us.shop.example/"
    }
    
    data class UK(override val language: String) : StoreType {
        override val storeId = "rmcf-uk"
        override val defaultUrl = "https://uk.shop.example/"
    }
    
    data class Korea(override val language: String) : StoreType {
        override val storeId = "rmcf-kr"
        override val defaultUrl = "https://kr.shop.example/"
    }
    
    data class China(override val language: String) : StoreType {
        override val storeId = "rmcf-cn"
        override val defaultUrl = "https://cn.shop.example/"
    }
    
    data class Japan(override val language: String) : StoreType {
        override val storeId = "rmcf-jp"
        override val defaultUrl = "https://jp.shop.example/"
    }

    data class Australia(override val language: String) : StoreType {
        override val storeId = "rmcf-au"
        override val defaultUrl = "https://au.shop.example/"
    }

    companion object {
        // Picks the store and language from the locale's country; unlisted countries use the Spanish store in English.
        fun fromLocale(locale: Locale): StoreType {
            // Lowercasing lets upper-case codes such as "ES" match. A locale with no country gives
            // an empty string, which matches no branch and falls through to Spain("en").
            val country = locale.country.lowercase()
            
            // The language comes only from the country, never from locale.language. For example,
            // Locale("en", "MX") gives country "mx" and so US("es"), and "tw" gives China("en").
            return when (country) {
                "es", "ea", "ic", "ad" -> Spain("es")
                "pt", "st", "ao", "cv" -> Spain("pt")
                "de", "at", "ch", "li" -> Spain("de")
                "fr", "be", "bf", "bj", "cf", "ci", "dj", "dz", "km", "ma", "mc", "tf" -> Spain("fr")
                "al", "am", "ax", "az", "ba", "bg", "bh", "by", "cc", "cm", "cx", "cy", "cz", "dk", "ee", "fi", "fo", "ge", "gr", "gu", "hm", "hr", "hu", "ie", "im", "io", "is", "it", "lb", "lt", "lu", "lv", "md", "me", "mk", "mt", "nl", "no", "nz", "pl", "ro", "rs", "ru", "se", "si", "sj", "sm", "tn", "tr", "ua", "va", "xk" -> Spain("en")
                "us", "ae", "af", "ag", "ai", "aq", "as", "aw", "bb", "bd", "bm", "bn", "bq", "bs", "bt", "bv", "bw", "ca", "ck", "cp", "cw", "dg", "dm", "eg", "eh", "er", "et", "fj", "fk", "fm", "gd", "gh", "gl", "gm", "gs", "gy", "hk", "ht", "id", "il", "in", "iq", "ir", "jm", "jo", "ke", "kg", "kh", "ki", "kn", "kw", "ky", "kz", "la", "lc", "lk", "lr", "ls", "ly", "mg", "mh", "mm", "mn", "mo", "mp", "mr", "ms", "mu", "mv", "mw", "my", "na", "nf", "ng", "np", "nr", "nu", "om", "pg", "ph", "pk", "pn", "ps", "pw", "qa", "rw", "sa", "sb", "sg", "sh", "sk", "sl", "so", "sr", "ss", "sx", "sz", "tc", "th", "tj", "tk", "tm", "to", "tt", "tv", "tz", "ug", "um", "uz", "vc", "vg", "vi", "vn", "vu", "ws", "ye", "za", "zm", "zw" -> US("en")
                "ar", "bo", "bz", "cl", "co", "cr", "cu", "do", "ec", "gq", "gt", "hn", "mx", "ni", "pa", "pe", "pr", "py", "sv", "uy", "ve" -> US("es")
                "bi", "bl", "cd", "cg", "ga", "gf", "gn", "gp", "mf", "ml", "mq", "nc", "ne", "pf", "pm", "re", "sc", "sn", "td", "tg", "wf", "yt" -> US("fr")
                "br", "gw", "mz", "tl" -> US("pt")
                "uk", "gb", "gg", "gi", "je" -> UK("en")
                "kr" -> Korea("ko")
                "cn" -> China("zh")
                "tw" -> China("en")
                "jp" -> Japan("ja")
                "au" -> Australia("en")
                else -> Spain("en")
            }
        }
    }
}
