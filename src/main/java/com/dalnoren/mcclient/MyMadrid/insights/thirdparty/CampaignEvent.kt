/*
 * CustomEvent named campaign_details that forwards the caller's parameter map as its parameters.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class CampaignEvent(params: Map<String, String>) : CustomEvent(
    "campaign_details",
    params
)
