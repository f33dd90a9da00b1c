/*
 * Places the SponsorsIcons row in a lazy list item, padded on top and on both sides, and passes on
 * the sponsor set and the click callback.
 */
package app.settings2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.sponsor.SponsorsIcons
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor

/**
 * Whatever Sponsor SponsorsIcons passes to onSponsorClick goes straight to the caller's lambda;
 * this class adds no handling of its own.
 */
class SponsorsIconsItem(
    val sponsors: Set<Sponsor>,
    val onSponsorClick: (Sponsor) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // Sponsors is a Set, so the same sponsor cannot appear twice. The two paddings add up.
        SponsorsIcons(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.spaceSmall))
                .padding(horizontal = dimensionResource(id = R.dimen.spaceBig)),
            sponsors = sponsors,
            onSponsorClick = onSponsorClick
        )
    }
}
