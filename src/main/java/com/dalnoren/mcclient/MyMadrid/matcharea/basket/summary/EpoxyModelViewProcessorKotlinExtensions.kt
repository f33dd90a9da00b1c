/*
 * Adds builder functions to an Epoxy ModelCollector, one for each basket summary view; each
 * creates the matching model, runs the caller's block on its builder and adds the model to the
 * collector.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import com.airbnb.epoxy.ModelCollector

/**
 * Being inline, the initializer lambda is inlined at each call site.
 */
inline fun ModelCollector.matchAreaBasketSummaryPlayersStatsView(modelInitializer: MatchAreaBasketSummaryPlayersStatsViewModelBuilder.() -> Unit) {
  add(
      MatchAreaBasketSummaryPlayersStatsViewModel_().apply { modelInitializer() }
  )
}

inline fun ModelCollector.matchAreaBasketSummaryTeamStatsView(modelInitializer: MatchAreaBasketSummaryTeamStatsViewModelBuilder.() -> Unit) {
  add(
      MatchAreaBasketSummaryTeamStatsViewModel_().apply { modelInitializer() }
  )
}

inline fun ModelCollector.matchAreaBasketVersusView(modelInitializer: MatchAreaBasketVersusViewModelBuilder.() -> Unit) {
  add(
      MatchAreaBasketVersusViewModel_().apply { modelInitializer() }
  )
}
