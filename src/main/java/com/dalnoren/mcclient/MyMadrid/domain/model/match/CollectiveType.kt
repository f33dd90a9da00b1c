package com.dalnoren.mcclient.MyMadrid.domain.model.match

/**
 * The group of buyers a ticket sale ([Collective]) is open to.
 */
enum class CollectiveType {
    MEMBER,
    PREMIUM,
    PUBLIC,
    HOLDER,
    AWARDED,
    VIP
}
