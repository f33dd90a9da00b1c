/*
 * Builds the rows for a group stage: setting standings collects the distinct groups sorted by
 * groupId and moves the group holding the standing whose idTeam equals context.teamId to the
 * front. It then passes onData each Group followed by that group's standings ordered by position.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.classification.model.Group
import com.dalnoren.mcclient.MyMadrid.classification.model.GroupStanding
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId

class GroupsAndRoundsAdapter(private val context: Context) : RoundsAdapter(context) {

    var standings: List<GroupStanding> = listOf()
        set(value) {
            buildStandingData(value)
        }

    private fun buildStandingData(value: List<GroupStanding>) {
        val myStanding: Group? = value.find { it.standing.idTeam == context.teamId }
            ?.group
        val groups = value.sortedBy { it.group.groupId }.map { it.group }.distinct().toMutableList()
        // With groups 1, 2, 3 and the team in group 2, the order becomes 2, 1, 3; with no matching
        // standing, the groupId order stays.
        if (myStanding != null && groups.remove(myStanding)) {
            groups.add(0, myStanding!!)
        }
        val items = arrayListOf<Any>()
        groups.forEach { group ->
            items.add(group)
            items.addAll(value.filter { it.group.groupId == group.groupId }.sortedBy { it.standing.position })
        }
        onData(items)
    }
}
