/*
 * TV event holding a non-null title and a date formatted dd/MM/yyyy HH:mm in US locale, alongside
 * the page language.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import java.util.Date
import java.util.Locale

class RmTvSetAlarmEvent(title: String, date: Date, language: String?) : RmTvEvent("rm_tv_programacion", language, mapOf(
    "title" to title,
    "date" to date.format("dd/MM/yyyy HH:mm", Locale.US)
))
