/*
 * Groups optional tracking sections by interaction kind; all default to null, so callers fill only
 * what applies.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class AdobeEvent(
    val buttonTracking: ButtonTracking? = null,
    val linkTracking: LinkTracking? = null,
    val filterTracking: FilterTracking? = null,
    val formTracking: FormTracking? = null,
    val swipeTracking: SwipeTracking? = null,
    val modalTracking: ModalTracking? = null,
    val mobileInteraction: MobileInteractionEvent? = null,
)
