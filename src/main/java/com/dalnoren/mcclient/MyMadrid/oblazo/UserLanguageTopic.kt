/*
 * Language topics whose descriptions become topic codes, plus a lookup from locale-style codes.
 */
package com.dalnoren.mcclient.MyMadrid.oblazo

enum class UserLanguageTopic(val description: String) {
    Castilian("castellano"),
    English("ingles"),
    Indonesian("indonesio"),
    Hindi("hindi"),
    Arabic("arabe"),
    Japanese("japones"),
    Portuguese("portugues"),
    French("frances"),
    German("aleman");

    companion object {
        /**
         * Matching is exact and accepts only the two listed casings; any other string, such as
         * "en-GB" or "es-MX", falls back to English.
         */
        fun getLanguageTopic(languageCode: String): UserLanguageTopic =
            when (languageCode) {
                "es-ES", "es-es" -> Castilian
                "en-US", "en-us" -> English
                "pt-PT", "pt-pt" -> Portuguese
                "fr-FR", "fr-fr" -> French
                "de-DE", "de-de" -> German
                "ar-SA", "ar-sa" -> Arabic
                "hi-HI", "hi-hi" -> Hindi
                "id-ID", "id-id" -> Indonesian
                "ja-JP", "ja-jp" -> Japanese
                else -> English
            }
    }
}
