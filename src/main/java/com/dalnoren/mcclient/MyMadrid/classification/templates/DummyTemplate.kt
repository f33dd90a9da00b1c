/*
 * Fallback view for unhandled competition types; update ignores its flag and does nothing.
 */
package com.dalnoren.mcclient.MyMadrid.classification.templates

import android.content.Context

import com.microsoft.mdp.sdk.model.calendar.Competition

class DummyTemplate(context: Context, competition: Competition): ClassificationTemplate(context, competition) {

  override fun update(cleanCache: Boolean) {
  }
}
