/*
 * Null-safe checks that report whether a sub-stage's id equals the league-stage or groups-stage
 * id.
 */
@file:JvmName("RankSubStageKt")

package com.dalnoren.mcclient.MyMadrid.shared.model.rank

fun RankSubStage?.isLeague() = this != null && this.id == "League Stage"

fun RankSubStage?.isGroups() = this != null && this.id == "Groups Stage"
