/*
 * Modal identifier strings; several constant names differ from their strings, e.g. TICKET is
 * select_ticket_type.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class AdobeModal(val value: String) {
    RANK_PLAY_OFF("rank_playoff"),
    RANK_STAGE("rank_stage"),
    USE_TERMS("use_terms"),
    TICKET("select_ticket_type"),
    CALENDAR_FILTER("teams_and_tournaments"),
    RADIO_ERROR("radio_error"),
    RADIO_WAITING("radio_waiting"),
    RADIO_LANGUAGE("radio_language")
}
