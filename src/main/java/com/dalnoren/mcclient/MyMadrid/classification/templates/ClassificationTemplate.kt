/*
 * Base for classification views: a lazy relative layout that keeps the shown competition for
 * subclasses.
 */
package com.dalnoren.mcclient.MyMadrid.classification.templates

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.views.LazyRelativeLayout
import com.microsoft.mdp.sdk.model.calendar.Competition

abstract class ClassificationTemplate(context: Context,
                                      protected val competition: Competition) : LazyRelativeLayout(context)
