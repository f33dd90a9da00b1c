/*
 * News event named screen_view_noticias, passing title, type, language and date unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

import java.util.Date

class OpenNewEvent(
    title: String?,
    type: String?,
    language: String?,
    date: Date?
) : NewEvent("screen_view_noticias", title, type, language, date)
