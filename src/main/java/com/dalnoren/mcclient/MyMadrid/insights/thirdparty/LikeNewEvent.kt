/*
 * NewEvent named EVENT_LIKE_NEW carrying the news title, type, language and date.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

import java.util.Date

class LikeNewEvent(title: String?, type: String?, language: String?, date: Date?) : NewEvent(
    CustomEventNames.EVENT_LIKE_NEW,
    title,
    type,
    language,
    date
)
