/*
 * Pairs a Group with a Standing from the calendar SDK model.
 */
package com.dalnoren.mcclient.MyMadrid.classification.model

import com.microsoft.mdp.sdk.model.calendar.Standing

data class GroupStanding(
        val group: Group,
        val standing: Standing
)
