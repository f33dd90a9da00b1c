/*
 * Lists the delivery channel kinds a request can name; MAIL is the only one.
 */
package com.lorneza.sdk.auth.data.network.request

enum class ChannelType {
    MAIL
}
