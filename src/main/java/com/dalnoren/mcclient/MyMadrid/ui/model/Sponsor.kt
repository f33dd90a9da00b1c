/*
 * Describes sponsor logos for the UI: each sponsor has a drawable icon, a DimenSize pairing a size
 * resource with a max-width resource, and English and Spanish redirect links. getGlobalSponsors
 * picks the sponsors for a screen location and replaces the default sizes only for the splash
 * screen.
 */
package com.dalnoren.mcclient.MyMadrid.ui.model

import androidx.annotation.DrawableRes

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.util.DimenSize

sealed interface Sponsor {
    /**
     * icon is a var that can be reassigned. Each sponsor sets it in the class body, so it is left
     * out of the data class's equals and hashCode; only size and type decide equality.
     */
    @get:DrawableRes var icon: Int
    val size: DimenSize
    val redirectUrlEn: String
    val redirectUrlEs: String

    sealed interface Global : Sponsor {
        data class Adidas(
            override val size: DimenSize = DimenSize(
                sizeRes = R.dimen.sponsor_size_small,
                maxWidthRes = R.dimen.sponsor_small_max_width,
            ),
        ) : Global {
            override var icon = R.drawable.sponsor_adidas
            override val redirectUrlEn = "https://www.adidas.co.uk/football"
            override val redirectUrlEs = "https://www.adidas.es/futbol"
        }
        data class Emirates(
            override val size: DimenSize = DimenSize(
                sizeRes = R.dimen.sponsor_size_biggest,
                maxWidthRes = R.dimen.sponsor_small_max_width,
            ),
        ) : Global {
            override var icon = R.drawable.emirates__logo
            override val redirectUrlEn = "https://www.emirates.com/es/english/"
            override val redirectUrlEs = "https://www.emirates.com/es/spanish/"
        }
    }
}

/**
 * The when covers every SponsorLocation, so a new location needs a branch here. YOU and CALENDAR
 * give the same two sponsors at their default sizes.
 */
fun getGlobalSponsors(location: SponsorLocation) = when(location){
    SponsorLocation.SPLASH -> setOf(
        Sponsor.Global.Emirates(size = DimenSize(
            sizeRes = R.dimen.sponsor_size_normal,
            maxWidthRes = R.dimen.sponsor_192,
        )),
        Sponsor.Global.Adidas(size = DimenSize(
            sizeRes = R.dimen.sponsor_size_medium,
            maxWidthRes = R.dimen.sponsor_192,
        )),
    )
    SponsorLocation.YOU -> setOf(
        Sponsor.Global.Emirates(),
        Sponsor.Global.Adidas(),
    )
    SponsorLocation.CALENDAR -> setOf(
        Sponsor.Global.Emirates(),
        Sponsor.Global.Adidas(),
    )
}
