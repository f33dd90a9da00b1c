/*
 * Names the four reminder kinds that a request can carry.
 */
package com.lorneza.sdk.auth.data.network.request

enum class RemindType {
    PASSWORD, ACTIVATION, WELCOME_FREE, DIGITAL_CARD
}
