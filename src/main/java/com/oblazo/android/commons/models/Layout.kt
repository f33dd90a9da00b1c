package com.oblazo.android.commons.models

/** How a push notification is drawn: the system layout or one of the SDK's image layouts. */
enum class Layout {
    layout_native,
    half_width,
    full_width,
    custom
}
