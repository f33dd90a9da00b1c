/*
 * Singleton, injectable BaseTrackable that adds no members of its own.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BasicAnalyticTracker @Inject constructor(): BaseTrackable()
