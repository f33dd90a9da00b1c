package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import com.airbnb.epoxy.ModelCollector

/** DSL extension function for initializing a 'MatchAreaFootballScoreSummaryViewModel_' generated model. */
inline fun ModelCollector.matchAreaFootballScoreSummaryView(modelInitializer: MatchAreaFootballScoreSummaryViewModelBuilder.() -> Unit) {
  // A new model is built on every call, so each call adds exactly one model to the collector.
  val model = MatchAreaFootballScoreSummaryViewModel_()
  model.modelInitializer()
  // Adding comes after the initializer, so the model is collected already configured; every
  // function here keeps this same create, configure, add order.
  add(model)
}

/** DSL extension function for initializing a 'MatchAreaFootballShootOutsSummaryViewModel_' generated model. */
inline fun ModelCollector.matchAreaFootballShootOutsSummaryView(modelInitializer: MatchAreaFootballShootOutsSummaryViewModelBuilder.() -> Unit) {
  // Being inline, the initializer lambda is expanded at the call site instead of being allocated
  // as an object.
  val model = MatchAreaFootballShootOutsSummaryViewModel_()
  model.modelInitializer()
  add(model)
}

/** DSL extension function for initializing a 'MatchAreaFootballStatsSummaryViewModel_' generated model. */
inline fun ModelCollector.matchAreaFootballStatsSummaryView(modelInitializer: MatchAreaFootballStatsSummaryViewModelBuilder.() -> Unit) {
  val model = MatchAreaFootballStatsSummaryViewModel_()
  model.modelInitializer()
  add(model)
}

/** DSL extension function for initializing a 'MatchAreaFootballSummaryLineUpCompatViewModel_' generated model. */
inline fun ModelCollector.matchAreaFootballSummaryLineUpCompatView(modelInitializer: MatchAreaFootballSummaryLineUpCompatViewModelBuilder.() -> Unit) {
  val model = MatchAreaFootballSummaryLineUpCompatViewModel_()
  model.modelInitializer()
  add(model)
}

/** DSL extension function for initializing a 'MatchAreaFootballSummaryLineUpViewModel_' generated model. */
inline fun ModelCollector.matchAreaFootballSummaryLineUpView(modelInitializer: MatchAreaFootballSummaryLineUpViewModelBuilder.() -> Unit) {
  val model = MatchAreaFootballSummaryLineUpViewModel_()
  model.modelInitializer()
  add(model)
}

/** DSL extension function for initializing a 'MatchAreaFootballSummarySummaryViewModel_' generated model. */
inline fun ModelCollector.matchAreaFootballSummarySummaryView(modelInitializer: MatchAreaFootballSummarySummaryViewModelBuilder.() -> Unit) {
  val model = MatchAreaFootballSummarySummaryViewModel_()
  model.modelInitializer()
  add(model)
}
