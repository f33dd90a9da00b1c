/*
 * Adds helpers for Competition: building light and dark badge urls from the sport and optaId,
 * dropping competitions by optaId, and ordering a list by a squad-specific id ranking.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.competition

import com.dalnoren.mcclient.MyMadrid.shared.Constants
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString
import com.lorneza.sdk.core.shared.model.Icon

val Competition.badge: Icon.Url get() {
    // A missing or unmatched squad leaves the sport segment empty, so the path then has an empty
    // folder between the slashes.
    val sport = Squad.withOptaId(squadOptaId ?: "")?.toSport()?.toSportString() ?: ""
    val url = "https://assets.content.example/content/dam/common/statics/public-content/competition/${sport}/${optaId}_"
    return Icon.Url(
        urlLight = url + "light.png",
        urlDark = url + "dark.png",
    )
}

/**
 * Keeps competitions whose optaId matches no entry of listId. An empty listId returns every
 * element, and duplicates in listId change nothing.
 */
fun List<Competition>.removeCompetitions(listId: List<String>): List<Competition> {
    return this.filter { competition ->
        listId.none { it == competition.optaId }
    }
}

fun List<Competition>.sortCustom(squad: Squad): List<Competition> {
    // Only FIRST, WOMAN and BASKET have a ranking. Any other squad gets an empty set, so every
    // index ties and the list keeps its order.
    val sortedCompetitionIds = when(squad) {
        Squad.FIRST -> Constants.Competition.Men.sortedCompetitionIds
        Squad.WOMAN -> Constants.Competition.Women.sortedCompetitionIds
        Squad.BASKET -> Constants.Competition.Basket.sortedCompetitionIds
        else -> emptySet()
    }
    return this.sortedWith { a, b ->
        val indexA = sortedCompetitionIds.indexOf(a.optaId).takeIf { it >= 0 } ?: Int.MAX_VALUE
        val indexB = sortedCompetitionIds.indexOf(b.optaId).takeIf { it >= 0 } ?: Int.MAX_VALUE
        indexA.compareTo(indexB)
    }
}
