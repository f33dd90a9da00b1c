package com.dalnoren.mcclient.MyMadrid.insights.helper

/**
 * Shares Content like ContentShareHelper, adding an extension that sets the from-position to
 * homeOrder, which may be null.
 */
class HomeContentShareHelper(
    homeOrder: String?,
    fromViewParam: String,
    fromSectionParam: String? = null
) :
    ContentShareHelper(fromViewParam, fromSectionParam, {
        setFromPosition(homeOrder)
    })
