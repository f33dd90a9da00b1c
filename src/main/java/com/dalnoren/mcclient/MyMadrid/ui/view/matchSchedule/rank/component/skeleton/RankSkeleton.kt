/*
 * Draws the loading placeholder for the ranking view: a header row with two skeleton blocks pushed
 * to opposite edges, then five full-width skeleton lines that fade toward the bottom. RankSkeleton
 * stacks RankSkeletonRow above RankSkeletonLines in a top-aligned column that fills the available
 * space. The preview renders it inside AppTheme. All sizes and gaps are read from dimension
 * resources.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLine
import com.lorneza.sdk.core.ui.theme.AppTheme

@Composable
fun RankSkeleton() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RankSkeletonRow()
        RankSkeletonLines()
    }
}

@Preview
@Composable
fun RankSkeletonPreview() {
    AppTheme {
        RankSkeleton()
    }
}

@Composable
fun RankSkeletonRow() {
    val smallPadding = dimensionResource(id = R.dimen.spacing_xs)
    // SpaceBetween puts the wider block (spacing_3xl) at the start edge and the narrower one
    // (spacing_l) at the end. Both blocks are spacing_xl tall, and the row is inset by spacing_xs
    // on each side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = smallPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        SkeletonLine(
            modifier = Modifier
                .padding(top = dimensionResource(id = 2131166233), bottom = dimensionResource(id = 2131166233)),
            width = dimensionResource(R.dimen.spacing_3xl),
            height = dimensionResource(R.dimen.spacing_xl),
        )
        SkeletonLine(
            modifier = Modifier
                .padding(top = dimensionResource(id = 2131166233)),
            width = dimensionResource(R.dimen.spacing_l),
            height = dimensionResource(R.dimen.spacing_xl),
        )
    }
}

@Composable
fun RankSkeletonLines() {
    val smallPadding = dimensionResource(id = R.dimen.spacing_xs)
    val default43 = dimensionResource(id = R.dimen.spacing_2xl)

    // Alpha is picked by index: indices 0 and 1 stay fully opaque, and 2, 3 and 4 drop to 0.7, 0.4
    // and 0.2, so the list fades from top to bottom. Each line keeps a spacing_2xl gap below it.
    repeat(5) { index ->
        SkeletonLine(
            Modifier
                .padding(bottom = default43)
                .padding(horizontal = smallPadding)
                .fillMaxWidth()
                .alpha(
                    when (index) {
                        4 -> 0.2f
                        3 -> 0.4f
                        2 -> 0.7f
                        else -> 1f
                    },
                ),
            width = 0.dp,
            height = dimensionResource(id = R.dimen.spacing_2xl33),
        )
    }
}
