/*
 * Groups fixed identifiers, addresses and codes into nested objects, so call sites read as
 * Constants.Area.NAME. Competition holds each team's competition IDs plus a set of them in a fixed
 * order. Squad pairs each squad's current ID with a legacy ID. The other objects hold preseason
 * keys, stream and store addresses, and language codes. Every value is a compile-time const except
 * the four sortedCompetitionIds sets, which are built when their object is first used.
 */
package com.dalnoren.mcclient.MyMadrid.shared

/**
 * Holds no state or logic; the nesting only keeps related names together.
 */
object Constants {

    /**
     * Each team object declares its IDs as consts and one sortedCompetitionIds set; where a
     * friendly ID exists, it is declared but left out of the set.
     */
    object Competition {
        object Men {
            const val CHAMPIONS_ID = "4oogyu6o156iphvdvphwpck10"
            const val COPA_REY_ID = "apdwh753fupxheygs8seahh7x"
            const val LA_LIGA_ID = "34pl8szyvrbwcmfkuocjm3r6t"
            const val ES_SUPER_CUP_ID = "sd8z02fe455z2fjvlxvxh0zo"
            const val UEFA_SUPER_CUP_ID = "a0f4gtru0oyxmpvty4thc5qkc"
            const val FIFA_CLUB_WORLD_CUP_ID = "cmvff99i4w10udooqckzt8c2x"
            const val FRIENDLY_ID = "4nidzmunvpvxk1ir9b6m8mpay"

            /**
             * setOf keeps insertion order, so iterating yields LA_LIGA_ID first and
             * FIFA_CLUB_WORLD_CUP_ID last. Six entries; FRIENDLY_ID is left out, so a contains
             * check on a friendly's ID returns false.
             */
            val sortedCompetitionIds = setOf(
                LA_LIGA_ID,
                CHAMPIONS_ID,
                COPA_REY_ID,
                ES_SUPER_CUP_ID,
                UEFA_SUPER_CUP_ID,
                FIFA_CLUB_WORLD_CUP_ID
            )
        }

        object Women {
            const val CHAMPIONS_ID = "55hcphd1ccc6eai1ms77460on"
            const val COPA_REINA_ID = "2kfd1pg7ymajwbxlfy1j2dhio"
            const val LA_LIGA_ID = "5k620c7y6dlbmcm88dt3eb7t"
            const val SUPER_CUP_ID = "728d7roi3talthtga7cecn97u"
            const val FRIENDLY_ID = "b5nxbvn1e9zqng5ohfqhboefg"


            /**
             * Same rule as the men's set: four entries, in this listed order, with FRIENDLY_ID
             * excluded.
             */
            val sortedCompetitionIds = setOf(
                LA_LIGA_ID,
                CHAMPIONS_ID,
                COPA_REINA_ID,
                SUPER_CUP_ID
            )
        }

        object Basket {
            const val LA_LIGA_ID = "6j5h07ex45at2psbahsly28vc"
            const val COPA_REY_ID = "61s4hoitd1isl5nxrmj7j9ack"
            const val EUROLIGA_ID = "8ds5tn5aaaoqkqh0fqwubxjax"
            const val SUPER_CUP_ID = "3jtet9685wpt3ljcabzmak7oi"

            /**
             * Iteration follows this order, not the order of the declarations above: EUROLIGA_ID
             * is second here although it is declared third. All four basketball IDs are included.
             */
            val sortedCompetitionIds = setOf(
                LA_LIGA_ID,
                EUROLIGA_ID,
                COPA_REY_ID,
                SUPER_CUP_ID
            )
        }

        object Castilla {
            const val LA_LIGA_ID = "degxm4y6gmvp011ccyrev6z5p"
            /**
             * A one-element set, so a contains check accepts only LA_LIGA_ID.
             */
            val sortedCompetitionIds = setOf(LA_LIGA_ID)
        }
    }

    /**
     * Both values are plain Ints with no time type attached, so whatever reads them has to apply
     * the unit itself.
     */
    object Match {
        const val PRE_MATCH_HOURS_AMOUNT = 4
        const val THRESHOLD_HOURS_MATCH_FINISH = 6
    }

    /**
     * Each squad has a current ID and a matching legacy ID. All values are strings, even the
     * numeric ones, so "-6" never equals the Int -6. No two squads share a value, within either
     * column, so a value found in a column points to a single squad.
     */
    object Squad {
        const val MENS_FOOTBALL_FIRST_ID = "3kq9cckrnlogidldtdie2fkbl"
        const val MENS_FOOTBALL_FIRST_LEGACY_ID = "186"
        const val MENS_FOOTBALL_CASTILLA_ID = "3kibouup3gxwnnxp3vhz83af7"
        const val MENS_FOOTBALL_CASTILLA_LEGACY_ID = "3022"
        /**
         * For this squad, and for several below that use negative numeric strings, the ID and the
         * legacy ID are the same string, so a lookup by either column finds the same squad.
         */
        const val MENS_BASKET_ID = "6210"
        const val MENS_BASKET_LEGACY_ID = "6210"
        const val MENS_BASKET_U19_ID = "-13"
        const val MENS_BASKET_U19_LEGACY = "-13"
        const val WOMENS_FOOTBALL_ID = "vaikl8nl7hdr4y9jj4jyb9ey"
        const val WOMENS_FOOTBALL_LEGACY_ID = "16928"
        const val MENS_FOOTBALL_ACADEMY_U17_ID = "8ev5dpxklqplrfhr3k4x9qf6f"
        const val MENS_FOOTBALL_ACADEMY_U17_LEGACY_ID = "-2"
        const val MENS_FOOTBALL_ACADEMY_U20_ID = "b649bxjvx1mkthkg5b1ncyo0k"
        const val MENS_FOOTBALL_ACADEMY_U20_LEGACY_ID = "error_u20_id"
        const val MENS_FOOTBALL_ACADEMY_U21_ID = "23sllbvro1bjfk6ku5879wb11"
        const val MENS_FOOTBALL_ACADEMY_U21_LEGACY_ID = "error_u21_id"
        const val MENS_FOOTBALL_ACADEMY_U19_ID = "94fi9vfdd9mt8loa66a6e31l3"
        const val MENS_FOOTBALL_ACADEMY_U19_LEGACY_ID = "10617"
        const val MENS_FOOTBALL_ACADEMY_U19_2_ID = "1pehkyanlonhx39a6zn1c333e"
        const val MENS_FOOTBALL_ACADEMY_U19_2_LEGACY_ID = "-17"
        const val MENS_FOOTBALL_ACADEMY_U19_3_ID = "-1"
        const val MENS_FOOTBALL_ACADEMY_U19_3_LEGACY_ID = "-1"
        const val MENS_FOOTBALL_ACADEMY_U16_ID = "7ebeusy35c7b0ok792vbut016"
        const val MENS_FOOTBALL_ACADEMY_U16_LEGACY_ID = "-3"
        const val MENS_FOOTBALL_ACADEMY_U14_ID = "z3qd8a45k79g3bqqbloawdg4"
        const val MENS_FOOTBALL_ACADEMY_U14_LEGACY_ID = "-4"
        const val MENS_FOOTBALL_ACADEMY_U14_2_ID = "uyuvojvmv9i4on3euqgaryp6"
        const val MENS_FOOTBALL_ACADEMY_U14_2_LEGACY_ID = "-5"
        const val MENS_FOOTBALL_UNDER_12_ID = "-6" //Infantil
        const val MENS_FOOTBALL_UNDER_12_LEGACY_ID = "-6" //Infantil
        const val MENS_FOOTBALL_UNDER_12_2_ID = "-7" // Infantil B
        const val MENS_FOOTBALL_UNDER_12_2_LEGACY_ID = "-7" //Infantil B
        const val MENS_FOOTBALL_UNDER_12_3_ID = "-8" //Infantil C
        const val MENS_FOOTBALL_UNDER_12_3_LEGACY_ID = "-8" //Infantil C
        const val MENS_FOOTBALL_UNDER_10_ID = "-9" //Alevin
        const val MENS_FOOTBALL_UNDER_10_LEGACY_ID = "-9" //Alevin
        const val MENS_FOOTBALL_UNDER_10_2_ID = "-10"
        const val MENS_FOOTBALL_UNDER_10_2_LEGACY_ID = "-10"
        const val MENS_FOOTBALL_UNDER_8_ID = "-11" //Prebenjamin
        const val MENS_FOOTBALL_UNDER_8_LEGACY_ID = "-11" //Prebenjamin
        const val MENS_FOOTBALL_VETERANS_ID = "-12"
        const val MENS_FOOTBALL_VETERANS_LEGACY_ID = "-12"
        const val MENS_FOOTBALL_UNDER_8_2_ID = "-26" //Benjamin A
        const val MENS_FOOTBALL_UNDER_8_2_LEGACY_ID = "-26" //Benjamin A
        const val MENS_FOOTBALL_UNDER_5_ID = "-25" //Benjaminillos
        const val MENS_FOOTBALL_UNDER_5_LEGACY_ID = "-25" //Benjaminillos
        const val WOMENS_FOOTBALL_ACADEMY_U17 = "-24"
        const val WOMENS_FOOTBALL_ACADEMY_U17_LEGACY = "-24"
        const val WOMENS_FOOTBALL_ACADEMY_U19 = "-23"
        const val WOMENS_FOOTBALL_ACADEMY_U19_LEGACY = "-23"
        /**
         * Here the two columns differ in form: the current ID is alphanumeric, while the legacy
         * value is a negative numeric string.
         */
        const val WOMENS_FOOTBALL_CASTILLA_ID = "24vygux0nu15awl5qad68sx04"
        const val WOMENS_FOOTBALL_CASTILLA_LEGACY = "-15"
        const val MENS_FOOTBALL_3_ID = "4ld9hi9ix04aaj8hf9aam8hbo"
        const val MENS_FOOTBALL_3_LEGACY_ID = "-16"
        const val MENS_BASKET_ACADEMY_CAD_A = "-19"
        const val MENS_BASKET_ACADEMY_CAD_A_LEGACY = "-19"
        const val MENS_BASKET_ACADEMY_CAD_B = "-20"
        const val MENS_BASKET_ACADEMY_CAD_B_LEGACY = "-20"
        const val MENS_BASKET_ACADEMY_INF_A = "-21"
        const val MENS_BASKET_ACADEMY_INF_A_LEGACY = "-21"
        const val MENS_BASKET_ACADEMY_INF_B = "-22"
        const val MENS_BASKET_ACADEMY_INF_B_LEGACY = "-22"
        const val MENS_BASKET_ACADEMY_EBA = "-18"
        const val MENS_BASKET_ACADEMY_EBA_LEGACY = "-18"
    }

    /**
     * Readable keys in three groups (match, competition and squad) for each of three teams. None
     * of them equals a value in Competition or Squad, so they can sit in the same ID fields
     * without colliding.
     */
    object Preseason {
        const val MATCH_MENS_FOOTBALL_FIRST_ID = "preseasonMen"
        const val COMPETITION_MENS_FOOTBALL_FIRST_ID = "competitionPreseasonMen"
        const val SQUAD_MENS_FOOTBALL_FIRST = "menFootballFirst"
        const val MATCH_MENS_BASKET_ID = "preseasonBasket"
        const val COMPETITION_MENS_BASKET_ID = "competitionPreseasonBasket"
        const val SQUAD_MENS_BASKET = "menBasket"
        const val MATCH_WOMENS_FOOTBALL_ID = "preseasonWomen"
        const val COMPETITION_WOMENS_FOOTBALL_ID = "competitionPreseasonWomen"
        const val SQUAD_WOMENS_FOOTBALL = "womenFootball"
    }

    /**
     * SPANISH and INTERNATIONAL point to HLS master playlists (.m3u8), one per language track.
     * RM_PLAY_OTT has the dotted form of an Android package name rather than a URL.
     */
    object RMTV {
        const val RM_PLAY_OTT = "com.example.ottplayer"
        const val SPANISH = "https://stream.example/hls/live/2043155/tv-es-mob/master.m3u8"
        const val INTERNATIONAL = "https://stream.example/hls/live/2043156/tv-en-mob/master.m3u8"
    }

    object Evrato {
        const val EMULATED_PROJECT_ID = "<EVRATO_PROJECT_ID>"
    }

    /**
     * Each prefix already ends in its separator, "/" or "id=", so an identifier appended to it
     * needs no extra character.
     */
    object AppStore {
        const val HUAWEI_STORE_ID = "<HUAWEI_APP_ID>"
        const val APP_GALLERY_PREFIX_URL_HTTPS = "https://appgallery.huawei.com/app/"
        const val PLAY_STORE_PREFIX_URL_HTTPS = "https://play.google.com/store/apps/details?id="
    }

    object Adobe {
        /**
         * A relative path with no scheme or host, so it only works when joined to a base URL. The
         * trailing slash lets a name be appended directly.
         */
        const val PATH = "graphql/execute.json/examplesite/"
    }

    /**
     * Unlike Adobe.PATH, these are absolute https URLs that work without a base. All three sit on
     * one host.
     */
    object OAS {
        const val LOGIN_URL = "https://members.example/oas/login"
        const val RECOVERY_NUMBER_URL = "https://members.example/oas/recuerda/socio"
        const val RECOVERY_PIN_URL = "https://members.example/oas/recuerda/pin"
    }

    /**
     * Lowercase two-letter language codes, plus two landing names kept in the same object. No
     * landing value equals a language code.
     */
    object Store {
        const val STORE_CODE_LANGUAGE_SPANISH = "es"
        const val STORE_CODE_LANGUAGE_ENGLISH = "en"
        const val STORE_CODE_LANGUAGE_PORTUGUESE = "pt"
        const val STORE_CODE_LANGUAGE_FRENCH = "fr"
        const val STORE_CODE_LANGUAGE_DEUTSCH = "de"
        const val STORE_CODE_LANGUAGE_JAPANESE = "ja"
        const val STORE_CODE_LANGUAGE_KOREAN = "ko"
        const val STORE_CODE_LANGUAGE_CHINESE = "zh"
        const val STORE_LANDING_MAIN = "main"
        const val STORE_LANDING_ACCOUNT = "account"
    }

    /**
     * The two differ in form: SIGN_IN_URL is a bare host with no scheme or path, while
     * SIGN_IN_DEV_URL is a full https URL. They can't be swapped as strings.
     */
    object Legends {
        const val SIGN_IN_URL = "signin.example"
        const val SIGN_IN_DEV_URL = "https://shop-dev.example/account/login"
    }
}
