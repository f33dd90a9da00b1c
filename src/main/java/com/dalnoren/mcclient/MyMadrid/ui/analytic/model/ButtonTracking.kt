/*
 * Carries the name of a tapped button for an event.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class ButtonTracking(val buttonName: String)
