/*
 * Supplies ShareContentHelper with the same five Content field readers that ContentLikeHelper
 * uses. It passes the view name, the optional section and the builder extension to the parent
 * unchanged, and the parent decides how they are used.
 */
package com.dalnoren.mcclient.MyMadrid.insights.helper

import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsNavigationTransaction
import com.microsoft.mdp.sdk.model.contents.Content
import java.util.Date

open class ContentShareHelper(
    fromViewParam: String,
    fromSectionParam: String? = null,
    extension: InsightsNavigationTransaction.Builder.() -> Unit = {}
) :
    ShareContentHelper<Content>(fromViewParam, fromSectionParam, extension) {
    override val idSelector: (Content) -> String = { it.idContent }
    override val titleSelector: (Content) -> String = { it.title }
    override val typeSelector: (Content) -> String = { it.type.toString() }
    override val languageSelector: (Content) -> String = { it.localeId }
    override val dateSelector: (Content) -> Date = { it.publishedDate }


}
