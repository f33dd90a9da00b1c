package com.dalnoren.mcclient.MyMadrid.insights.internal

/**
 * [InsightsTrigger] Kotlin constructor
 *
 * @param init The [InsightsTrigger.Builder] initializer
 */
fun insightsTrigger(init: InsightsTrigger.Builder.() -> Unit): InsightsTrigger {
    // init runs fully before build.
    return InsightsTrigger.Builder().apply(init).build()
}

/**
 * Quick [InsightsTrigger] Kotlin constructor when you only have the [InsightsTrigger.triggeredBy] param
 *
 * @param trigger [InsightsTrigger.triggeredBy]
 */
fun insightsTrigger(trigger: String): InsightsTrigger {
    return InsightsTrigger.Builder().apply {
        triggeredBy = trigger
    }.build()
}
