/*
 * Links a competition id to an image URL; as a plain class, its equals compares identity only.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

class CompetitionImage(
    val idCompetition: String?,
    val imageUrl: String?
){
}
