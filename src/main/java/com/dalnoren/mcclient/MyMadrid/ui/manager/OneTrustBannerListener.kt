package com.dalnoren.mcclient.MyMadrid.ui.manager

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Receives OneTrust consent banner visibility changes; the reason given on show can be null.
 */
interface OneTrustBannerListener {

    /**
     * Invoked when the OT sdk shows the consent banner/CMP UI
     *
     * @param reason is [OTUIDisplayReason] on why the banner is shown
     */
    fun onShowBanner(reason: OTUIDisplayReason?)

    /**
     * Invoked when the OT sdk hides the consent banner/CMP UI
     */
    fun onHideBanner()
}
