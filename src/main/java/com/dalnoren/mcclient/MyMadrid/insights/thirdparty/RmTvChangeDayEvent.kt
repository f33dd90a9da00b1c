/*
 * TV event named rm_tv_date carrying only the page language.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class RmTvChangeDayEvent(language: String?) : RmTvEvent("rm_tv_date", language)
