/*
 * News event named news_share, with the same title, type, language and date properties as the open
 * event.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

import java.util.Date

class ShareNewEvent(
    title: String?,
    type: String?,
    language: String?,
    date: Date?
) : NewEvent("news_share", title, type, language, date)
