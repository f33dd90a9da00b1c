/*
 * Profile event named open_inbox, carrying only the page language property.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class OpenInboxEvent(language: String?) : ProfileEvent("open_inbox", language)
