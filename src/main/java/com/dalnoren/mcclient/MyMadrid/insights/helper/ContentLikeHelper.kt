/*
 * Adapts the generic like tracking to Content items. Each selector reads one Content field, so a
 * like or unlike reports idContent as the navigation parameter. Likes also report title, type as
 * text, localeId and publishedDate in the analytics event.
 */
package com.dalnoren.mcclient.MyMadrid.insights.helper

import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsNavigationTransaction
import com.microsoft.mdp.sdk.model.contents.Content
import java.util.Date

open class ContentLikeHelper(
    fromViewParam: String,
    fromSectionParam: String? = null,
    extension: InsightsNavigationTransaction.Builder.() -> Unit = {}
) : LikeContentHelper<Content>(fromViewParam, fromSectionParam, extension) {
    override val idSelector: (Content) -> String = { it.idContent }
    override val titleSelector: (Content) -> String = { it.title }
    // The type is turned into text with toString because every selector must return a String.
    override val typeSelector: (Content) -> String = { it.type.toString() }
    override val languageSelector: (Content) -> String = { it.localeId }
    override val dateSelector: (Content) -> Date = { it.publishedDate }
}
