/*
 * Custom event named switch_sport whose single property is the non-null sport string.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class SwitchSportEvent(sport: String) : CustomEvent("switch_sport", mapOf("sport" to sport))
