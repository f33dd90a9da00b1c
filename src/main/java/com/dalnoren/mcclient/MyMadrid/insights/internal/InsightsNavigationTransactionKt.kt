package com.dalnoren.mcclient.MyMadrid.insights.internal

/**
 * [InsightsNavigationTransaction] Kotlin constructor
 *
 * @param init The [InsightsNavigationTransaction.Builder] initializer
 */
@Suppress("unused")
fun insightsNavigationTransaction(init: InsightsNavigationTransaction.Builder.() -> Unit): InsightsNavigationTransaction {
    // init runs fully before build, so the toView fallback sees the final fromView.
    return InsightsNavigationTransaction.Builder().apply(init).build()
}
