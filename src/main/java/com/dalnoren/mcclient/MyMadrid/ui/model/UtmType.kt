package com.dalnoren.mcclient.MyMadrid.ui.model

/**
 * The link kinds that appendUtm tags with campaign parameters.
 */
enum class UtmType {
    STORE,
    OAS,
    TICKET,
    TICKET_VIP,
    YOU,
    LOGIN,
    NEWS
}
