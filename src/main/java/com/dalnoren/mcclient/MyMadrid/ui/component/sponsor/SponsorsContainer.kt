package com.dalnoren.mcclient.MyMadrid.ui.component.sponsor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor

/**
 * The content with the sponsors' icons under it; no icon row when there is no sponsor.
 */
@Composable
fun SponsorsContainer(
    modifier: Modifier = Modifier,
    sponsors: Set<Sponsor>,
    onSponsorClick: (Sponsor) -> Unit,
    content: @Composable () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        content()
        if (sponsors.isNotEmpty()) {
            SponsorsIcons(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_padding_md)),
                sponsors = sponsors,
                onSponsorClick = onSponsorClick
            )
        }
    }
}
