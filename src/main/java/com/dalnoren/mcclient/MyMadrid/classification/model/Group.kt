/*
 * Holds a group's id, display name and a flag marking it as a stage.
 */
package com.dalnoren.mcclient.MyMadrid.classification.model

data class Group(
        val groupId: String,
        val groupName: String,
        val isStage: Boolean
)
