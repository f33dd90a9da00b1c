/*
 * Draws one skeleton placeholder line, 16 by 16 from dimension resources, for a lazy list item. It
 * ignores the index, so every item looks the same.
 */
package app.ui.skeleton

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLine

val SkeletonItemRenderer: @Composable LazyItemScope.(Int) -> Unit = {
  SkeletonLine(
    width = dimensionResource(R.dimen.dp_16),
    height = dimensionResource(R.dimen.dp_16),
  )
}
