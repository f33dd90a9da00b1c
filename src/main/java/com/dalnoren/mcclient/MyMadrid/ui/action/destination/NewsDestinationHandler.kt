/*
 * Opens the news detail screen for a link whose url argument points at an allowed site. handle
 * parses the url argument into a Uri and requires http or https plus an authority. It then
 * compares that authority, ignoring case, against each entry of the site-list whitelist, and
 * navigates only on a match. shouldHandle accepts only intents whose destination is NewsDetail.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.destination

import android.net.Uri

import com.dalnoren.mcclient.MyMadrid.shared.provider.SiteListConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.core.shared.util.tryGet
import com.lorneza.sdk.core.ui.action.ActionHandler
import com.lorneza.sdk.core.ui.navigation.NavController

class NewsDestinationHandler(
    private val navController: NavController,
    private val siteListConfigurationProvider: SiteListConfigurationProvider,
) : ActionHandler<DestinationIntent> {
    /**
     * Fails when "url" is missing, is not http or https, has no authority, or no whitelist is
     * configured; the port is part of the authority.
     */
    override fun handle(action: DestinationIntent): Boolean {
        val hosts = getHosts(action) ?: return false
        val authority = hosts.authority ?: return false
        if (!hosts.scheme.equals("http", ignoreCase = true) &&
            !hosts.scheme.equals("https", ignoreCase = true)
        ) return false
        // Allowed when any white-listed entry has exactly the link's authority
        val isWhiteListed = siteListConfigurationProvider.getSiteListConfiguration()
            ?.whiteList
            ?.any { entryAuthority(it).equals(authority, ignoreCase = true) }
            ?: return false

        // The title argument defaults to an empty string, and the url passed on is the parsed Uri
        // turned back into text.
        val newsDestination =
            AppDestination.NewsDetail.args(
                title = action.args?.getString("title") ?: "",
                url = hosts.toString()
            )
        if (isWhiteListed) {
            navController.navigateTo(AppDestination.NewsDetail.toNavDestination(newsDestination))
            return true
        } else {
            return false
        }
    }

    override fun shouldHandle(action: DestinationIntent): Boolean {
        return action.destination == AppDestination.NewsDetail
    }

    private fun entryAuthority(entry: String): String? {
        val trimmed = entry.trim()
        return tryGet { Uri.parse(trimmed).authority }
            ?: trimmed.substringBefore('/')
    }

    private fun getHosts(action: DestinationIntent?): Uri? {
        return tryGet {
            action?.args?.getString("url")
                ?.let { Uri.parse(it) }
        }
    }
}
