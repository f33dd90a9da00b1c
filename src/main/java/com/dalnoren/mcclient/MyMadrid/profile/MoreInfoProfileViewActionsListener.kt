/*
 * Callbacks for sending mail, following a hyperlink and requesting OAS access for a given fan.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import com.dalnoren.mcclient.MyMadrid.utils.span.HyperLink
import com.microsoft.mdp.sdk.model.fan.Fan

interface MoreInfoProfileViewActionsListener {

    fun onSendMailRequested(mailTo: String)
    fun onHyperLinkClicked(hyperLink: HyperLink)
    fun onAccessToOasRequested(fan: Fan)

}
