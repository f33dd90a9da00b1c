/*
 * Radio event named rm_radio_play with no properties beyond the page language.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class RmRadioPlayEvent(language: String?) : RmRadioEvent("rm_radio_play", language)
