/*
 * Extra keys the builders read from a legacy push's string map; each builder looks up only the
 * keys it needs.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal object LegacyParams {
    const val PARAM_DATA = "Data"
    const val PARAM_ID_COMPETITION = "IdCompetition"
    const val PARAM_ID_MATCH = "IdMatch"
    const val PARAM_ID_MESSAGE = "IdMessage"
    const val PARAM_ID_SENDER = "IdSender"
    const val PARAM_ID_THREAD = "IdThread"
    const val PARAM_ID_ID_USER = "IdUser"
    /**
     * Gift id and gift type use the generic keys Id and Type.
     */
    const val PARAM_ID_GIFT_ID = "Id"
    const val PARAM_ID_GIFT_TYPE = "Type"
}
