/*
 * User categories whose descriptions become OblazoFanType topic codes.
 */
package com.dalnoren.mcclient.MyMadrid.oblazo

enum class UserTypeTopic(val description: String) {
    Anonymous("anonimos"),
    Registered("seguidores"),
    PaidFan("madridistas"),
    Member("socios")
}
