/*
 * Pairs a content item with an optional ad placeholder.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import com.microsoft.mdp.sdk.model.contents.Content

class ContentWithAd(val content : Content, val ad : AdServerPlaceholder?)
