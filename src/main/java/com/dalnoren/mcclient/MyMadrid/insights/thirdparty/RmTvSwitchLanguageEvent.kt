/*
 * TV event named rm_tv_lang_switch carrying only the page language.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class RmTvSwitchLanguageEvent(language: String?) : RmTvEvent("rm_tv_lang_switch", language)
