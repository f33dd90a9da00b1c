/*
 * Sport choices whose descriptions become OblazoSportType topic codes.
 */
package com.dalnoren.mcclient.MyMadrid.oblazo

enum class SportTypeTopic(val description: String) {
    Football("futbol"),
    Basket("baloncesto"),
    WomenFootball("futbol-femenino")
}
