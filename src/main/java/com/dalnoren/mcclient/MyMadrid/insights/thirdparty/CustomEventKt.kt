/*
 * Private date pattern constants, where the detailed one appends hours and minutes, giving
 * dd/MM/yyyy HH:mm.
 */
@file:JvmName("CustomEventKt")

package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

private const val ANALYTICS_DATE_FORMAT = "dd/MM/yyyy"
private const val ANALYTICS_DATE_FORMAT_DETAIL = ANALYTICS_DATE_FORMAT + " HH:mm"
